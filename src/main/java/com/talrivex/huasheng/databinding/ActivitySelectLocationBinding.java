/*
 * Binds the select-location layout to typed references for its two image views, two linear layouts
 * and one text view. Use inflate to build the layout and bind its root, or call bind on a view
 * tree that already exists. bind resolves every view before the constructor runs, so a finished
 * binding never holds a null field.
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

public final class ActivitySelectLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotShow;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final LinearLayout llLocate;

  @NonNull
  public final LinearLayout llNotShow;

  @NonNull
  public final TextView tvLocate;

  private ActivitySelectLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNotShow,
      @NonNull ImageView ivShow, @NonNull LinearLayout llLocate, @NonNull LinearLayout llNotShow,
      @NonNull TextView tvLocate) {
    this.rootView = rootView;
    this.ivNotShow = ivNotShow;
    this.ivShow = ivShow;
    this.llLocate = llLocate;
    this.llNotShow = llNotShow;
    this.tvLocate = tvLocate;
  }

  /**
   * Returns the LinearLayout that bind cast and stored, ready for setContentView or for adding to
   * a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root whose layout parameters come
    // from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters, and the
    // root is added to it only on request. When attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming that
    // view. Views are checked in field order, and only the first missing one is reported.
    missingId: {
      id = R.id.iv_not_show;
      ImageView ivNotShow = ViewBindings.findChildViewById(rootView, id);
      if (ivNotShow == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.ll_locate;
      LinearLayout llLocate = ViewBindings.findChildViewById(rootView, id);
      if (llLocate == null) {
        break missingId;
      }

      id = R.id.ll_not_show;
      LinearLayout llNotShow = ViewBindings.findChildViewById(rootView, id);
      if (llNotShow == null) {
        break missingId;
      }

      id = R.id.tv_locate;
      TextView tvLocate = ViewBindings.findChildViewById(rootView, id);
      if (tvLocate == null) {
        break missingId;
      }

      // The cast needs the bound tree's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySelectLocationBinding((LinearLayout) rootView, ivNotShow, ivShow, llLocate,
          llNotShow, tvLocate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
