/*
 * Binds the activity_order_detail layout, giving typed access to its image views, linear
 * containers, text views and an included title section. inflate builds the tree and sends its root
 * to bind, which finds eighteen children in a fixed order and hands them to the private
 * constructor. The title section is found as a plain View and wrapped by LayoutTitleBinding.bind,
 * so rlTitle holds a nested binding rather than a view. If any child is missing, binding stops
 * with a NullPointerException naming the first id that was not found, and no partial binding is
 * returned.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is a RelativeLayout because bind casts the given view to that
     * type before building the binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llPay;

    @NonNull
    public final LinearLayout llPayType;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final LinearLayout llUser;

    /**
     * A nested binding, not a View; the included title layout's own views are reached through it.
     */
    @NonNull
    public final LayoutTitleBinding rlTitle;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvIden;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvPayTime;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvStateName;

    /**
     * Private, so every instance comes from bind after all eighteen lookups have succeeded. The
     * references are stored as given.
     */
    private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
            @NonNull ImageView ivIcon, @NonNull LinearLayout llPay, @NonNull LinearLayout llPayType,
            @NonNull LinearLayout llTop, @NonNull LinearLayout llUser,
            @NonNull LayoutTitleBinding rlTitle, @NonNull TextView tvAccount,
            @NonNull TextView tvCopy, @NonNull TextView tvIden, @NonNull TextView tvMoney,
            @NonNull TextView tvName, @NonNull TextView tvOrderId, @NonNull TextView tvOrderTime,
            @NonNull TextView tvPayTime, @NonNull TextView tvPayType, @NonNull TextView tvState,
            @NonNull TextView tvStateName) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivIcon = ivIcon;
        this.llPay = llPay;
        this.llPayType = llPayType;
        this.llTop = llTop;
        this.llUser = llUser;
        this.rlTitle = rlTitle;
        this.tvAccount = tvAccount;
        this.tvCopy = tvCopy;
        this.tvIden = tvIden;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvOrderId = tvOrderId;
        this.tvOrderTime = tvOrderTime;
        this.tvPayTime = tvPayTime;
        this.tvPayType = tvPayType;
        this.tvState = tvState;
        this.tvStateName = tvStateName;
    }

    /**
     * Implements ViewBinding with the return type narrowed to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and without attaching.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater so the layout's root comes back, not parent. When
        // attachToParent is true the root is added by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each search, so on a null result it already identifies the failed
            // view. With both iv_head and tv_state_name missing, the message reports iv_head,
            // because it is checked first.
            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_pay;
            LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
            if (llPay == null) {
                break missingId;
            }

            id = R.id.ll_pay_type;
            LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
            if (llPayType == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.ll_user;
            LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
            if (llUser == null) {
                break missingId;
            }

            // The included title is located by its own id like any other child, and it is wrapped
            // only once it has been found.
            id = R.id.rl_title;
            View rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }
            // Runs before the remaining text views are checked. An exception thrown by
            // LayoutTitleBinding.bind therefore propagates in place of the missing-view error,
            // even if a later tv_ id is also absent.
            LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_iden;
            TextView tvIden = ViewBindings.findChildViewById(rootView, id);
            if (tvIden == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_order_id;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tv_order_time;
            TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_pay_time;
            TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTime == null) {
                break missingId;
            }

            id = R.id.tv_pay_type;
            TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
            if (tvPayType == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_state_name;
            TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
            if (tvStateName == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds. The nested title binding is passed in
            // place of the raw view, and the cast needs rootView to be a RelativeLayout.
            return new ActivityOrderDetailBinding((RelativeLayout) rootView, ivHead, ivIcon, llPay,
                llPayType, llTop, llUser, binding_rlTitle, tvAccount, tvCopy, tvIden, tvMoney,
                tvName, tvOrderId, tvOrderTime, tvPayTime, tvPayType, tvState, tvStateName);
        }
        // Reached only through a break. getResourceName converts the stored id into a readable
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
