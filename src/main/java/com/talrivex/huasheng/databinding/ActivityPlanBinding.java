/*
 * Binds the activity_plan layout, whose root is a LinearLayout, mixing plain view references with
 * three nested bindings for included sub-layouts. bind first resolves in_food, in_recovery and
 * in_sport, wrapping each found view with its own binding class's bind, then looks up the
 * remaining views in field order. The first absent ID stops the search and is reported by resource
 * name. The inflate overloads only create the view tree and delegate to bind, and the private
 * constructor receives finished nested bindings rather than raw views.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.widget.myview.MySmartRefreshLayout;

/**
 * 计划布局
 */
public final class ActivityPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object rather than a view; it is built in bind from the view found under
   * in_food, and its own fields reach the views inside that included layout.
   */
  @NonNull
  public final LayoutPlanFoodBinding inFood;

  @NonNull
  public final LayoutPlanRecoveryBinding inRecovery;

  @NonNull
  public final LayoutPlanSportBinding inSport;

  @NonNull
  public final ImageView ivPlanTitle;

  @NonNull
  public final LinearLayout layoutHasPlan;

  @NonNull
  public final NestedScrollView nsMain;

  @NonNull
  public final RelativeLayout rlCenterTitle;

  @NonNull
  public final RelativeLayout rlNoPlan;

  @NonNull
  public final RelativeLayout rlTomorrowNoPlan;

  @NonNull
  public final RecyclerView rvArticleFood;

  @NonNull
  public final RecyclerView rvArticleRecovery;

  @NonNull
  public final RecyclerView rvSpecial;

  /**
   * Typed as the app's MySmartRefreshLayout, so the view under srl_main must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MySmartRefreshLayout srlMain;

  @NonNull
  public final TabLayout tabReal;

  @NonNull
  public final TextView tvClassTitle;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final TextView tvPlanTip;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvStartCustom;

  @NonNull
  public final TextView tvTomorrowHasPlan;

  /**
   * Private; bind passes in nested bindings that are already built, so every field is set before
   * the object is visible to callers.
   */
  private ActivityPlanBinding(@NonNull LinearLayout rootView, @NonNull LayoutPlanFoodBinding inFood,
      @NonNull LayoutPlanRecoveryBinding inRecovery, @NonNull LayoutPlanSportBinding inSport,
      @NonNull ImageView ivPlanTitle, @NonNull LinearLayout layoutHasPlan,
      @NonNull NestedScrollView nsMain, @NonNull RelativeLayout rlCenterTitle,
      @NonNull RelativeLayout rlNoPlan, @NonNull RelativeLayout rlTomorrowNoPlan,
      @NonNull RecyclerView rvArticleFood, @NonNull RecyclerView rvArticleRecovery,
      @NonNull RecyclerView rvSpecial, @NonNull MySmartRefreshLayout srlMain,
      @NonNull TabLayout tabReal, @NonNull TextView tvClassTitle, @NonNull TextView tvLookMore,
      @NonNull TextView tvPlanTip, @NonNull TextView tvPlanTitle, @NonNull TextView tvStartCustom,
      @NonNull TextView tvTomorrowHasPlan) {
    this.rootView = rootView;
    this.inFood = inFood;
    this.inRecovery = inRecovery;
    this.inSport = inSport;
    this.ivPlanTitle = ivPlanTitle;
    this.layoutHasPlan = layoutHasPlan;
    this.nsMain = nsMain;
    this.rlCenterTitle = rlCenterTitle;
    this.rlNoPlan = rlNoPlan;
    this.rlTomorrowNoPlan = rlTomorrowNoPlan;
    this.rvArticleFood = rvArticleFood;
    this.rvArticleRecovery = rvArticleRecovery;
    this.rvSpecial = rvSpecial;
    this.srlMain = srlMain;
    this.tabReal = tabReal;
    this.tvClassTitle = tvClassTitle;
    this.tvLookMore = tvLookMore;
    this.tvPlanTip = tvPlanTip;
    this.tvPlanTitle = tvPlanTitle;
    this.tvStartCustom = tvStartCustom;
    this.tvTomorrowHasPlan = tvTomorrowHasPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's ID.
    int id;
    // Checks run in field order; if iv_plan_title is missing, for instance, the three nested
    // bindings have already been built and are then discarded, and the exception names
    // iv_plan_title.
    missingId: {
      id = R.id.in_food;
      // Found as plain View because only the nested binding needs to know the included layout's
      // contents.
      View inFood = ViewBindings.findChildViewById(rootView, id);
      if (inFood == null) {
        break missingId;
      }
      // Runs before the next id is assigned, so the included view is wrapped immediately; any
      // exception thrown from LayoutPlanFoodBinding.bind propagates out of this method as-is
      // rather than through the missing-ID path below.
      LayoutPlanFoodBinding binding_inFood = LayoutPlanFoodBinding.bind(inFood);

      id = R.id.in_recovery;
      View inRecovery = ViewBindings.findChildViewById(rootView, id);
      if (inRecovery == null) {
        break missingId;
      }
      // Same pattern as in_food: the included view is wrapped at once so the nested binding is
      // ready for the constructor.
      LayoutPlanRecoveryBinding binding_inRecovery = LayoutPlanRecoveryBinding.bind(inRecovery);

      id = R.id.in_sport;
      View inSport = ViewBindings.findChildViewById(rootView, id);
      if (inSport == null) {
        break missingId;
      }
      // Last of the three nested bindings; the remaining lookups are ordinary typed views.
      LayoutPlanSportBinding binding_inSport = LayoutPlanSportBinding.bind(inSport);

      id = R.id.iv_plan_title;
      ImageView ivPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanTitle == null) {
        break missingId;
      }

      id = R.id.layout_has_plan;
      LinearLayout layoutHasPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutHasPlan == null) {
        break missingId;
      }

      id = R.id.ns_main;
      NestedScrollView nsMain = ViewBindings.findChildViewById(rootView, id);
      if (nsMain == null) {
        break missingId;
      }

      id = R.id.rl_center_title;
      RelativeLayout rlCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCenterTitle == null) {
        break missingId;
      }

      id = R.id.rl_no_plan;
      RelativeLayout rlNoPlan = ViewBindings.findChildViewById(rootView, id);
      if (rlNoPlan == null) {
        break missingId;
      }

      id = R.id.rl_tomorrow_no_plan;
      RelativeLayout rlTomorrowNoPlan = ViewBindings.findChildViewById(rootView, id);
      if (rlTomorrowNoPlan == null) {
        break missingId;
      }

      id = R.id.rv_article_food;
      RecyclerView rvArticleFood = ViewBindings.findChildViewById(rootView, id);
      if (rvArticleFood == null) {
        break missingId;
      }

      id = R.id.rv_article_recovery;
      RecyclerView rvArticleRecovery = ViewBindings.findChildViewById(rootView, id);
      if (rvArticleRecovery == null) {
        break missingId;
      }

      id = R.id.rv_special;
      RecyclerView rvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecial == null) {
        break missingId;
      }

      id = R.id.srl_main;
      MySmartRefreshLayout srlMain = ViewBindings.findChildViewById(rootView, id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.tab_real;
      TabLayout tabReal = ViewBindings.findChildViewById(rootView, id);
      if (tabReal == null) {
        break missingId;
      }

      id = R.id.tv_class_title;
      TextView tvClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_look_more;
      TextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tv_plan_tip;
      TextView tvPlanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTip == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_custom;
      TextView tvStartCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCustom == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_has_plan;
      TextView tvTomorrowHasPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowHasPlan == null) {
        break missingId;
      }

      // The root itself is only cast, never looked up, so it must be a LinearLayout.
      return new ActivityPlanBinding((LinearLayout) rootView, binding_inFood, binding_inRecovery,
          binding_inSport, ivPlanTitle, layoutHasPlan, nsMain, rlCenterTitle, rlNoPlan,
          rlTomorrowNoPlan, rvArticleFood, rvArticleRecovery, rvSpecial, srlMain, tabReal,
          tvClassTitle, tvLookMore, tvPlanTip, tvPlanTitle, tvStartCustom, tvTomorrowHasPlan);
    }
    // id still holds the ID whose lookup returned null; resolving it to a resource name makes the
    // exception message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
