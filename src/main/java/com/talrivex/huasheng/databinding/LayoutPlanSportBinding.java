/*
 * Wraps the layout_plan_sport layout, whose root is a RelativeLayout, and exposes twelve
 * descendants as typed fields: a HorizontalScrollView, five LinearLayouts, a nested RelativeLayout
 * and five TextViews. The inflate overloads create the tree and pass it to bind, which can also be
 * called directly on a tree inflated elsewhere. bind looks the children up in a fixed order and
 * reaches the private constructor only when all twelve exist, so callers never see a binding with
 * a null field.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;

/**
 * A view binding class for the layout 'layout_plan_sport.xml'.<p>
 *
 * <b>Source:</b>
 * <pre>
 * layout/layout_plan_sport.xml
 * </pre>
 */
public final class LayoutPlanSportBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout only at the final return, so a root of another class
   * passes all twelve lookups and then fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvSport;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final LinearLayout llNotPrepare;

  @NonNull
  public final LinearLayout llRelax;

  @NonNull
  public final LinearLayout llSport;

  @NonNull
  public final RelativeLayout rlPregnancyNoSport;

  @NonNull
  public final TextView tvClockProcess;

  @NonNull
  public final TextView tvClockTitle;

  @NonNull
  public final TextView tvCompleteProcess;

  @NonNull
  public final TextView tvCompleteTitle;

  @NonNull
  public final TextView tvCompleteUnit;

  private LayoutPlanSportBinding(@NonNull RelativeLayout rootView,
                                 @NonNull HorizontalScrollView hsvSport,
                                 @NonNull LinearLayout llBottom, @NonNull LinearLayout llIndex,
                                 @NonNull LinearLayout llNotPrepare, @NonNull LinearLayout llRelax,
                                 @NonNull LinearLayout llSport,
                                 @NonNull RelativeLayout rlPregnancyNoSport,
                                 @NonNull TextView tvClockProcess, @NonNull TextView tvClockTitle,
                                 @NonNull TextView tvCompleteProcess, @NonNull TextView tvCompleteTitle,
                                 @NonNull TextView tvCompleteUnit) {
    this.rootView = rootView;
    this.hsvSport = hsvSport;
    this.llBottom = llBottom;
    this.llIndex = llIndex;
    this.llNotPrepare = llNotPrepare;
    this.llRelax = llRelax;
    this.llSport = llSport;
    this.rlPregnancyNoSport = rlPregnancyNoSport;
    this.tvClockProcess = tvClockProcess;
    this.tvClockTitle = tvClockTitle;
    this.tvCompleteProcess = tvCompleteProcess;
    this.tvCompleteTitle = tvCompleteTitle;
    this.tvCompleteUnit = tvCompleteUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller positions the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanSportBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the new root rather than the parent, so bind gets the right
    // view; any parent given still shapes the root's layout params, and the manual addView below
    // means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_plan_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanSportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The ID is stored in id before every lookup so the code after the block knows which view
      // was absent; because checks run in this order, a tree missing both ll_relax and
      // tv_clock_title reports only ll_relax.
      id = R.id.hsv_sport;
      HorizontalScrollView hsvSport = ViewBindings.findChildViewById(rootView, id);
      if (hsvSport == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_index;
      LinearLayout llIndex = ViewBindings.findChildViewById(rootView, id);
      if (llIndex == null) {
        break missingId;
      }

      id = R.id.ll_not_prepare;
      LinearLayout llNotPrepare = ViewBindings.findChildViewById(rootView, id);
      if (llNotPrepare == null) {
        break missingId;
      }

      id = R.id.ll_relax;
      LinearLayout llRelax = ViewBindings.findChildViewById(rootView, id);
      if (llRelax == null) {
        break missingId;
      }

      id = R.id.ll_sport;
      LinearLayout llSport = ViewBindings.findChildViewById(rootView, id);
      if (llSport == null) {
        break missingId;
      }

      id = R.id.rl_pregnancy_no_sport;
      // The generic findChildViewById result is cast to RelativeLayout on assignment, so a view
      // with this ID of another class throws ClassCastException here instead of taking the break.
      RelativeLayout rlPregnancyNoSport = ViewBindings.findChildViewById(rootView, id);
      if (rlPregnancyNoSport == null) {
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

      return new LayoutPlanSportBinding((RelativeLayout) rootView, hsvSport, llBottom, llIndex,
          llNotPrepare, llRelax, llSport, rlPregnancyNoSport, tvClockProcess, tvClockTitle,
          tvCompleteProcess, tvCompleteTitle, tvCompleteUnit);
    }
    // Only a break reaches this point; the ID is rendered in package:type/entry form, such as
    // package:id/ll_relax, and appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
