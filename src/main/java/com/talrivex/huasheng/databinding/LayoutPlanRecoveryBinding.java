/*
 * Wraps the layout_plan_recovery layout, whose root is a RelativeLayout, and exposes fourteen of
 * its descendants as typed fields: a HorizontalScrollView, five LinearLayouts, a nested
 * RelativeLayout and seven TextViews. Both inflate overloads produce the tree and delegate to
 * bind, which checks every child in a fixed order and constructs the binding only when none is
 * missing. The binding keeps no other state; its final fields hold only the references found at
 * bind time, so views swapped into the tree later are not reflected in them.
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
 * A view binding class for the layout 'layout_plan_recovery.xml'.<p>
 *
 * <b>Source:</b>
 * <pre>
 * layout/layout_plan_recovery.xml
 * </pre>
 */
public final class LayoutPlanRecoveryBinding implements ViewBinding {
  /**
   * Held as RelativeLayout because bind casts the incoming view to that type; a layout whose top
   * element is any other class fails with ClassCastException in bind, after all fourteen lookups
   * have already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvRecovery;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final LinearLayout llNotPrepare;

  @NonNull
  public final LinearLayout llRecovery;

  @NonNull
  public final LinearLayout llRelax;

  @NonNull
  public final RelativeLayout rlPregnancyNoSport;

  @NonNull
  public final TextView tvAdd;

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

  /**
   * Private, so a binding is built only by bind, after each of the fourteen children has passed
   * its null check.
   */
  private LayoutPlanRecoveryBinding(@NonNull RelativeLayout rootView,
                                    @NonNull HorizontalScrollView hsvRecovery,
                                    @NonNull LinearLayout llBottom, @NonNull LinearLayout llIndex,
                                    @NonNull LinearLayout llNotPrepare, @NonNull LinearLayout llRecovery,
                                    @NonNull LinearLayout llRelax, @NonNull RelativeLayout rlPregnancyNoSport,
                                    @NonNull TextView tvAdd, @NonNull TextView tvClockProcess,
                                    @NonNull TextView tvClockTitle, @NonNull TextView tvClockUnit,
                                    @NonNull TextView tvCompleteProcess, @NonNull TextView tvCompleteTitle,
                                    @NonNull TextView tvCompleteUnit) {
    this.rootView = rootView;
    this.hsvRecovery = hsvRecovery;
    this.llBottom = llBottom;
    this.llIndex = llIndex;
    this.llNotPrepare = llNotPrepare;
    this.llRecovery = llRecovery;
    this.llRelax = llRelax;
    this.rlPregnancyNoSport = rlPregnancyNoSport;
    this.tvAdd = tvAdd;
    this.tvClockProcess = tvClockProcess;
    this.tvClockTitle = tvClockTitle;
    this.tvClockUnit = tvClockUnit;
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
  public static LayoutPlanRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; the returned root has no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanRecoveryBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root instead of the parent, which is
    // what bind must receive; a given parent still provides layout params, and the addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_plan_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanRecoveryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each step first stores the ID in id and only then looks it up, so a break out of the block
      // leaves id naming the view that was not found; with hsv_recovery present but ll_index
      // absent, the sequence stops at ll_index and no later view is searched.
      id = R.id.hsv_recovery;
      HorizontalScrollView hsvRecovery = ViewBindings.findChildViewById(rootView, id);
      if (hsvRecovery == null) {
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

      id = R.id.ll_recovery;
      LinearLayout llRecovery = ViewBindings.findChildViewById(rootView, id);
      if (llRecovery == null) {
        break missingId;
      }

      id = R.id.ll_relax;
      LinearLayout llRelax = ViewBindings.findChildViewById(rootView, id);
      if (llRelax == null) {
        break missingId;
      }

      id = R.id.rl_pregnancy_no_sport;
      // findChildViewById is generic, so the view found is cast to RelativeLayout at this
      // assignment; an element of another class with this ID throws ClassCastException here rather
      // than taking the break.
      RelativeLayout rlPregnancyNoSport = ViewBindings.findChildViewById(rootView, id);
      if (rlPregnancyNoSport == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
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

      return new LayoutPlanRecoveryBinding((RelativeLayout) rootView, hsvRecovery, llBottom, llIndex,
          llNotPrepare, llRecovery, llRelax, rlPregnancyNoSport, tvAdd, tvClockProcess, tvClockTitle,
          tvClockUnit, tvCompleteProcess, tvCompleteTitle, tvCompleteUnit);
    }
    // getResourceName renders the failing ID as package:type/entry, for example
    // package:id/ll_index in the case above, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
