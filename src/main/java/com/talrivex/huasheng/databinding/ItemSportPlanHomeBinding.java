/*
 * Binds item_sport_plan_home, exposing its LinearLayout root and the one required child ll_head.
 * With a single child, bind uses a direct null check rather than a labeled block; the inflate
 * overloads create the view tree and delegate to bind, so construction happens only once ll_head
 * has been found.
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

public final class ItemSportPlanHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  private ItemSportPlanHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHead) {
    this.rootView = rootView;
    this.llHead = llHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportPlanHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportPlanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sport_plan_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportPlanHomeBinding bind(@NonNull View rootView) {
    // The result is null when no descendant carries the ll_head ID, which is the failure this
    // method reports by resource name.
    LinearLayout llHead = ViewBindings.findChildViewById(rootView, R.id.ll_head);
    if (llHead == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ll_head);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast assumes the layout's top view is a LinearLayout; any other type raises
    // ClassCastException.
    return new ItemSportPlanHomeBinding((LinearLayout) rootView, llHead);
  }
}
