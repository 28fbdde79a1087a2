/*
 * Binds the select-mode layout, whose root is a LinearLayout, to three relative layouts and two
 * text views. Both inflate overloads end in bind, which finds each child by id and then calls the
 * private constructor. If any required child is absent, bind throws instead of returning a partly
 * filled binding.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;

public final class ActivitySelectModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlInPregnancy;

  @NonNull
  public final RelativeLayout rlPostpartum;

  @NonNull
  public final RelativeLayout rlPreparePregnancy;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrepare;

  /**
   * Only bind calls this, after every argument has been found non-null, so each public field is
   * safe to use without null checks.
   */
  private ActivitySelectModeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlInPregnancy, @NonNull RelativeLayout rlPostpartum,
      @NonNull RelativeLayout rlPreparePregnancy, @NonNull TextView tvLogin,
      @NonNull TextView tvPrepare) {
    this.rootView = rootView;
    this.rlInPregnancy = rlInPregnancy;
    this.rlPostpartum = rlPostpartum;
    this.rlPreparePregnancy = rlPreparePregnancy;
    this.tvLogin = tvLogin;
    this.tvPrepare = tvPrepare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root that is attached nowhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters during inflation. With
    // attachToParent true, the view is added by addView afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_select_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectModeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. id always holds the id of
    // the lookup in progress, so after a break it identifies the missing view. For example, if
    // only tv_login is absent, the three relative layouts resolve and the break leaves id equal to
    // R.id.tv_login.
    missingId: {
      id = R.id.rl_in_pregnancy;
      RelativeLayout rlInPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (rlInPregnancy == null) {
        break missingId;
      }

      id = R.id.rl_postpartum;
      RelativeLayout rlPostpartum = ViewBindings.findChildViewById(rootView, id);
      if (rlPostpartum == null) {
        break missingId;
      }

      id = R.id.rl_prepare_pregnancy;
      RelativeLayout rlPreparePregnancy = ViewBindings.findChildViewById(rootView, id);
      if (rlPreparePregnancy == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_prepare;
      TextView tvPrepare = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepare == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout, matching the field type that getRoot
      // returns.
      return new ActivitySelectModeBinding((LinearLayout) rootView, rlInPregnancy, rlPostpartum,
          rlPreparePregnancy, tvLogin, tvPrepare);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
