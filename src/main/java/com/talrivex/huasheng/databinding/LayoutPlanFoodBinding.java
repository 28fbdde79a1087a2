/*
 * Wraps the layout_plan_food layout, exposing eleven child views: an ImageView, a LinearLayout, a
 * MealsView, a MyProgressVIew and seven TextViews. The two inflate overloads create the tree and
 * pass it to bind, and bind is also the entry point for a tree inflated elsewhere. bind fetches
 * the children one by one in a fixed order and calls the private constructor only after all eleven
 * are found, so every public field of a finished binding is non-null.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.widget.myview.MealsView;
import com.talrivex.huasheng.widget.myview.MyProgressVIew;

/**
 * A view binding class for the layout 'layout_plan_food.xml'.<p>
 *
 * <b>Source:</b>
 * <pre>
 * layout/layout_plan_food.xml
 * </pre>
 */
public final class LayoutPlanFoodBinding implements ViewBinding {
  /**
   * Top of the tree as passed to bind and cast to LinearLayout there; getRoot returns this same
   * instance on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMealsComplete;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MealsView mvMeal;

  @NonNull
  public final MyProgressVIew mvProgress;

  @NonNull
  public final TextView tvAdviceIngestion;

  @NonNull
  public final TextView tvClockProcess;

  @NonNull
  public final TextView tvClockTitle;

  @NonNull
  public final TextView tvClockUnit;

  @NonNull
  public final TextView tvCompleteProcess;

  @NonNull
  public final TextView tvCompleteTitle;

  @NonNull
  public final TextView tvCompleteUnit;

  private LayoutPlanFoodBinding(@NonNull LinearLayout rootView,
                                @NonNull ImageView ivMealsComplete, @NonNull LinearLayout llBottom,
                                @NonNull MealsView mvMeal, @NonNull MyProgressVIew mvProgress,
                                @NonNull TextView tvAdviceIngestion, @NonNull TextView tvClockProcess,
                                @NonNull TextView tvClockTitle, @NonNull TextView tvClockUnit,
                                @NonNull TextView tvCompleteProcess, @NonNull TextView tvCompleteTitle,
                                @NonNull TextView tvCompleteUnit) {
    this.rootView = rootView;
    this.ivMealsComplete = ivMealsComplete;
    this.llBottom = llBottom;
    this.mvMeal = mvMeal;
    this.mvProgress = mvProgress;
    this.tvAdviceIngestion = tvAdviceIngestion;
    this.tvClockProcess = tvClockProcess;
    this.tvClockTitle = tvClockTitle;
    this.tvClockUnit = tvClockUnit;
    this.tvCompleteProcess = tvCompleteProcess;
    this.tvCompleteTitle = tvCompleteTitle;
    this.tvCompleteUnit = tvCompleteUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root gets no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanFoodBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root rather than
    // the parent, which bind needs; the parent, if given, still supplies layout params, and the
    // addView below attaches by hand, requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_plan_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanFoodBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so when several IDs are absent
      // the earliest one decides the message: with both ll_bottom and tv_clock_unit missing, the
      // break happens at ll_bottom and only that name is reported.
      id = R.id.iv_meals_complete;
      ImageView ivMealsComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivMealsComplete == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mv_meal;
      MealsView mvMeal = ViewBindings.findChildViewById(rootView, id);
      if (mvMeal == null) {
        break missingId;
      }

      id = R.id.mv_progress;
      MyProgressVIew mvProgress = ViewBindings.findChildViewById(rootView, id);
      if (mvProgress == null) {
        break missingId;
      }

      id = R.id.tv_advice_ingestion;
      TextView tvAdviceIngestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceIngestion == null) {
        break missingId;
      }

      id = R.id.tv_clock_process;
      TextView tvClockProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvClockProcess == null) {
        break missingId;
      }

      id = R.id.tv_clock_title;
      TextView tvClockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClockTitle == null) {
        break missingId;
      }

      id = R.id.tv_clock_unit;
      TextView tvClockUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvClockUnit == null) {
        break missingId;
      }

      id = R.id.tv_complete_process;
      TextView tvCompleteProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteProcess == null) {
        break missingId;
      }

      id = R.id.tv_complete_title;
      TextView tvCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete_unit;
      TextView tvCompleteUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteUnit == null) {
        break missingId;
      }

      return new LayoutPlanFoodBinding((LinearLayout) rootView, ivMealsComplete, llBottom, mvMeal,
          mvProgress, tvAdviceIngestion, tvClockProcess, tvClockTitle, tvClockUnit,
          tvCompleteProcess, tvCompleteTitle, tvCompleteUnit);
    }
    // Reached only via a break, with id still holding the ID whose lookup returned null;
    // getResourceName turns it into the package:type/entry form, such as package:id/mv_meal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
