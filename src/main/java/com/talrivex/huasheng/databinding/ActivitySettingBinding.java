/*
 * Binds the settings layout to five linear layouts and two text views beneath a LinearLayout root.
 * The inflate overloads create the view tree and delegate to bind. bind resolves each child by id
 * and constructs the binding only after all seven have been found. A missing child ends binding
 * with a NullPointerException that names the view's resource.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llCancellation;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llEditBind;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLogOut;

  /**
   * Receives views that bind has already checked, so a binding instance never exposes a null
   * field.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llCancellation, @NonNull LinearLayout llClearCache,
      @NonNull LinearLayout llEditBind, @NonNull LinearLayout llPrivacy, @NonNull TextView tvCache,
      @NonNull TextView tvLogOut) {
    this.rootView = rootView;
    this.llAboutUs = llAboutUs;
    this.llCancellation = llCancellation;
    this.llClearCache = llClearCache;
    this.llEditBind = llEditBind;
    this.llPrivacy = llPrivacy;
    this.tvCache = tvCache;
    this.tvLogOut = tvLogOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root; when
    // attachToParent is true, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so whichever lookup returns null leaves its own id in
    // id when it breaks out. The order matches the fields, so with ll_privacy and tv_log_out both
    // absent, the message names ll_privacy.
    missingId: {
      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_cancellation;
      LinearLayout llCancellation = ViewBindings.findChildViewById(rootView, id);
      if (llCancellation == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_edit_bind;
      LinearLayout llEditBind = ViewBindings.findChildViewById(rootView, id);
      if (llEditBind == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      // Reaching here means all seven lookups succeeded; the cast also requires the root to be a
      // LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, llAboutUs, llCancellation,
          llClearCache, llEditBind, llPrivacy, tvCache, tvLogOut);
    }
    // Only a failed lookup reaches this point; getResourceName turns the stored id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
