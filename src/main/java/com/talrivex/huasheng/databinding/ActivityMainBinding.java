/*
 * Holds typed references to the eighteen required child views of the activity_main layout under a
 * RelativeLayout root. Besides a FrameLayout and a TextView named tvCount, the views form five
 * sets sharing a suffix (consultation, home, mine, plan, social). Each set is one RelativeLayout,
 * one ImageView and one TextView. The inflate overloads create the tree from
 * R.layout.activity_main and hand its root to bind. bind resolves every id in turn and builds the
 * instance, or throws on the first one it cannot find.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;

/**
 * Each public field is final and set once in the constructor, so a binding always reflects the one
 * view tree it was built from; a new inflation needs a new binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only FrameLayout in the binding; it is looked up first, so its absence is reported before
   * any other missing view.
   */
  @NonNull
  public final FrameLayout homeFrame;

  @NonNull
  public final ImageView ivConsultation;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final ImageView ivSocial;

  /**
   * The five RelativeLayout fields hold the containers of each suffix set, distinct from the
   * RelativeLayout root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlConsultation;

  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final RelativeLayout rlMine;

  @NonNull
  public final RelativeLayout rlPlan;

  @NonNull
  public final RelativeLayout rlSocial;

  @NonNull
  public final TextView tvConsultation;

  /**
   * The only TextView that does not belong to one of the five suffix sets; it is bound like the
   * others and is required to exist.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvSocial;

  /**
   * Several parameters share a type, for example five ImageViews and six TextViews, so swapping
   * two arguments still compiles but binds a field to the wrong view. The argument order in bind
   * must stay matched to this list.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout homeFrame,
      @NonNull ImageView ivConsultation, @NonNull ImageView ivHome, @NonNull ImageView ivMine,
      @NonNull ImageView ivPlan, @NonNull ImageView ivSocial,
      @NonNull RelativeLayout rlConsultation, @NonNull RelativeLayout rlHome,
      @NonNull RelativeLayout rlMine, @NonNull RelativeLayout rlPlan,
      @NonNull RelativeLayout rlSocial, @NonNull TextView tvConsultation,
      @NonNull TextView tvCount, @NonNull TextView tvHome, @NonNull TextView tvMine,
      @NonNull TextView tvPlan, @NonNull TextView tvSocial) {
    this.rootView = rootView;
    this.homeFrame = homeFrame;
    this.ivConsultation = ivConsultation;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.ivPlan = ivPlan;
    this.ivSocial = ivSocial;
    this.rlConsultation = rlConsultation;
    this.rlHome = rlHome;
    this.rlMine = rlMine;
    this.rlPlan = rlPlan;
    this.rlSocial = rlSocial;
    this.tvConsultation = tvConsultation;
    this.tvCount = tvCount;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvPlan = tvPlan;
    this.tvSocial = tvSocial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, giving a free-standing root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root instead of the parent; the
    // parent only provides LayoutParams, and attaching is done by addView below when requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root as the view passed to bind, so lookups start at the
      // layout's own root rather than at the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks follow this order, so if both home_frame and tv_count are missing, home_frame is
      // the id named in the exception.
      id = R.id.home_frame;
      FrameLayout homeFrame = ViewBindings.findChildViewById(rootView, id);
      if (homeFrame == null) {
        break missingId;
      }

      id = R.id.iv_consultation;
      ImageView ivConsultation = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultation == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.iv_social;
      ImageView ivSocial = ViewBindings.findChildViewById(rootView, id);
      if (ivSocial == null) {
        break missingId;
      }

      // Each lookup also casts to the declared local type, so a view of another class at one of
      // these ids throws ClassCastException instead of reaching the missing-view branch.
      id = R.id.rl_consultation;
      RelativeLayout rlConsultation = ViewBindings.findChildViewById(rootView, id);
      if (rlConsultation == null) {
        break missingId;
      }

      id = R.id.rl_home;
      RelativeLayout rlHome = ViewBindings.findChildViewById(rootView, id);
      if (rlHome == null) {
        break missingId;
      }

      id = R.id.rl_mine;
      RelativeLayout rlMine = ViewBindings.findChildViewById(rootView, id);
      if (rlMine == null) {
        break missingId;
      }

      id = R.id.rl_plan;
      RelativeLayout rlPlan = ViewBindings.findChildViewById(rootView, id);
      if (rlPlan == null) {
        break missingId;
      }

      id = R.id.rl_social;
      RelativeLayout rlSocial = ViewBindings.findChildViewById(rootView, id);
      if (rlSocial == null) {
        break missingId;
      }

      id = R.id.tv_consultation;
      TextView tvConsultation = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultation == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_social;
      TextView tvSocial = ViewBindings.findChildViewById(rootView, id);
      if (tvSocial == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a RelativeLayout; the child lookups above
      // succeed regardless of the root's class, so a wrong root type only fails here.
      return new ActivityMainBinding((RelativeLayout) rootView, homeFrame, ivConsultation, ivHome,
          ivMine, ivPlan, ivSocial, rlConsultation, rlHome, rlMine, rlPlan, rlSocial, tvConsultation,
          tvCount, tvHome, tvMine, tvPlan, tvSocial);
    }
    // Only a break reaches this point, and id then holds the last id tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
