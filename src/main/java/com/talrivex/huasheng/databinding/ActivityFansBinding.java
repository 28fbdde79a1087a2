/*
 * Exposes the activity_fans layout's LinearLayout root together with a RelativeLayout, a
 * RecyclerView, a SmartRefreshLayout and a TabLayout, all required. Construction goes through
 * inflate, then bind. bind resolves the four ids in field order and returns only when all are
 * present.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrivex.huasheng.R;

/**
 * Binding for activity_fans.
 */
public final class ActivityFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout srlData;

  @NonNull
  public final TabLayout tabType;

  private ActivityFansBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlBack, @NonNull RecyclerView rvData, @NonNull SmartRefreshLayout srlData, @NonNull TabLayout tabType) {
    this.rootView = rootView;
    this.rlBack = rlBack;
    this.rvData = rvData;
    this.srlData = srlData;
    this.tabType = tabType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout parameters
    // while leaving bind to work on the root itself.
    View root = inflater.inflate(R.layout.activity_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rl_back and srl_data are resource ids that other bindings also look up; every lookup is
      // scoped to rootView, so only views in this tree can match.
      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.srl_data;
      SmartRefreshLayout srlData = ViewBindings.findChildViewById(rootView, id);
      if (srlData == null) {
        break missingId;
      }

      id = R.id.tab_type;
      TabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      // Reached only when none of the four lookups broke out, so every constructor argument here
      // is non-null.
      return new ActivityFansBinding((LinearLayout) rootView, rlBack, rvData, srlData, tabType);
    }
    // With rl_back present but rv_data absent, id equals R.id.rv_data when control arrives here
    // and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
