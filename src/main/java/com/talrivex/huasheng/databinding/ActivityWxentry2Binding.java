/*
 * Wraps R.layout.activity_wxentry2, a layout bound with no child views, so the binding holds only
 * its ConstraintLayout root. The inflate overloads inflate the layout and call bind, which checks
 * for null and casts.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrivex.huasheng.R;

public final class ActivityWxentry2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWxentry2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxentry2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxentry2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, which runs only when attachToParent is true and
    // fails on a null parent.
    View root = inflater.inflate(R.layout.activity_wxentry2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxentry2Binding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here, and casting null succeeds in Java. Without this
    // check, a null argument would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivityWxentry2Binding((ConstraintLayout) rootView);
  }
}
