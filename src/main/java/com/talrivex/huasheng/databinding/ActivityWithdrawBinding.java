/*
 * Gives typed access to the thirteen views of the withdraw screen, R.layout.activity_withdraw,
 * plus an included title bar held as a nested LayoutTitleBinding. A caller inflates through an
 * inflate overload or binds an existing view. bind walks the ids in declaration order, stops at
 * the first one that is missing and throws with its resource name. Only when every view resolves
 * does it build the instance with all references final. The root must be a LinearLayout, or the
 * final cast fails.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llAli;

  @NonNull
  public final LinearLayout llWx;

  /**
   * The title bar arrives as a LayoutTitleBinding rather than a view, so its children are accessed
   * through this nested object.
   */
  @NonNull
  public final LayoutTitleBinding rlTitle;

  @NonNull
  public final TextView tvAliState;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvSetAli;

  @NonNull
  public final TextView tvSetWx;

  @NonNull
  public final TextView tvWithDraw;

  @NonNull
  public final TextView tvWxState;

  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull EditText etMoney,
      @NonNull ImageView ivAli, @NonNull ImageView ivWx, @NonNull LinearLayout llAli,
      @NonNull LinearLayout llWx, @NonNull LayoutTitleBinding rlTitle,
      @NonNull TextView tvAliState, @NonNull TextView tvAll, @NonNull TextView tvBalance,
      @NonNull TextView tvSetAli, @NonNull TextView tvSetWx, @NonNull TextView tvWithDraw,
      @NonNull TextView tvWxState) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.ivAli = ivAli;
    this.ivWx = ivWx;
    this.llAli = llAli;
    this.llWx = llWx;
    this.rlTitle = rlTitle;
    this.tvAliState = tvAliState;
    this.tvAll = tvAll;
    this.tvBalance = tvBalance;
    this.tvSetAli = tvSetAli;
    this.tvSetWx = tvSetWx;
    this.tvWithDraw = tvWithDraw;
    this.tvWxState = tvWxState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only if asked. Passing true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every search, so whatever it holds when the block is left is the
    // first id that failed. For example, if et_money is found but iv_ali is not, the thrown
    // message names iv_ali. The eleven remaining lookups, including the title bar's binding, never
    // run.
    missingId: {
      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_ali;
      ImageView ivAli = ViewBindings.findChildViewById(rootView, id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ll_ali;
      LinearLayout llAli = ViewBindings.findChildViewById(rootView, id);
      if (llAli == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // The included title bar is found as a plain View and wrapped by LayoutTitleBinding.bind at
      // once. Anything that call throws surfaces before tv_ali_state and the rest are searched.
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      id = R.id.tv_ali_state;
      TextView tvAliState = ViewBindings.findChildViewById(rootView, id);
      if (tvAliState == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_set_ali;
      TextView tvSetAli = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAli == null) {
        break missingId;
      }

      id = R.id.tv_set_wx;
      TextView tvSetWx = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWx == null) {
        break missingId;
      }

      id = R.id.tv_with_draw;
      TextView tvWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDraw == null) {
        break missingId;
      }

      id = R.id.tv_wx_state;
      TextView tvWxState = ViewBindings.findChildViewById(rootView, id);
      if (tvWxState == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The nested title binding is passed in
      // place of the included view.
      return new ActivityWithdrawBinding((LinearLayout) rootView, etMoney, ivAli, ivWx, llAli, llWx,
          binding_rlTitle, tvAliState, tvAll, tvBalance, tvSetAli, tvSetWx, tvWithDraw, tvWxState);
    }
    // Produces a message with the full resource name, so a layout change that drops or renames an
    // id is easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
