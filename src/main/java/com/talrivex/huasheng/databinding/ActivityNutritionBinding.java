/*
 * Binds the activity_nutrition layout, turning two RecyclerViews and a TextView under a
 * RelativeLayout root into final public fields. inflate turns the layout into a view tree and
 * forwards the root to bind; bind can also be called on a tree inflated elsewhere. bind checks
 * rv_cal, rv_mark and tv_manager in that order. It either builds the binding with all three or
 * throws a NullPointerException carrying the resource name of the first one not found.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;

public final class ActivityNutritionBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, typed as RelativeLayout because bind casts
     * the root to it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvCal;

    @NonNull
    public final RecyclerView rvMark;

    @NonNull
    public final TextView tvManager;

    private ActivityNutritionBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvCal,
            @NonNull RecyclerView rvMark, @NonNull TextView tvManager) {
        this.rootView = rootView;
        this.rvCal = rvCal;
        this.rvMark = rvMark;
        this.tvManager = tvManager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNutritionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNutritionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root, which bind needs.
        // Attaching by hand afterwards means parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_nutrition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNutritionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Order matters only for the error. If rv_mark and tv_manager are both missing, id
            // holds rv_mark's id at the break, and the message names rv_mark.
            id = R.id.rv_cal;
            RecyclerView rvCal = ViewBindings.findChildViewById(rootView, id);
            if (rvCal == null) {
                break missingId;
            }

            id = R.id.rv_mark;
            RecyclerView rvMark = ViewBindings.findChildViewById(rootView, id);
            if (rvMark == null) {
                break missingId;
            }

            id = R.id.tv_manager;
            TextView tvManager = ViewBindings.findChildViewById(rootView, id);
            if (tvManager == null) {
                break missingId;
            }

            // Reached only after all three views are found. The cast needs rootView to be a
            // RelativeLayout.
            return new ActivityNutritionBinding((RelativeLayout) rootView, rvCal, rvMark,
                tvManager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
