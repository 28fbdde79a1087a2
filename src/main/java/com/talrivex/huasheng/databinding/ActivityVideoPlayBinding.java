/*
 * Gives typed access to the ten views of the video play screen, so callers use fields instead of
 * their own lookups. One route is the inflate methods: they inflate R.layout.activity_video_play
 * and pass the result to bind. The other is to call bind directly on a view already inflated from
 * that layout. bind finds every required child by id and builds the instance only when all of them
 * exist; otherwise it throws. All fields are final, so the references stay fixed for the life of
 * the binding.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.widget.myview.ExpandableTextView;
import com.talrivex.huasheng.widget.myview.MyTextureView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot. bind casts the view
   * it receives to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final MyTextureView mtvVideo;

  @NonNull
  public final SeekBar pbProgress;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewBg;

  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPause, @NonNull LinearLayout llProgress,
      @NonNull MyTextureView mtvVideo, @NonNull SeekBar pbProgress,
      @NonNull RelativeLayout rlBack, @NonNull ExpandableTextView tvContent,
      @NonNull TextView tvProgress, @NonNull TextView tvTotal, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPause = ivPause;
    this.llProgress = llProgress;
    this.mtvVideo = mtvVideo;
    this.pbProgress = pbProgress;
    this.rlBack = rlBack;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvTotal = tvTotal;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach is done by hand afterwards. If
    // attachToParent is true while parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so the first null result leaves the labelled block
    // with id naming the missing view. For example, if iv_back is found but iv_pause is not, the
    // search stops there and the exception reports iv_pause. The eight later views are never
    // looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.mtv_video;
      MyTextureView mtvVideo = ViewBindings.findChildViewById(rootView, id);
      if (mtvVideo == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      SeekBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, ivBack, ivPause, llProgress,
          mtvVideo, pbProgress, rlBack, tvContent, tvProgress, tvTotal, viewBg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view the layout lacks rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
