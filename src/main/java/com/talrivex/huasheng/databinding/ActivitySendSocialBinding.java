/*
 * Binds the send-social layout to typed references for its thirteen child views: one edit text,
 * four image views, two linear layouts, two relative layouts, one RecyclerView and three text
 * views. inflate creates the view tree and hands its root to bind. bind checks each child by id in
 * a fixed order and either builds the binding or throws for the first one it cannot find. Because
 * the constructor is private and reached only through bind, every public field of a returned
 * binding refers to a view that was found.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;

public final class ActivitySendSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llLocate;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTitleParent;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLocate;

  @NonNull
  public final TextView tvMode;

  /**
   * The constructor stores references only and does no lookups; all searching and null checks
   * happen in bind, which passes the views in field order.
   */
  private ActivitySendSocialBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivBack, @NonNull ImageView ivHead, @NonNull ImageView ivLocate,
      @NonNull ImageView ivSend, @NonNull LinearLayout llLocate, @NonNull LinearLayout llMode,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlTitleParent,
      @NonNull RecyclerView rvImage, @NonNull TextView tvCount, @NonNull TextView tvLocate,
      @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivLocate = ivLocate;
    this.ivSend = ivSend;
    this.llLocate = llLocate;
    this.llMode = llMode;
    this.rlBack = rlBack;
    this.rlTitleParent = rlTitleParent;
    this.rvImage = rvImage;
    this.tvCount = tvCount;
    this.tvLocate = tvLocate;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root; callers such as an activity typically pass getRoot to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, supplies layout parameters, while attachment is left to the explicit
    // addView below. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_send_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendSocialBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups share one id variable that is updated before each search, so a break at any
    // step leaves id set to the view that failed. Lookups run in field order, so if both
    // et_content and tv_mode are absent, only et_content appears in the message. Adding a view to
    // the layout means adding a lookup here, a field and a constructor parameter in matching
    // order.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_locate;
      ImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ll_locate;
      LinearLayout llLocate = ViewBindings.findChildViewById(rootView, id);
      if (llLocate == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_title_parent;
      RelativeLayout rlTitleParent = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleParent == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_locate;
      TextView tvLocate = ViewBindings.findChildViewById(rootView, id);
      if (tvLocate == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the found children are passed in
      // the constructor's parameter order.
      return new ActivitySendSocialBinding((LinearLayout) rootView, etContent, ivBack, ivHead,
          ivLocate, ivSend, llLocate, llMode, rlBack, rlTitleParent, rvImage, tvCount, tvLocate,
          tvMode);
    }
    // Reached only through a break. It converts the failing id into its resource name for the
    // message, and the exception type is NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
