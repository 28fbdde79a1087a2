/*
 * Holds typed references to the views of the activity_other_home_page layout, whose root is a
 * CoordinatorLayout, so callers read fields instead of repeating ID lookups. Both inflate
 * overloads build the view tree and then delegate to bind, which is also the entry point for a
 * tree inflated elsewhere. bind looks up every required ID beneath the root in a fixed order and
 * stops at the first one absent, reporting it by resource name. Every field is final and set once
 * in the private constructor, so a binding either exists fully populated or is never created.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talrivex.huasheng.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 他人主页布局
 */
public final class ActivityOtherHomePageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to CoordinatorLayout in bind; kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field below is final and assigned once from bind's lookups, so none is null
   * on a constructed binding; callers read them directly rather than calling findViewById.
   */
  @NonNull
  public final AppBarLayout barTop;

  @NonNull
  public final CollapsingToolbarLayout ctlTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTitleHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llBlack;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFansInfo;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvSocial;

  @NonNull
  public final SmartRefreshLayout srlData;

  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final TextView tvBlackCount;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvFollowState;

  @NonNull
  public final TextView tvLocate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleFollowState;

  @NonNull
  public final TextView tvUserMode;

  /**
   * Declared as plain View, so bind stores whatever view carries view_new_fans without narrowing
   * its type.
   */
  @NonNull
  public final View viewNewFans;

  /**
   * Private so that bind is the only way to build a binding, and bind calls it only after every
   * lookup returned non-null; arguments map one-to-one onto the fields.
   */
  private ActivityOtherHomePageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout barTop, @NonNull CollapsingToolbarLayout ctlTop, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivHead, @NonNull ImageView ivMore,
      @NonNull ImageView ivTitleHead, @NonNull ImageView ivVip, @NonNull LinearLayout llBlack,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llFansInfo, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlMore,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvSocial,
      @NonNull SmartRefreshLayout srlData, @NonNull TabLayout tabType, @NonNull TextView tvBlackCount,
      @NonNull TextView tvDes, @NonNull TextView tvFansCount, @NonNull TextView tvFollowCount,
      @NonNull TextView tvFollowState, @NonNull TextView tvLocate, @NonNull TextView tvName,
      @NonNull TextView tvTitleFollowState, @NonNull TextView tvUserMode, @NonNull View viewNewFans) {
    this.rootView = rootView;
    this.barTop = barTop;
    this.ctlTop = ctlTop;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.ivTitleHead = ivTitleHead;
    this.ivVip = ivVip;
    this.llBlack = llBlack;
    this.llFans = llFans;
    this.llFansInfo = llFansInfo;
    this.llFollow = llFollow;
    this.llTop = llTop;
    this.rlBack = rlBack;
    this.rlMore = rlMore;
    this.rlTitle = rlTitle;
    this.rvSocial = rvSocial;
    this.srlData = srlData;
    this.tabType = tabType;
    this.tvBlackCount = tvBlackCount;
    this.tvDes = tvDes;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvFollowState = tvFollowState;
    this.tvLocate = tvLocate;
    this.tvName = tvName;
    this.tvTitleFollowState = tvTitleFollowState;
    this.tvUserMode = tvUserMode;
    this.viewNewFans = viewNewFans;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; same as calling
   * the three-argument overload with null and false.
   */
  @NonNull
  public static ActivityOtherHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater derive layout params from parent without
    // attaching, so attaching stays a separate step that happens before bind.
    View root = inflater.inflate(R.layout.activity_other_home_page, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; rootView must be a CoordinatorLayout, or the cast at the
   * end throws ClassCastException even after all lookups succeed.
   */
  @NonNull
  public static ActivityOtherHomePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's ID.
    int id;
    // Lookups run in field order and stop at the first absent ID; for example, if bar_top is found
    // but ctl_top is not, id is left as R.id.ctl_top, none of the later views are searched, and
    // the exception names ctl_top.
    missingId: {
      id = R.id.bar_top;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, and its generic result is cast to the declared type on assignment, so a view of
      // another type under this ID throws ClassCastException instead of breaking out.
      AppBarLayout barTop = ViewBindings.findChildViewById(rootView, id);
      if (barTop == null) {
        break missingId;
      }

      id = R.id.ctl_top;
      CollapsingToolbarLayout ctlTop = ViewBindings.findChildViewById(rootView, id);
      if (ctlTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_title_head;
      ImageView ivTitleHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleHead == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_black;
      LinearLayout llBlack = ViewBindings.findChildViewById(rootView, id);
      if (llBlack == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_fans_info;
      LinearLayout llFansInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFansInfo == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_social;
      RecyclerView rvSocial = ViewBindings.findChildViewById(rootView, id);
      if (rvSocial == null) {
        break missingId;
      }

      id = R.id.srl_data;
      SmartRefreshLayout srlData = ViewBindings.findChildViewById(rootView, id);
      if (srlData == null) {
        break missingId;
      }

      id = R.id.tab_type;
      TabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.tv_black_count;
      TextView tvBlackCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackCount == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_state;
      TextView tvFollowState = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowState == null) {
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

      id = R.id.tv_title_follow_state;
      TextView tvTitleFollowState = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFollowState == null) {
        break missingId;
      }

      id = R.id.tv_user_mode;
      TextView tvUserMode = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMode == null) {
        break missingId;
      }

      id = R.id.view_new_fans;
      View viewNewFans = ViewBindings.findChildViewById(rootView, id);
      if (viewNewFans == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null views; the root itself is
      // never looked up, only cast.
      return new ActivityOtherHomePageBinding((CoordinatorLayout) rootView, barTop, ctlTop, ivBack,
          ivBg, ivHead, ivMore, ivTitleHead, ivVip, llBlack, llFans, llFansInfo, llFollow, llTop,
          rlBack, rlMore, rlTitle, rvSocial, srlData, tabType, tvBlackCount, tvDes, tvFansCount,
          tvFollowCount, tvFollowState, tvLocate, tvName, tvTitleFollowState, tvUserMode,
          viewNewFans);
    }
    // Turns the numeric id left by the break into its full resource name, in package:type/entry
    // form, so the error identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case, because the constructor never ran; callers get either a
    // complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
