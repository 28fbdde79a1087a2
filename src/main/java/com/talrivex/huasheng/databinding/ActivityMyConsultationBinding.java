/*
 * Holds typed references to the two required children of the activity_my_consultation layout, a
 * RecyclerView and a SmartRefreshLayout from the SmartRefreshLayout library, plus the LinearLayout
 * root. The inflate overloads build the tree from R.layout.activity_my_consultation and hand the
 * root to bind. bind looks up both ids, the RecyclerView first, and returns a binding only if both
 * exist.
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

public final class ActivityMyConsultationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChat;

  /**
   * Typed as SmartRefreshLayout, so the view at srl_chat must be that class or a subclass, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srlChat;

  /**
   * Private, so instances come only from bind, after both child views have been found.
   */
  private ActivityMyConsultationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChat, @NonNull SmartRefreshLayout srlChat) {
    this.rootView = rootView;
    this.rvChat = rvChat;
    this.srlChat = srlChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate hands back the layout root for bind, not the parent;
    // attaching, if requested, is done by addView next.
    View root = inflater.inflate(R.layout.activity_my_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyConsultationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // rv_chat is checked before srl_chat, so if both are missing the exception names rv_chat.
      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.srl_chat;
      SmartRefreshLayout srlChat = ViewBindings.findChildViewById(rootView, id);
      if (srlChat == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout; any other root class throws
      // ClassCastException here.
      return new ActivityMyConsultationBinding((LinearLayout) rootView, rvChat, srlChat);
    }
    // Reached only after a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
