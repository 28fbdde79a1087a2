/*
 * Binds two MyNumberPicker views and two TextViews from the layout_month_picker resource to final
 * fields. inflate builds the tree, and bind then looks up np_mon, np_year, tv_cancel and
 * tv_confirm in that order. bind throws at the first id it cannot find and casts the root to
 * LinearLayout.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.widget.myview.MyNumberPicker;

/**
 * The root here is a LinearLayout, so getRoot returns that type rather than a RelativeLayout.
 */
public final class LayoutMonthPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyNumberPicker npMon;

    @NonNull
    public final MyNumberPicker npYear;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Private; only bind calls it, once every view has been found.
     */
    private LayoutMonthPickerBinding(@NonNull LinearLayout rootView, @NonNull MyNumberPicker npMon,
            @NonNull MyNumberPicker npYear, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.npMon = npMon;
        this.npYear = npYear;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached; the parent, if any, only lends layout params, and attaching happens
        // below.
        View root = inflater.inflate(R.layout.layout_month_picker, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMonthPickerBinding bind(@NonNull View rootView) {
        // The first child view that is missing is reported by its id.
        int id;
        // A break leaves id holding the first id that failed. If np_year and tv_cancel are both
        // absent, the message names np_year.
        missingId: {
            id = R.id.np_mon;
            // findChildViewById is generic, so the checked cast happens at this assignment. A view
            // under np_mon that is not a MyNumberPicker throws ClassCastException here rather than
            // returning null.
            MyNumberPicker npMon = ViewBindings.findChildViewById(rootView, id);
            if (npMon == null) {
                break missingId;
            }

            id = R.id.np_year;
            MyNumberPicker npYear = ViewBindings.findChildViewById(rootView, id);
            if (npYear == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new LayoutMonthPickerBinding((LinearLayout) rootView, npMon, npYear, tvCancel,
                    tvConfirm);
        }
        // getResourceName supplies the readable package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
