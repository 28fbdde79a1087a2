/*
 * Holds typed references to the four required children of the activity_my_custom layout under a
 * LinearLayout root: a RecyclerView, a SmartRefreshLayout and two TabLayouts. The inflate
 * overloads create the tree from R.layout.activity_my_custom and pass the root to bind. bind
 * resolves the ids in the order rv_data, srl_plan, tab_kind, tab_kind_1. It builds the binding
 * only when all four are found and throws naming the first one missing.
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

import com.google.android.material.tabs.TabLayout;
import com.talrivex.huasheng.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout srlPlan;

  /**
   * tabKind and tabKind1 are distinct required TabLayouts, bound from the ids tab_kind and
   * tab_kind_1; both must be present.
   */
  @NonNull
  public final TabLayout tabKind;

  @NonNull
  public final TabLayout tabKind1;

  /**
   * The two TabLayout parameters share a type, so swapping them here or in the call in bind
   * compiles but attaches each field to the other tab bar.
   */
  private ActivityMyCustomBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvData,
      @NonNull SmartRefreshLayout srlPlan, @NonNull TabLayout tabKind,
      @NonNull TabLayout tabKind1) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.srlPlan = srlPlan;
    this.tabKind = tabKind;
    this.tabKind1 = tabKind1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs, instead of the
    // parent; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_my_custom, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the layout's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCustomBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first missing id in this order is the one reported; with only tab_kind and tab_kind_1
      // absent, the message names tab_kind.
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.srl_plan;
      SmartRefreshLayout srlPlan = ViewBindings.findChildViewById(rootView, id);
      if (srlPlan == null) {
        break missingId;
      }

      id = R.id.tab_kind;
      // The lookup casts to TabLayout, so a view of another class at tab_kind throws
      // ClassCastException instead of a missing-view error.
      TabLayout tabKind = ViewBindings.findChildViewById(rootView, id);
      if (tabKind == null) {
        break missingId;
      }

      id = R.id.tab_kind_1;
      TabLayout tabKind1 = ViewBindings.findChildViewById(rootView, id);
      if (tabKind1 == null) {
        break missingId;
      }

      // Needs the layout's top view to be a LinearLayout; another root class fails this cast.
      return new ActivityMyCustomBinding((LinearLayout) rootView, rvData, srlPlan, tabKind,
          tabKind1);
    }
    // Only a break leads here, leaving id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
