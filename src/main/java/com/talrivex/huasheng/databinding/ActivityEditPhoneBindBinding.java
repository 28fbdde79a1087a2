/*
 * Wraps the activity_edit_phone_bind view tree, exposing its LinearLayout root and four required
 * views as final fields. inflate creates the tree and calls bind. bind resolves the views in the
 * order etCode, etPhone, tvCode, tvLogin and throws on the first one it cannot find.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrivex.huasheng.R;

/**
 * Binding for activity_edit_phone_bind.
 */
public final class ActivityEditPhoneBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLogin;

  /**
   * Pairs of parameters share a type (two EditTexts, two TextViews), so the call in bind must keep
   * this order or the fields would point at the wrong views without any compile error.
   */
  private ActivityEditPhoneBindBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull TextView tvCode, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhoneBindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If et_code is absent, the break happens with id still at R.id.et_code and none of the
      // remaining lookups run.
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      return new ActivityEditPhoneBindBinding((LinearLayout) rootView, etCode, etPhone, tvCode, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
