/*
 * Binds the activity_third_sdkauthority layout: a LinearLayout root holding an included title
 * section and three Switch views. inflate builds the view tree and passes it to bind. bind finds
 * each required child, wraps the included title in its own binding, and builds a holder whose
 * fields are final, so callers read them directly. If any child is missing, construction stops
 * with a NullPointerException that names the resource.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrivex.huasheng.R;

/**
 * Binding for activity_third_sdkauthority.
 */
public final class ActivityThirdSdkauthorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final Switch tbGaode;

  @NonNull
  public final Switch tbMessage;

  @NonNull
  public final Switch tbTencent;

  private ActivityThirdSdkauthorityBinding(@NonNull LinearLayout rootView, @NonNull LayoutTitleBinding layoutTitle, @NonNull Switch tbGaode, @NonNull Switch tbMessage, @NonNull Switch tbTencent) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tbGaode = tbGaode;
    this.tbMessage = tbMessage;
    this.tbTencent = tbTencent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdSdkauthorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdSdkauthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent is used only for the root's
    // layout params, and adding happens below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_third_sdkauthority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdSdkauthorityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id holding the
    // first child that was not found. Children after it are not searched.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included section's root is handed to LayoutTitleBinding.bind, so layoutTitle is a
      // binding rather than a raw View.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tb_gaode;
      Switch tbGaode = ViewBindings.findChildViewById(rootView, id);
      if (tbGaode == null) {
        break missingId;
      }

      id = R.id.tb_message;
      Switch tbMessage = ViewBindings.findChildViewById(rootView, id);
      if (tbMessage == null) {
        break missingId;
      }

      id = R.id.tb_tencent;
      Switch tbTencent = ViewBindings.findChildViewById(rootView, id);
      if (tbTencent == null) {
        break missingId;
      }

      return new ActivityThirdSdkauthorityBinding((LinearLayout) rootView, binding_layoutTitle, tbGaode, tbMessage, tbTencent);
    }
    // Example: if layout_title and tb_gaode are found but tb_message is not, id still holds
    // R.id.tb_message here. The message then ends with its resource name in package:id/tb_message
    // form, and tb_tencent is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
