/*
 * Binds the fragment_social layout, exposing an ImageView, a nested LinearLayout, a material
 * TabLayout and a ViewPager2 under a LinearLayout root. bind is the single place where children
 * are resolved, and both inflate overloads end there. The binding only finds views: it sets no
 * listeners and does not link tabType to vpMain.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.talrivex.huasheng.R;

/**
 * Binding for fragment_social.
 */
public final class FragmentSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llSendSuccess;

  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final ViewPager2 vpMain;

  private FragmentSocialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit, @NonNull LinearLayout llSendSuccess, @NonNull TabLayout tabType, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.llSendSuccess = llSendSuccess;
    this.tabType = tabType;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.fragment_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialBinding bind(@NonNull View rootView) {
    int id;
    // The IDs are checked in order iv_edit, ll_send_success, tab_type, vp_main. id always holds
    // the ID being tried, so the code after the block knows which one failed.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_send_success;
      // llSendSuccess is a LinearLayout distinct from the root, because the lookup searches only
      // below rootView.
      LinearLayout llSendSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSendSuccess == null) {
        break missingId;
      }

      id = R.id.tab_type;
      TabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Every child is non-null at this point. The root itself must be a LinearLayout for the
      // cast.
      return new FragmentSocialBinding((LinearLayout) rootView, ivEdit, llSendSuccess, tabType, vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
