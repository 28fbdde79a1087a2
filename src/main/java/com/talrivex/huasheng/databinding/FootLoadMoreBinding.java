/*
 * Wraps the root LinearLayout of the foot_load_more layout. That layout exposes no child views, so
 * bind needs no lookups and only checks and casts the root. Both inflate overloads end in bind.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrivex.huasheng.R;

public final class FootLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FootLoadMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false keeps root detached so that root itself
    // reaches bind. Attaching by hand then needs a non-null parent.
    View root = inflater.inflate(R.layout.foot_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootLoadMoreBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout succeeds in Java, so without this check a binding holding a
    // null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FootLoadMoreBinding((LinearLayout) rootView);
  }
}
