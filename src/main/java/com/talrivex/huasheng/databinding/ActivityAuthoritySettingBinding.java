/*
 * Typed holder for the authority-setting layout with one required TextView: inflate builds the
 * tree and calls bind, which returns the binding or throws a NullPointerException naming
 * tv_to_system when it is absent.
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

public final class ActivityAuthoritySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToSystem;

  private ActivityAuthoritySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvToSystem) {
    this.rootView = rootView;
    this.tvToSystem = tvToSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthoritySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout parameters from
    // a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthoritySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_authority_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthoritySettingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      // findChildViewById searches below the root, so the TextView may sit at any depth inside the
      // layout.
      id = R.id.tv_to_system;
      TextView tvToSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvToSystem == null) {
        break missingId;
      }

      return new ActivityAuthoritySettingBinding((LinearLayout) rootView, tvToSystem);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
