/*
 * Typed holder for the baby-born setup layout: inflate builds the tree and calls bind, which looks
 * up a portrait ImageView, two LinearLayout rows and nine TextViews in a fixed order. Every lookup
 * must succeed for a binding to be built; the first one that fails ends the search and its id is
 * reported in the thrown exception, so the later views are not looked up.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;

public final class ActivityBabyBornInitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final LinearLayout llBirth;

  @NonNull
  public final LinearLayout llChildFeed;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvChildFeed;

  @NonNull
  public final TextView tvFull0;

  @NonNull
  public final TextView tvFull1;

  @NonNull
  public final TextView tvGirl;

  @NonNull
  public final TextView tvMode0;

  @NonNull
  public final TextView tvMode1;

  @NonNull
  public final TextView tvStartUse;

  /**
   * Private, so instances come only from bind, which has checked that every field is non-null.
   */
  private ActivityBabyBornInitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPortrait, @NonNull LinearLayout llBirth,
      @NonNull LinearLayout llChildFeed, @NonNull TextView tvBirth, @NonNull TextView tvBoy,
      @NonNull TextView tvChildFeed, @NonNull TextView tvFull0, @NonNull TextView tvFull1,
      @NonNull TextView tvGirl, @NonNull TextView tvMode0, @NonNull TextView tvMode1,
      @NonNull TextView tvStartUse) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.llBirth = llBirth;
    this.llChildFeed = llChildFeed;
    this.tvBirth = tvBirth;
    this.tvBoy = tvBoy;
    this.tvChildFeed = tvChildFeed;
    this.tvFull0 = tvFull0;
    this.tvFull1 = tvFull1;
    this.tvGirl = tvGirl;
    this.tvMode0 = tvMode0;
    this.tvMode1 = tvMode1;
    this.tvStartUse = tvStartUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyBornInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBabyBornInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root, which bind
    // expects; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_baby_born_init, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBabyBornInitBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Lookups run in the order written, which decides which id is named when several are missing:
    // with tv_boy and tv_girl both absent, tv_boy is checked first and the message names it.
    missingId: {
      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      // ll_birth and ll_child_feed are typed as LinearLayout; findChildViewById casts generically,
      // so a view of another type under these ids fails with ClassCastException at this
      // assignment.
      id = R.id.ll_birth;
      LinearLayout llBirth = ViewBindings.findChildViewById(rootView, id);
      if (llBirth == null) {
        break missingId;
      }

      id = R.id.ll_child_feed;
      LinearLayout llChildFeed = ViewBindings.findChildViewById(rootView, id);
      if (llChildFeed == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_boy;
      TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_child_feed;
      TextView tvChildFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvChildFeed == null) {
        break missingId;
      }

      // The numbered pairs tv_full_0/tv_full_1 and tv_mode_0/tv_mode_1 are separate views, and
      // each one is required.
      id = R.id.tv_full_0;
      TextView tvFull0 = ViewBindings.findChildViewById(rootView, id);
      if (tvFull0 == null) {
        break missingId;
      }

      id = R.id.tv_full_1;
      TextView tvFull1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFull1 == null) {
        break missingId;
      }

      id = R.id.tv_girl;
      TextView tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      id = R.id.tv_mode_0;
      TextView tvMode0 = ViewBindings.findChildViewById(rootView, id);
      if (tvMode0 == null) {
        break missingId;
      }

      id = R.id.tv_mode_1;
      TextView tvMode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMode1 == null) {
        break missingId;
      }

      id = R.id.tv_start_use;
      TextView tvStartUse = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUse == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityBabyBornInitBinding((LinearLayout) rootView, ivPortrait, llBirth,
          llChildFeed, tvBirth, tvBoy, tvChildFeed, tvFull0, tvFull1, tvGirl, tvMode0, tvMode1,
          tvStartUse);
    }
    // Reached only through a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
