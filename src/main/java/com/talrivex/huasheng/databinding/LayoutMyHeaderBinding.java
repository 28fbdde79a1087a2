/*
 * Binds an ImageView, iv_loading, and a TextView, tv_show_text, from the layout_my_header
 * resource. Both inflate overloads build the tree and hand it to bind. bind checks the two ids in
 * order, throws naming the first one missing, and casts the root to LinearLayout.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;

public final class LayoutMyHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final TextView tvShowText;

    /**
     * Private; instances come only from bind, after both views were found.
     */
    private LayoutMyHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading,
            @NonNull TextView tvShowText) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.tvShowText = tvShowText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMyHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params; the attach, when asked for, follows as a separate
        // step.
        View root = inflater.inflate(R.layout.layout_my_header, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMyHeaderBinding bind(@NonNull View rootView) {
        // The first child view that is missing is reported by its id.
        int id;
        // id is assigned before each search, so a break leaves the failing id in it; with both
        // views absent, iv_loading is reported.
        missingId: {
            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.tv_show_text;
            TextView tvShowText = ViewBindings.findChildViewById(rootView, id);
            if (tvShowText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new LayoutMyHeaderBinding((LinearLayout) rootView, ivLoading, tvShowText);
        }
        // Converts the id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
