/*
 * Binds the repeat-detail layout: a root RelativeLayout and fourteen children, among them an
 * EditText, a RecyclerView, a SmartRefreshLayout and a plain View. inflate builds the tree and
 * passes it to bind, which finds the children one by one in a fixed order and constructs the
 * binding only when all are present. Because lookups stop at the first null, only one missing id
 * is reported per failure even if several are absent; the NullPointerException carries that id's
 * resource name.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRepeatDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout only after every lookup has
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etRepeat;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final RecyclerView rvRepeat;

  @NonNull
  public final SmartRefreshLayout srlRepeat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserDes;

  /**
   * Typed as plain View, so callers get no widget-specific API and must cast if they need one.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private; bind is the sole caller and supplies the root plus fourteen child references, each
   * checked for null beforehand.
   */
  private ActivityRepeatDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etRepeat, @NonNull ImageView ivHead, @NonNull ImageView ivStar,
      @NonNull ImageView ivVip, @NonNull LinearLayout llStar, @NonNull RecyclerView rvRepeat,
      @NonNull SmartRefreshLayout srlRepeat, @NonNull TextView tvName, @NonNull TextView tvRepeat,
      @NonNull TextView tvReturn, @NonNull TextView tvStarCount, @NonNull TextView tvTime,
      @NonNull TextView tvUserDes, @NonNull View viewBg) {
    this.rootView = rootView;
    this.etRepeat = etRepeat;
    this.ivHead = ivHead;
    this.ivStar = ivStar;
    this.ivVip = ivVip;
    this.llStar = llStar;
    this.rvRepeat = rvRepeat;
    this.srlRepeat = srlRepeat;
    this.tvName = tvName;
    this.tvRepeat = tvRepeat;
    this.tvReturn = tvReturn;
    this.tvStarCount = tvStarCount;
    this.tvTime = tvTime;
    this.tvUserDes = tvUserDes;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepeatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepeatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless, so parent only provides layout params for the root; the
    // addView that follows attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_repeat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepeatDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can report which view is missing.
    int id;
    // If et_repeat through tv_user_des all exist and only view_bg is absent, the first thirteen
    // lookups succeed and id ends as R.id.view_bg when control breaks out.
    missingId: {
      id = R.id.et_repeat;
      EditText etRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etRepeat == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_star;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.rv_repeat;
      RecyclerView rvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rvRepeat == null) {
        break missingId;
      }

      id = R.id.srl_repeat;
      // The view under this id must be a SmartRefreshLayout or a subclass; a different type causes
      // a ClassCastException in this assignment.
      SmartRefreshLayout srlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (srlRepeat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_des;
      TextView tvUserDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDes == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ActivityRepeatDetailBinding((RelativeLayout) rootView, etRepeat, ivHead, ivStar,
          ivVip, llStar, rvRepeat, srlRepeat, tvName, tvRepeat, tvReturn, tvStarCount, tvTime,
          tvUserDes, viewBg);
    }
    // getResourceName resolves the id stored at the break into a readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
