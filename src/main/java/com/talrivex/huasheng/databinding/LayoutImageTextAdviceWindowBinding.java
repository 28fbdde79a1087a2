/*
 * Binds four TextViews of the layout_image_text_advice_window resource to public final fields.
 * Both inflate overloads build the tree and delegate to bind. bind looks up by_now, tv_index_1,
 * tv_price and tv_price_unit in that order, and stops at the first one it cannot find. The root is
 * cast to RelativeLayout.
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

public final class LayoutImageTextAdviceWindowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView byNow;

    @NonNull
    public final TextView tvIndex1;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceUnit;

    /**
     * Private; only bind creates instances, and only after all four views were found non-null.
     */
    private LayoutImageTextAdviceWindowBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView byNow, @NonNull TextView tvIndex1, @NonNull TextView tvPrice,
            @NonNull TextView tvPriceUnit) {
        this.rootView = rootView;
        this.byNow = byNow;
        this.tvIndex1 = tvIndex1;
        this.tvPrice = tvPrice;
        this.tvPriceUnit = tvPriceUnit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImageTextAdviceWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root has no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImageTextAdviceWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attaching is requested; the parent only supplies layout
        // params, and the attach happens below.
        View root = inflater.inflate(R.layout.layout_image_text_advice_window, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImageTextAdviceWindowBinding bind(@NonNull View rootView) {
        // The first child view that is missing is reported by its id.
        int id;
        // Each lookup assigns id first, so a break leaves id naming the view that failed. If
        // tv_price and tv_price_unit are both absent, the message names only tv_price.
        missingId: {
            id = R.id.by_now;
            TextView byNow = ViewBindings.findChildViewById(rootView, id);
            if (byNow == null) {
                break missingId;
            }

            id = R.id.tv_index_1;
            TextView tvIndex1 = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex1 == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_unit;
            TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceUnit == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a RelativeLayout.
            return new LayoutImageTextAdviceWindowBinding((RelativeLayout) rootView, byNow, tvIndex1,
                    tvPrice, tvPriceUnit);
        }
        // getResourceName gives the package:type/entry form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
