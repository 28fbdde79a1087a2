/*
 * Binds R.layout.city_layout, whose root is itself a single TextView. The binding exposes that
 * view both as getRoot and as tvText. bind needs no id lookup; it checks for null and casts, and
 * the inflate overloads inflate the layout before delegating to it.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrivex.huasheng.R;

public final class CityLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same object as rootView, since the layout's root view is the text view.
   */
  @NonNull
  public final TextView tvText;

  private CityLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityLayoutBinding bind(@NonNull View rootView) {
    // Explicit check, because the casts below accept null without throwing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed: the root is the text view, so both constructor arguments receive the
    // same reference. A root that is not a TextView throws ClassCastException here.
    TextView tvText = (TextView) rootView;

    return new CityLayoutBinding((TextView) rootView, tvText);
  }
}
