/*
 * Holds the views of the fragment_consultation layout: a root LinearLayout and five children,
 * among them a RecyclerView, a SmartRefreshLayout and a TabLayout. Instances come only from bind,
 * reached directly or through either inflate overload. All fields are final, so one binding stays
 * tied to the single view tree it was built from.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.talrivex.huasheng.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentConsultationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final RecyclerView rvDoctor;

  @NonNull
  public final SmartRefreshLayout srlDoctor;

  @NonNull
  public final TabLayout tlDoctor;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so every instance comes from bind after all five children were found non-null.
   */
  private FragmentConsultationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTip,
      @NonNull RecyclerView rvDoctor, @NonNull SmartRefreshLayout srlDoctor,
      @NonNull TabLayout tlDoctor, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.rvDoctor = rvDoctor;
    this.srlDoctor = srlDoctor;
    this.tlDoctor = tlDoctor;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching, because attaching through the inflater
    // would return parent instead of the new root. addView then attaches it by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultationBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_tip;
      // findChildViewById is generic, so the type comes from this assignment. A view with ll_tip
      // that is not a LinearLayout fails here with a ClassCastException rather than returning
      // null.
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.rv_doctor;
      RecyclerView rvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctor == null) {
        break missingId;
      }

      id = R.id.srl_doctor;
      SmartRefreshLayout srlDoctor = ViewBindings.findChildViewById(rootView, id);
      if (srlDoctor == null) {
        break missingId;
      }

      id = R.id.tl_doctor;
      TabLayout tlDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tlDoctor == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new FragmentConsultationBinding((LinearLayout) rootView, llTip, rvDoctor, srlDoctor,
          tlDoctor, tvTip);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // name; a missing tl_doctor, for example, yields "Missing required view with ID: " followed by
    // a name ending in id/tl_doctor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
