/*
 * Binds the layout_add_calendar layout, collecting fourteen child views under a LinearLayout root:
 * two LinearLayout groups, two MyNumberPicker widgets and ten TextViews. Callers inflate it
 * through either inflate overload or wrap an existing tree with bind, and in both cases bind
 * searches for each child in a fixed sequence, constructs the binding only after all fourteen are
 * found, and otherwise throws with the resource name of the first missing one. The fields are
 * final, so each binding stays tied to the one view tree it was built from.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.widget.myview.MyNumberPicker;

public final class LayoutAddCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final MyNumberPicker npHour;

  @NonNull
  public final MyNumberPicker npMin;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRate0;

  @NonNull
  public final TextView tvRate1;

  @NonNull
  public final TextView tvRate2;

  @NonNull
  public final TextView tvRate3;

  @NonNull
  public final TextView tvTime12;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime6;

  @NonNull
  public final TextView tvTime9;

  /**
   * The constructor only stores references; with fourteen parameters, ten of them TextViews,
   * argument order is the sole thing keeping each field on the right view.
   */
  private LayoutAddCalendarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRate,
      @NonNull LinearLayout llTime, @NonNull MyNumberPicker npHour, @NonNull MyNumberPicker npMin,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvRate0,
      @NonNull TextView tvRate1, @NonNull TextView tvRate2, @NonNull TextView tvRate3,
      @NonNull TextView tvTime12, @NonNull TextView tvTime3, @NonNull TextView tvTime6,
      @NonNull TextView tvTime9) {
    this.rootView = rootView;
    this.llRate = llRate;
    this.llTime = llTime;
    this.npHour = npHour;
    this.npMin = npMin;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvRate0 = tvRate0;
    this.tvRate1 = tvRate1;
    this.tvRate2 = tvRate2;
    this.tvRate3 = tvRate3;
    this.tvTime12 = tvTime12;
    this.tvTime3 = tvTime3;
    this.tvTime6 = tvTime6;
    this.tvTime9 = tvTime9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_calendar, parent, false);
    // attachToParent true with a null parent makes the addView call fail, so the two must be
    // supplied together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddCalendarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup share one error path: break skips the return
    // below, and id keeps the value last assigned, e.g. R.id.np_min if ll_rate, ll_time and
    // np_hour were found but np_min was not.
    missingId: {
      id = R.id.ll_rate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.np_hour;
      // findChildViewById is generic, so the result is typed by this variable; a view with the
      // np_hour ID that is not a MyNumberPicker fails here with ClassCastException rather than
      // yielding null.
      MyNumberPicker npHour = ViewBindings.findChildViewById(rootView, id);
      if (npHour == null) {
        break missingId;
      }

      id = R.id.np_min;
      MyNumberPicker npMin = ViewBindings.findChildViewById(rootView, id);
      if (npMin == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_rate_0;
      TextView tvRate0 = ViewBindings.findChildViewById(rootView, id);
      if (tvRate0 == null) {
        break missingId;
      }

      id = R.id.tv_rate_1;
      TextView tvRate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRate1 == null) {
        break missingId;
      }

      id = R.id.tv_rate_2;
      TextView tvRate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRate2 == null) {
        break missingId;
      }

      id = R.id.tv_rate_3;
      TextView tvRate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRate3 == null) {
        break missingId;
      }

      // Lookups follow the field order, in which tvTime12 comes before tvTime3; with both missing,
      // the error names tv_time_12.
      id = R.id.tv_time_12;
      TextView tvTime12 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime12 == null) {
        break missingId;
      }

      id = R.id.tv_time_3;
      TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tv_time_6;
      TextView tvTime6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime6 == null) {
        break missingId;
      }

      id = R.id.tv_time_9;
      TextView tvTime9 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime9 == null) {
        break missingId;
      }

      return new LayoutAddCalendarBinding((LinearLayout) rootView, llRate, llTime, npHour, npMin,
          tvCancel, tvConfirm, tvRate0, tvRate1, tvRate2, tvRate3, tvTime12, tvTime3, tvTime6,
          tvTime9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
