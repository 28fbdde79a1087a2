/*
 * Binds the views of the layout_home_plan resource to typed fields, so callers reach them without
 * their own lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * finds eight required children by id in a fixed order and builds the binding only when all of
 * them are present. Otherwise it throws an exception naming the first id it could not find. The
 * root must be a RelativeLayout because bind casts it, and every field is final once the binding
 * exists.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;

public final class LayoutHomePlanBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; typed as RelativeLayout to match the cast in
     * bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBottom;

    @NonNull
    public final RelativeLayout rlSelect;

    @NonNull
    public final RecyclerView rvFood;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvSpName;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewTop;

    /**
     * Private, so every instance comes from bind, and only after each view has been found
     * non-null.
     */
    private LayoutHomePlanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBottom,
            @NonNull RelativeLayout rlSelect, @NonNull RecyclerView rvFood,
            @NonNull TextView tvBottom, @NonNull TextView tvSpName, @NonNull TextView tvTip,
            @NonNull TextView tvTitle, @NonNull View viewTop) {
        this.rootView = rootView;
        this.ivBottom = ivBottom;
        this.rlSelect = rlSelect;
        this.rvFood = rvFood;
        this.tvBottom = tvBottom;
        this.tvSpName = tvSpName;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomePlanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomePlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller asked to attach. Here the
        // parent only lends layout params, and the attach happens below, so bind sees the same
        // root either way.
        View root = inflater.inflate(R.layout.layout_home_plan, parent, false);
        // Attaching needs a non-null parent; true together with a null parent fails at addView
        // with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomePlanBinding bind(@NonNull View rootView) {
        // The first child view that is missing is reported by its id.
        int id;
        // Each step sets id before searching, so after a break id still holds the id that failed.
        // If both rv_food and tv_tip are missing, only rv_food is reported, because the block is
        // left at the first miss.
        missingId: {
            id = R.id.iv_bottom;
            ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.rl_select;
            RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
            if (rlSelect == null) {
                break missingId;
            }

            id = R.id.rv_food;
            RecyclerView rvFood = ViewBindings.findChildViewById(rootView, id);
            if (rvFood == null) {
                break missingId;
            }

            id = R.id.tv_bottom;
            TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tv_sp_name;
            TextView tvSpName = ViewBindings.findChildViewById(rootView, id);
            if (tvSpName == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a RelativeLayout.
            return new LayoutHomePlanBinding((RelativeLayout) rootView, ivBottom, rlSelect, rvFood,
                    tvBottom, tvSpName, tvTip, tvTitle, viewTop);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
