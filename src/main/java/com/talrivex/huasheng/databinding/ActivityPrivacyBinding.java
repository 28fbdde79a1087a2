/*
 * Binds the privacy layout's root LinearLayout, an included title section and four LinearLayouts.
 * bind looks each up by id in turn; the title is found as a plain View and wrapped by
 * LayoutTitleBinding.bind, so it is exposed as a nested binding rather than a view. The first
 * child that cannot be found ends bind with a NullPointerException naming its id.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by LayoutTitleBinding.bind from the view found under R.id.layout_title.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llAuthoritySetting;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llThirdSdk;

  private ActivityPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llAuthoritySetting,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llService,
      @NonNull LinearLayout llThirdSdk) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llAuthoritySetting = llAuthoritySetting;
    this.llPrivacy = llPrivacy;
    this.llService = llService;
    this.llThirdSdk = llThirdSdk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params because attachToRoot is false;
    // addView attaches it and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.layout_title;
      // Looked up as a plain View because it is handed straight to LayoutTitleBinding.bind.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, and anything it throws leaves this method directly
      // instead of going through the missing-id report below.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_authority_setting;
      LinearLayout llAuthoritySetting = ViewBindings.findChildViewById(rootView, id);
      if (llAuthoritySetting == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_third_sdk;
      LinearLayout llThirdSdk = ViewBindings.findChildViewById(rootView, id);
      if (llThirdSdk == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast assumes the root is a
      // LinearLayout.
      return new ActivityPrivacyBinding((LinearLayout) rootView, binding_layoutTitle,
          llAuthoritySetting, llPrivacy, llService, llThirdSdk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
