/*
 * Binds the views of the fragment_mine layout to typed fields. inflate builds the view tree from
 * that layout resource and hands its root to bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind looks up each required child by id in a fixed order. On the first one
 * it cannot find, it throws a NullPointerException naming that resource, so an object is built
 * only when every view was found. Once built, the fields never change, and getRoot returns the
 * outermost LinearLayout for the caller to place on screen.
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
import com.youth.banner.Banner;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Outermost view of the layout, the same object bind received, narrowed to LinearLayout; a
   * layout whose top element is another class makes that cast in bind fail with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Banner widget from the com.youth.banner library; like every field below, it is set once in the
   * constructor and is non-null because bind refuses to build the object when any lookup returns
   * null.
   */
  @NonNull
  public final Banner bnTop;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final RelativeLayout llChangMode;

  @NonNull
  public final LinearLayout llCon;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llEvaluate;

  @NonNull
  public final LinearLayout llHelpFeedback;

  @NonNull
  public final LinearLayout llNotify;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final LinearLayout llYuyueDingdan;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final LinearLayout rlSetting;

  @NonNull
  public final LinearLayout rlVip;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLocate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final TextView tvUnreadNotify;

  /**
   * Private, so an instance can only come from bind, which passes views it has already found; the
   * argument order must match the call in bind exactly, because many parameters share a type and a
   * swap would still compile.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull Banner bnTop,
      @NonNull ImageView ivHead, @NonNull ImageView ivNotify, @NonNull ImageView ivVipIcon,
      @NonNull RelativeLayout llChangMode, @NonNull LinearLayout llCon,
      @NonNull LinearLayout llCustom, @NonNull LinearLayout llEvaluate,
      @NonNull LinearLayout llHelpFeedback, @NonNull LinearLayout llNotify,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llShare, @NonNull LinearLayout llWallet,
      @NonNull LinearLayout llYuyueDingdan, @NonNull RelativeLayout rlMore,
      @NonNull LinearLayout rlSetting, @NonNull LinearLayout rlVip, @NonNull TextView tvDes,
      @NonNull TextView tvLocate, @NonNull TextView tvName, @NonNull TextView tvState,
      @NonNull TextView tvUnread, @NonNull TextView tvUnreadNotify) {
    this.rootView = rootView;
    this.bnTop = bnTop;
    this.ivHead = ivHead;
    this.ivNotify = ivNotify;
    this.ivVipIcon = ivVipIcon;
    this.llChangMode = llChangMode;
    this.llCon = llCon;
    this.llCustom = llCustom;
    this.llEvaluate = llEvaluate;
    this.llHelpFeedback = llHelpFeedback;
    this.llNotify = llNotify;
    this.llOrder = llOrder;
    this.llShare = llShare;
    this.llWallet = llWallet;
    this.llYuyueDingdan = llYuyueDingdan;
    this.rlMore = rlMore;
    this.rlSetting = rlSetting;
    this.rlVip = rlVip;
    this.tvDes = tvDes;
    this.tvLocate = tvLocate;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvUnread = tvUnread;
    this.tvUnreadNotify = tvUnreadNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters derived from a
   * container until someone adds it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach, so the root
    // view itself comes back rather than the parent; passing parent still lets the inflater build
    // fitting layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent fails here with
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below, with id
    // still holding the resource it was looking for.
    missingId: {
      id = R.id.bn_top;
      // findChildViewById is generic, so its result is cast to the declared type at assignment; a
      // view with this id but of another class throws ClassCastException instead of reaching the
      // null check.
      Banner bnTop = ViewBindings.findChildViewById(rootView, id);
      // Checks run in declaration order, so when several views are missing only the first one,
      // starting with bn_top, is reported.
      if (bnTop == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_notify;
      ImageView ivNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.ll_chang_mode;
      RelativeLayout llChangMode = ViewBindings.findChildViewById(rootView, id);
      if (llChangMode == null) {
        break missingId;
      }

      id = R.id.ll_con;
      LinearLayout llCon = ViewBindings.findChildViewById(rootView, id);
      if (llCon == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.ll_evaluate;
      LinearLayout llEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluate == null) {
        break missingId;
      }

      id = R.id.ll_help_feedback;
      LinearLayout llHelpFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llHelpFeedback == null) {
        break missingId;
      }

      id = R.id.ll_notify;
      LinearLayout llNotify = ViewBindings.findChildViewById(rootView, id);
      if (llNotify == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.ll_yuyue_dingdan;
      LinearLayout llYuyueDingdan = ViewBindings.findChildViewById(rootView, id);
      if (llYuyueDingdan == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      LinearLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      LinearLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_locate;
      TextView tvLocate = ViewBindings.findChildViewById(rootView, id);
      if (tvLocate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.tv_unread_notify;
      TextView tvUnreadNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNotify == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned a view; the root is cast to LinearLayout here,
      // after its children were found.
      return new FragmentMineBinding((LinearLayout) rootView, bnTop, ivHead, ivNotify, ivVipIcon,
          llChangMode, llCon, llCustom, llEvaluate, llHelpFeedback, llNotify, llOrder, llShare,
          llWallet, llYuyueDingdan, rlMore, rlSetting, rlVip, tvDes, tvLocate, tvName, tvState,
          tvUnread, tvUnreadNotify);
    }
    // Turns the numeric id left by the failed lookup into its resource name; for example, if
    // tv_name were absent, id is R.id.tv_name and the message ends with the name in
    // package:id/tv_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
