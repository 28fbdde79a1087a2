/*
 * Wraps the layout_null_plan layout, turning its inflated view tree into typed references to two
 * ImageViews and a TextView. Both inflate overloads funnel into bind, and bind resolves every
 * child before the private constructor runs, so a binding object exists only when all three views
 * were found; callers then read the public fields and getRoot.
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

/**
 * A view binding class for the layout 'layout_null_plan.xml'.<p>
 *
 * <b>Source:</b>
 * <pre>
 * layout/layout_null_plan.xml
 * </pre>
 */
public final class LayoutNullPlanBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts whatever view it receives to LinearLayout, so the layout's root
   * element must be one or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNutrition;

  @NonNull
  public final ImageView ivSport;

  @NonNull
  public final TextView tvCustom;

  private LayoutNullPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNutrition,
                                @NonNull ImageView ivSport, @NonNull TextView tvCustom) {
    this.rootView = rootView;
    this.ivNutrition = ivNutrition;
    this.ivSport = ivSport;
    this.tvCustom = tvCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNullPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNullPlanBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false makes the inflater return the new root instead of the parent, while a
    // given parent still supplies layout params; attaching is then done by hand, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_null_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNullPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_nutrition;
      ImageView ivNutrition = ViewBindings.findChildViewById(rootView, id);
      if (ivNutrition == null) {
        break missingId;
      }

      id = R.id.iv_sport;
      ImageView ivSport = ViewBindings.findChildViewById(rootView, id);
      if (ivSport == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      return new LayoutNullPlanBinding((LinearLayout) rootView, ivNutrition, ivSport, tvCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
