/*
 * Binds layout_add_recovery_window: a LinearLayout root with two RelativeLayout children and three
 * TextViews exposed as final fields. Either inflate overload builds the tree from the layout
 * resource and passes it to bind, which finds rl_left_type, rl_right_type, tv_cancel, tv_confirm
 * and tv_name_type in that order and only then constructs the binding; a missing child makes it
 * throw with that child's resource name instead.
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

public final class LayoutAddRecoveryWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlLeftType;

  @NonNull
  public final RelativeLayout rlRightType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNameType;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private LayoutAddRecoveryWindowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlLeftType, @NonNull RelativeLayout rlRightType,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvNameType) {
    this.rootView = rootView;
    this.rlLeftType = rlLeftType;
    this.rlRightType = rlRightType;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNameType = tvNameType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddRecoveryWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddRecoveryWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attach is false; adding the root happens
    // in the next step, and only when asked.
    View root = inflater.inflate(R.layout.layout_add_recovery_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddRecoveryWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // On any break, id still holds the ID just looked up; e.g. with both RelativeLayouts and
    // tv_cancel present but tv_confirm absent, the exception names tv_confirm and tv_name_type is
    // never searched for.
    missingId: {
      id = R.id.rl_left_type;
      RelativeLayout rlLeftType = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftType == null) {
        break missingId;
      }

      id = R.id.rl_right_type;
      RelativeLayout rlRightType = ViewBindings.findChildViewById(rootView, id);
      if (rlRightType == null) {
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

      id = R.id.tv_name_type;
      TextView tvNameType = ViewBindings.findChildViewById(rootView, id);
      if (tvNameType == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new LayoutAddRecoveryWindowBinding((LinearLayout) rootView, rlLeftType, rlRightType,
          tvCancel, tvConfirm, tvNameType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
