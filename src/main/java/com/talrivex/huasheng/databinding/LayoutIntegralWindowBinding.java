/*
 * Binds two TextViews, tv_confirm and tv_score, from the layout_integral_window resource. inflate
 * builds the tree and passes it to bind. bind checks both ids in order, throws naming the first
 * one missing, and casts the root to RelativeLayout.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;

public final class LayoutIntegralWindowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvScore;

    /**
     * Private; instances exist only after bind has found both views.
     */
    private LayoutIntegralWindowBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvConfirm, @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
        this.tvScore = tvScore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIntegralWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIntegralWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params; the attach, if asked for, happens in
        // the next step.
        View root = inflater.inflate(R.layout.layout_integral_window, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIntegralWindowBinding bind(@NonNull View rootView) {
        // The first child view that is missing is reported by its id.
        int id;
        // id is set before each search, so a break leaves the failing id in it. If both views are
        // absent, tv_confirm is the one reported.
        missingId: {
            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new LayoutIntegralWindowBinding((RelativeLayout) rootView, tvConfirm, tvScore);
        }
        // Resolves the id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
