/*
 * Holds typed references to the two views the activity_consumption layout must contain, under a
 * LinearLayout root. Both inflate overloads build the view tree, attach it to a parent only on
 * request, and hand the root to bind. bind looks each view up by id and either returns a fully
 * filled binding or throws.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrivex.huasheng.R;

/**
 * Binding for activity_consumption.
 */
public final class ActivityConsumptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlData;

  @NonNull
  public final SmartRefreshLayout srlData;

  private ActivityConsumptionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlData, @NonNull SmartRefreshLayout srlData) {
    this.rootView = rootView;
    this.rlData = rlData;
    this.srlData = srlData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets layout parameters come from it while attachment stays manual;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_consumption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsumptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_data;
      RecyclerView rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.srl_data;
      SmartRefreshLayout srlData = ViewBindings.findChildViewById(rootView, id);
      if (srlData == null) {
        break missingId;
      }

      return new ActivityConsumptionBinding((LinearLayout) rootView, rlData, srlData);
    }
    // Example: if rl_data is found but srl_data is not, the second break leaves id at
    // R.id.srl_data, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
