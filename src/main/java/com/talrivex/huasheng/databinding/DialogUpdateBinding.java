/*
 * Binds the dialog_update layout: a ProgressBar and the tv_cancel, tv_confirm and tv_version_name
 * TextViews under a LinearLayout root. inflate builds the view tree, and bind resolves the four
 * children in order. The holder is built only when all four are present; otherwise bind throws
 * naming the first missing one.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrivex.huasheng.R;

/**
 * Binding for dialog_update.
 */
public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbTotal;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvVersionName;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbTotal, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.pbTotal = pbTotal;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this call, so the inflated root is returned rather than the
    // parent. It is added to the parent below only on request.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: with pb_total and tv_cancel present but tv_confirm absent, the block breaks
    // right after the third lookup. id then equals R.id.tv_confirm, and tv_version_name is never
    // searched.
    missingId: {
      id = R.id.pb_total;
      ProgressBar pbTotal = ViewBindings.findChildViewById(rootView, id);
      if (pbTotal == null) {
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

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root must be a LinearLayout or
      // the cast throws.
      return new DialogUpdateBinding((LinearLayout) rootView, pbTotal, tvCancel, tvConfirm, tvVersionName);
    }
    // The exception names the ID of the first failed lookup, resolved through the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
