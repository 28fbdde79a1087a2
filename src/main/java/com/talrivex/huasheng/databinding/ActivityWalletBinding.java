/*
 * Exposes the wallet screen's views from R.layout.activity_wallet, including an included title bar
 * wrapped in its own LayoutTitleBinding. bind resolves the withdraw row, the title bar, the coupon
 * list and the balance text in that order. It throws naming the first id it cannot find; the
 * inflate overloads funnel into bind after inflating the layout.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWithdraw;

  /**
   * The title bar is held as a nested binding rather than a plain view, so its inner views are
   * reached through this field.
   */
  @NonNull
  public final LayoutTitleBinding rlTitle;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TextView tvBalance;

  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWithdraw,
      @NonNull LayoutTitleBinding rlTitle, @NonNull RecyclerView rvCoupon,
      @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.llWithdraw = llWithdraw;
    this.rlTitle = rlTitle;
    this.rvCoupon = rvCoupon;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a true value with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_withdraw;
      LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // The included title bar is fetched as a plain View and handed to LayoutTitleBinding.bind.
      // That call runs before rv_coupon is searched, so anything it throws happens ahead of the
      // later lookups.
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. The nested title binding is stored in place of the
      // raw included view.
      return new ActivityWalletBinding((LinearLayout) rootView, llWithdraw, binding_rlTitle,
          rvCoupon, tvBalance);
    }
    // id still holds the last id tried, so the message names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
