/*
 * Binds the single RecyclerView of the layout_home_select_sport_window resource to a field. Both
 * inflate overloads build the tree and hand it to bind, which throws if rv_data is absent and
 * casts the root to RelativeLayout.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;

public final class LayoutHomeSelectSportWindowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvData;

    /**
     * Private; instances come only from bind, after rv_data has been found.
     */
    private LayoutHomeSelectSportWindowBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvData) {
        this.rootView = rootView;
        this.rvData = rvData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeSelectSportWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeSelectSportWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here. Attaching is the next step, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_home_select_sport_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeSelectSportWindowBinding bind(@NonNull View rootView) {
        // The first child view that is missing is reported by its id.
        int id;
        // With one child, the block either returns a binding or breaks with id still set to
        // rv_data.
        missingId: {
            id = R.id.rv_data;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new LayoutHomeSelectSportWindowBinding((RelativeLayout) rootView, rvData);
        }
        // Converts the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
