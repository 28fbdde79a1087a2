/*
 * Typed holder for the activity_black layout: bind finds a RecyclerView and a SmartRefreshLayout
 * by id and returns them with the LinearLayout root, or throws naming the first id not found.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBlackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBlack;

  /**
   * srlData comes from the third-party SmartRefreshLayout library and is looked up like any other
   * view.
   */
  @NonNull
  public final SmartRefreshLayout srlData;

  private ActivityBlackBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBlack,
      @NonNull SmartRefreshLayout srlData) {
    this.rootView = rootView;
    this.rvBlack = rvBlack;
    this.srlData = srlData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      // rv_black is checked first, so if both ids are missing the exception names rv_black.
      id = R.id.rv_black;
      RecyclerView rvBlack = ViewBindings.findChildViewById(rootView, id);
      if (rvBlack == null) {
        break missingId;
      }

      id = R.id.srl_data;
      // The generic lookup casts to SmartRefreshLayout, so a different view type under srl_data
      // fails with ClassCastException here.
      SmartRefreshLayout srlData = ViewBindings.findChildViewById(rootView, id);
      if (srlData == null) {
        break missingId;
      }

      // The cast to LinearLayout requires that type at the layout root.
      return new ActivityBlackBinding((LinearLayout) rootView, rvBlack, srlData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
