/*
 * Binds the activity_order_list layout, turning a RecyclerView, a SmartRefreshLayout and a
 * TabLayout under a LinearLayout root into final public fields. inflate creates the tree and hands
 * its root to bind; bind can also take a tree inflated elsewhere. bind looks up rv_order,
 * srl_order and tab_kind in that order and builds the binding once all three are found. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.talrivex.huasheng.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOrderListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvOrder;

    @NonNull
    public final SmartRefreshLayout srlOrder;

    @NonNull
    public final TabLayout tabKind;

    private ActivityOrderListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvOrder,
            @NonNull SmartRefreshLayout srlOrder, @NonNull TabLayout tabKind) {
        this.rootView = rootView;
        this.rvOrder = rvOrder;
        this.srlOrder = srlOrder;
        this.tabKind = tabKind;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout's own root is what bind receives. parent must
        // be non-null when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each id is recorded before its search. If srl_order and tab_kind are both absent,
            // the break happens with srl_order's id, and that name appears in the message.
            id = R.id.rv_order;
            RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
            if (rvOrder == null) {
                break missingId;
            }

            id = R.id.srl_order;
            SmartRefreshLayout srlOrder = ViewBindings.findChildViewById(rootView, id);
            if (srlOrder == null) {
                break missingId;
            }

            id = R.id.tab_kind;
            TabLayout tabKind = ViewBindings.findChildViewById(rootView, id);
            if (tabKind == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. rootView must be a LinearLayout for the
            // cast to pass.
            return new ActivityOrderListBinding((LinearLayout) rootView, rvOrder, srlOrder,
                tabKind);
        }
        // getResourceName converts the id held at the break into its full resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
