/*
 * Binds the layout_cal_expected layout: ten child views under a LinearLayout root. They are a
 * plain View named overlay, two LinearLayouts, a RelativeLayout, an ImageView and five TextViews.
 * inflate produces the tree, and bind checks the ten IDs one after another in a fixed order. The
 * constructor is private, so bind is the only way to obtain an instance, and it returns only when
 * all ten views are found.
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

/**
 * Binding for layout_cal_expected.
 */
public final class LayoutCalExpectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final LinearLayout llMenstruationCycle;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvMenstruationCycle;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which passes every argument non-null.
   */
  private LayoutCalExpectedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel, @NonNull LinearLayout llLast, @NonNull LinearLayout llMenstruationCycle, @NonNull View overlay, @NonNull RelativeLayout rlResult, @NonNull TextView tvConfirm, @NonNull TextView tvLast, @NonNull TextView tvMenstruationCycle, @NonNull TextView tvResult, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llLast = llLast;
    this.llMenstruationCycle = llMenstruationCycle;
    this.overlay = overlay;
    this.rlResult = rlResult;
    this.tvConfirm = tvConfirm;
    this.tvLast = tvLast;
    this.tvMenstruationCycle = tvMenstruationCycle;
    this.tvResult = tvResult;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalExpectedBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalExpectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own LinearLayout root comes back and is then attached
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cal_expected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalExpectedBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. A break therefore leaves it on the failing ID, and
    // every later ID is skipped.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_last;
      LinearLayout llLast = ViewBindings.findChildViewById(rootView, id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.ll_menstruation_cycle;
      LinearLayout llMenstruationCycle = ViewBindings.findChildViewById(rootView, id);
      if (llMenstruationCycle == null) {
        break missingId;
      }

      id = R.id.overlay;
      // Declared as View, so this lookup accepts whatever class the layout uses for overlay. Only
      // a missing view fails here, never a cast.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.rl_result;
      // rlResult must be a RelativeLayout, unlike the LinearLayout children above it.
      RelativeLayout rlResult = ViewBindings.findChildViewById(rootView, id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_menstruation_cycle;
      TextView tvMenstruationCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationCycle == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All ten children exist here. The root cast needs a LinearLayout.
      return new LayoutCalExpectedBinding((LinearLayout) rootView, ivCancel, llLast, llMenstruationCycle, overlay, rlResult, tvConfirm, tvLast, tvMenstruationCycle, tvResult, tvTip);
    }
    // If the first nine IDs resolve but tv_tip does not, id is R.id.tv_tip after ten lookups and
    // the message names tv_tip. If iv_cancel is absent, the block breaks after a single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
