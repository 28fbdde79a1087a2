/*
 * Holds typed references to the nine required child views of the activity_mark_manager layout
 * under a RelativeLayout root: two ImageViews, a RecyclerView and six TextViews. The inflate
 * overloads build the tree from R.layout.activity_mark_manager and pass its root to bind. bind
 * finds each child by id, in a fixed order, and either returns a complete binding or throws naming
 * the first id it could not find.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;

public final class ActivityMarkManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * The only RecyclerView in this binding, cast from the view at rv_date; another view class at
   * that id fails the cast in bind.
   */
  @NonNull
  public final RecyclerView rvDate;

  /**
   * tvClose and tvOpen are separate required TextViews; neither can be absent, even if only one is
   * shown at a time.
   */
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalDay;

  /**
   * Private, so every instance comes from bind and every field is non-null. The six TextView
   * parameters share a type, so reordering them here or in the call below compiles but misassigns
   * views.
   */
  private ActivityMarkManagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull RecyclerView rvDate, @NonNull TextView tvClose,
      @NonNull TextView tvCreateTime, @NonNull TextView tvName, @NonNull TextView tvOpen,
      @NonNull TextView tvTime, @NonNull TextView tvTotalDay) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rvDate = rvDate;
    this.tvClose = tvClose;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvTime = tvTime;
    this.tvTotalDay = tvTotalDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; when a parent
    // is given it still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_mark_manager, parent, false);
    if (attachToParent) {
      // Attaching separately keeps root pointing at the layout's own top view for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkManagerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The search order decides the reported id: with iv_left present but both rv_date and
      // tv_time missing, rv_date is named because it is checked first.
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_day;
      TextView tvTotalDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDay == null) {
        break missingId;
      }

      // Needs the layout's top view to be a RelativeLayout; another root class throws
      // ClassCastException here even though every child was found.
      return new ActivityMarkManagerBinding((RelativeLayout) rootView, ivLeft, ivRight, rvDate,
          tvClose, tvCreateTime, tvName, tvOpen, tvTime, tvTotalDay);
    }
    // Reached only through a break, with id still set to the lookup that returned null; its
    // resource name makes the exception identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
