/*
 * Binds the fragment_plan layout to typed fields, including four nested bindings for included
 * sub-layouts. inflate builds the tree and calls bind, which walks the ids in a fixed order. A
 * plain view is stored as found, while an included layout's root view is handed to that layout's
 * own bind and the returned binding object is stored instead. The first id that yields no view
 * stops the walk and raises NullPointerException with its resource name, so an instance is created
 * only when every lookup succeeded. getRoot returns the outer LinearLayout.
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

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.widget.myview.MyPkView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the in_food include rather than its root View, so callers
   * go through that binding type to reach the included content.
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
  public final LinearLayout llLocate;

  /**
   * A nested binding built from the view found at ll_null_plan, not a LinearLayout; the included
   * root is reached through that binding's getRoot.
   */
  @NonNull
  public final LayoutNullPlanBinding llNullPlan;

  @NonNull
  public final LinearLayout llNutrition;

  @NonNull
  public final LinearLayout llRealLayout;

  @NonNull
  public final LinearLayout llRecovery;

  @NonNull
  public final LinearLayout llSport;

  @NonNull
  public final NestedScrollView nsMain;

  @NonNull
  public final RelativeLayout rlCenterTitle;

  @NonNull
  public final RecyclerView rvClassroom;

  @NonNull
  public final RecyclerView rvSpecial;

  @NonNull
  public final SmartRefreshLayout srlMain;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final TextView tvNutrition;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvRecovery;

  @NonNull
  public final TextView tvSport;

  /**
   * Custom view type from the app's widget package; bind checks only its presence and class.
   */
  @NonNull
  public final MyPkView vPk;

  /**
   * Declared as plain View, so a view of any class with id vb_nutrition passes the assignment; the
   * same holds for vbRecovery and vbSport.
   */
  @NonNull
  public final View vbNutrition;

  @NonNull
  public final View vbRecovery;

  @NonNull
  public final View vbSport;

  /**
   * Private constructor; bind is its sole caller and supplies the nested bindings it has already
   * built, in the parameter order shown.
   */
  private FragmentPlanBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPlanFoodBinding inFood, @NonNull LayoutPlanRecoveryBinding inRecovery,
      @NonNull LayoutPlanSportBinding inSport, @NonNull ImageView ivPlanTitle,
      @NonNull LinearLayout layoutHasPlan, @NonNull LinearLayout llLocate,
      @NonNull LayoutNullPlanBinding llNullPlan, @NonNull LinearLayout llNutrition,
      @NonNull LinearLayout llRealLayout, @NonNull LinearLayout llRecovery,
      @NonNull LinearLayout llSport, @NonNull NestedScrollView nsMain,
      @NonNull RelativeLayout rlCenterTitle, @NonNull RecyclerView rvClassroom,
      @NonNull RecyclerView rvSpecial, @NonNull SmartRefreshLayout srlMain,
      @NonNull TextView tvLookMore, @NonNull TextView tvNutrition, @NonNull TextView tvPlanTitle,
      @NonNull TextView tvRecovery, @NonNull TextView tvSport, @NonNull MyPkView vPk,
      @NonNull View vbNutrition, @NonNull View vbRecovery, @NonNull View vbSport) {
    this.rootView = rootView;
    this.inFood = inFood;
    this.inRecovery = inRecovery;
    this.inSport = inSport;
    this.ivPlanTitle = ivPlanTitle;
    this.layoutHasPlan = layoutHasPlan;
    this.llLocate = llLocate;
    this.llNullPlan = llNullPlan;
    this.llNutrition = llNutrition;
    this.llRealLayout = llRealLayout;
    this.llRecovery = llRecovery;
    this.llSport = llSport;
    this.nsMain = nsMain;
    this.rlCenterTitle = rlCenterTitle;
    this.rvClassroom = rvClassroom;
    this.rvSpecial = rvSpecial;
    this.srlMain = srlMain;
    this.tvLookMore = tvLookMore;
    this.tvNutrition = tvNutrition;
    this.tvPlanTitle = tvPlanTitle;
    this.tvRecovery = tvRecovery;
    this.tvSport = tvSport;
    this.vPk = vPk;
    this.vbNutrition = vbNutrition;
    this.vbRecovery = vbRecovery;
    this.vbSport = vbSport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach, so the root has no container-derived layout
   * params.
   */
  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned View is this layout's root, which bind then casts
    // to LinearLayout; the parent, when given, only informs the layout params.
    View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    // Manual attach after inflation; attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the missing resource,
    // sending control to the message-building lines after it.
    missingId: {
      id = R.id.in_food;
      // Included layouts are looked up as plain View, since only the null check happens before the
      // nested bind.
      View inFood = ViewBindings.findChildViewById(rootView, id);
      if (inFood == null) {
        break missingId;
      }
      // The nested bind runs right after its own lookup, so the included layout is resolved before
      // later ids such as in_recovery are even searched; its result is stored instead of the raw
      // View.
      LayoutPlanFoodBinding binding_inFood = LayoutPlanFoodBinding.bind(inFood);

      id = R.id.in_recovery;
      View inRecovery = ViewBindings.findChildViewById(rootView, id);
      if (inRecovery == null) {
        break missingId;
      }
      LayoutPlanRecoveryBinding binding_inRecovery = LayoutPlanRecoveryBinding.bind(inRecovery);

      id = R.id.in_sport;
      View inSport = ViewBindings.findChildViewById(rootView, id);
      if (inSport == null) {
        break missingId;
      }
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

      id = R.id.ll_locate;
      LinearLayout llLocate = ViewBindings.findChildViewById(rootView, id);
      if (llLocate == null) {
        break missingId;
      }

      id = R.id.ll_null_plan;
      // The fourth included layout; it is checked between ll_locate and ll_nutrition, matching
      // declaration order, and its nested bind runs before ll_nutrition is looked up.
      View llNullPlan = ViewBindings.findChildViewById(rootView, id);
      if (llNullPlan == null) {
        break missingId;
      }
      LayoutNullPlanBinding binding_llNullPlan = LayoutNullPlanBinding.bind(llNullPlan);

      id = R.id.ll_nutrition;
      LinearLayout llNutrition = ViewBindings.findChildViewById(rootView, id);
      if (llNutrition == null) {
        break missingId;
      }

      id = R.id.ll_real_layout;
      LinearLayout llRealLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRealLayout == null) {
        break missingId;
      }

      id = R.id.ll_recovery;
      LinearLayout llRecovery = ViewBindings.findChildViewById(rootView, id);
      if (llRecovery == null) {
        break missingId;
      }

      id = R.id.ll_sport;
      LinearLayout llSport = ViewBindings.findChildViewById(rootView, id);
      if (llSport == null) {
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

      id = R.id.rv_classroom;
      RecyclerView rvClassroom = ViewBindings.findChildViewById(rootView, id);
      if (rvClassroom == null) {
        break missingId;
      }

      id = R.id.rv_special;
      RecyclerView rvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecial == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SmartRefreshLayout srlMain = ViewBindings.findChildViewById(rootView, id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.tv_look_more;
      TextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tv_nutrition;
      TextView tvNutrition = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrition == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_recovery;
      TextView tvRecovery = ViewBindings.findChildViewById(rootView, id);
      if (tvRecovery == null) {
        break missingId;
      }

      id = R.id.tv_sport;
      TextView tvSport = ViewBindings.findChildViewById(rootView, id);
      if (tvSport == null) {
        break missingId;
      }

      id = R.id.v_pk;
      // The generic lookup casts to MyPkView at assignment, so a view of another class under v_pk
      // throws ClassCastException instead of reaching the null check.
      MyPkView vPk = ViewBindings.findChildViewById(rootView, id);
      if (vPk == null) {
        break missingId;
      }

      id = R.id.vb_nutrition;
      View vbNutrition = ViewBindings.findChildViewById(rootView, id);
      if (vbNutrition == null) {
        break missingId;
      }

      id = R.id.vb_recovery;
      View vbRecovery = ViewBindings.findChildViewById(rootView, id);
      if (vbRecovery == null) {
        break missingId;
      }

      id = R.id.vb_sport;
      View vbSport = ViewBindings.findChildViewById(rootView, id);
      if (vbSport == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned a view; the four nested bindings are passed
      // rather than their root views, and rootView is cast to LinearLayout here.
      return new FragmentPlanBinding((LinearLayout) rootView, binding_inFood, binding_inRecovery,
          binding_inSport, ivPlanTitle, layoutHasPlan, llLocate, binding_llNullPlan, llNutrition,
          llRealLayout, llRecovery, llSport, nsMain, rlCenterTitle, rvClassroom, rvSpecial, srlMain,
          tvLookMore, tvNutrition, tvPlanTitle, tvRecovery, tvSport, vPk, vbNutrition, vbRecovery,
          vbSport);
    }
    // Example: if in_recovery were absent, the food include would already be bound, id would hold
    // R.id.in_recovery, and the thrown message would end with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
