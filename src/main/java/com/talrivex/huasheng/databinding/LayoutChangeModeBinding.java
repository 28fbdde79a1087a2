/*
 * Binds the layout_change_mode layout: an ImageView and the tv_delete_and_change,
 * tv_save_and_change and tv_title TextViews under a LinearLayout root. Both inflate overloads
 * build the tree and call bind. bind resolves the four children in order, and either returns a
 * complete holder or throws a NullPointerException naming the first missing ID.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrivex.huasheng.R;

/**
 * Binding for layout_change_mode.
 */
public final class LayoutChangeModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDeleteAndChange;

  @NonNull
  public final TextView tvSaveAndChange;

  @NonNull
  public final TextView tvTitle;

  private LayoutChangeModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvDeleteAndChange, @NonNull TextView tvSaveAndChange, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvDeleteAndChange = tvDeleteAndChange;
    this.tvSaveAndChange = tvSaveAndChange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If attachToParent is true, the root is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_change_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeModeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching below rootView. A null result breaks out at once,
    // keeping id on the missing view and skipping the remaining ones.
    missingId: {
      id = R.id.iv_back;
      // A view under this ID that is not an ImageView throws a ClassCastException on assignment
      // rather than breaking out.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_delete_and_change;
      TextView tvDeleteAndChange = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAndChange == null) {
        break missingId;
      }

      id = R.id.tv_save_and_change;
      TextView tvSaveAndChange = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAndChange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children are non-null here. The root must be a LinearLayout.
      return new LayoutChangeModeBinding((LinearLayout) rootView, ivBack, tvDeleteAndChange, tvSaveAndChange, tvTitle);
    }
    // Example: if only tv_title is missing, all three earlier lookups succeed and the message
    // names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
