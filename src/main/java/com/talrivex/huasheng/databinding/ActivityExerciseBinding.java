/*
 * Binds the activity_exercise layout, holding its LinearLayout root and nine required views: two
 * ProgressBars, a MyTextureView, three RelativeLayouts, an ImageView and two TextViews. inflate
 * builds the tree and passes the root to bind. bind searches for each id in turn and either builds
 * the binding from all nine or throws naming the first absent id.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.widget.myview.MyTextureView;

/**
 * Binding for activity_exercise.
 */
public final class ActivityExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToDetail;

  /**
   * pbTotal and pbVideo share a type, as do the three RelativeLayout fields and the two TextView
   * fields, so each one's identity comes only from the id it was looked up by.
   */
  @NonNull
  public final ProgressBar pbTotal;

  @NonNull
  public final ProgressBar pbVideo;

  @NonNull
  public final MyTextureView playView;

  @NonNull
  public final RelativeLayout rlBtNext;

  @NonNull
  public final RelativeLayout rlBtPause;

  @NonNull
  public final RelativeLayout rlBtPreview;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so a binding only exists after bind has found every view; that is
   * what allows all fields to be declared non-null.
   */
  private ActivityExerciseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToDetail, @NonNull ProgressBar pbTotal, @NonNull ProgressBar pbVideo, @NonNull MyTextureView playView, @NonNull RelativeLayout rlBtNext, @NonNull RelativeLayout rlBtPause, @NonNull RelativeLayout rlBtPreview, @NonNull TextView tvIndex, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivToDetail = ivToDetail;
    this.pbTotal = pbTotal;
    this.pbVideo = pbVideo;
    this.playView = playView;
    this.rlBtNext = rlBtNext;
    this.rlBtPause = rlBtPause;
    this.rlBtPreview = rlBtPreview;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater itself; when attachToParent is true the root is
    // added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_to_detail;
      ImageView ivToDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivToDetail == null) {
        break missingId;
      }

      id = R.id.pb_total;
      ProgressBar pbTotal = ViewBindings.findChildViewById(rootView, id);
      if (pbTotal == null) {
        break missingId;
      }

      id = R.id.pb_video;
      ProgressBar pbVideo = ViewBindings.findChildViewById(rootView, id);
      if (pbVideo == null) {
        break missingId;
      }

      // play_view is assigned to a MyTextureView local, so a view under that id of another class
      // fails at the cast on assignment rather than taking the missing-view path.
      id = R.id.play_view;
      MyTextureView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.rl_bt_next;
      RelativeLayout rlBtNext = ViewBindings.findChildViewById(rootView, id);
      if (rlBtNext == null) {
        break missingId;
      }

      id = R.id.rl_bt_pause;
      RelativeLayout rlBtPause = ViewBindings.findChildViewById(rootView, id);
      if (rlBtPause == null) {
        break missingId;
      }

      id = R.id.rl_bt_preview;
      RelativeLayout rlBtPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlBtPreview == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityExerciseBinding((LinearLayout) rootView, ivToDetail, pbTotal, pbVideo, playView, rlBtNext, rlBtPause, rlBtPreview, tvIndex, tvName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // entry from this sequence was missing; for example, if only tv_name is absent, id is left at
    // R.id.tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
