/*
 * Binds the activity_social_detail layout: thirty-six required views under a LinearLayout root,
 * including an EditText, images, nested layouts, a NestedScrollView, two RecyclerViews, a
 * SmartRefreshLayout and a plain View. inflate creates the tree and calls bind. bind walks the ids
 * in the same order the fields are declared. It either fills every field through the private
 * constructor or throws naming the first missing id, so no partially filled binding can exist.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrivex.huasheng.R;

/**
 * Binding for activity_social_detail.
 */
public final class ActivitySocialDetailBinding implements ViewBinding {
  /**
   * rootView is the object bind received, cast to LinearLayout; getRoot returns it unchanged, so
   * it is the top of the tree all thirty-six fields were found in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRepeat;

  /**
   * Seven ImageView fields follow; bind fills them by id in declaration order, and because they
   * share a type only that id distinguishes them.
   */
  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivTitleHead;

  @NonNull
  public final ImageView ivTitleVip;

  @NonNull
  public final ImageView ivVip;

  /**
   * The seven LinearLayout fields are separate from rootView, which is also a LinearLayout but is
   * never looked up by id; it is the view bind was given.
   */
  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final LinearLayout llTitleInfo;

  /**
   * nsvMain is typed NestedScrollView, so the view with id nsv_main must be of that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlMore;

  /**
   * rvImage and rvRepeat are both RecyclerViews and differ only by the id bind used to find them.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvRepeat;

  @NonNull
  public final SmartRefreshLayout srlRepeat;

  /**
   * Fourteen TextView fields run from tvCollection to tvUserDes; any two of them could be swapped
   * in the constructor call without a compile error, so only the order ties each to its id.
   */
  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvRepeatCount;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSortHot;

  @NonNull
  public final TextView tvSortTime;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleUserDes;

  @NonNull
  public final TextView tvUserDes;

  /**
   * viewBg is declared as plain View, so whatever class sits under view_bg in the layout satisfies
   * the lookup; only its absence triggers the error.
   */
  @NonNull
  public final View viewBg;

  /**
   * Parameter order mirrors field declaration and bind's lookup order; with fourteen TextViews and
   * seven each of ImageView and LinearLayout, a reorder here or in the call would still compile
   * but mis-assign views.
   */
  private ActivitySocialDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etRepeat, @NonNull ImageView ivCollection, @NonNull ImageView ivHead, @NonNull ImageView ivImage1, @NonNull ImageView ivStar, @NonNull ImageView ivTitleHead, @NonNull ImageView ivTitleVip, @NonNull ImageView ivVip, @NonNull LinearLayout llCollection, @NonNull LinearLayout llInfo, @NonNull LinearLayout llRepeat, @NonNull LinearLayout llShare, @NonNull LinearLayout llSort, @NonNull LinearLayout llStar, @NonNull LinearLayout llTitleInfo, @NonNull NestedScrollView nsvMain, @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlMore, @NonNull RecyclerView rvImage, @NonNull RecyclerView rvRepeat, @NonNull SmartRefreshLayout srlRepeat, @NonNull TextView tvCollection, @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvRepeat, @NonNull TextView tvRepeatCount, @NonNull TextView tvSendTime, @NonNull TextView tvShare, @NonNull TextView tvSortHot, @NonNull TextView tvSortTime, @NonNull TextView tvStar, @NonNull TextView tvTitle, @NonNull TextView tvTitleName, @NonNull TextView tvTitleUserDes, @NonNull TextView tvUserDes, @NonNull View viewBg) {
    this.rootView = rootView;
    this.etRepeat = etRepeat;
    this.ivCollection = ivCollection;
    this.ivHead = ivHead;
    this.ivImage1 = ivImage1;
    this.ivStar = ivStar;
    this.ivTitleHead = ivTitleHead;
    this.ivTitleVip = ivTitleVip;
    this.ivVip = ivVip;
    this.llCollection = llCollection;
    this.llInfo = llInfo;
    this.llRepeat = llRepeat;
    this.llShare = llShare;
    this.llSort = llSort;
    this.llStar = llStar;
    this.llTitleInfo = llTitleInfo;
    this.nsvMain = nsvMain;
    this.rlBack = rlBack;
    this.rlMore = rlMore;
    this.rvImage = rvImage;
    this.rvRepeat = rvRepeat;
    this.srlRepeat = srlRepeat;
    this.tvCollection = tvCollection;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvRepeat = tvRepeat;
    this.tvRepeatCount = tvRepeatCount;
    this.tvSendTime = tvSendTime;
    this.tvShare = tvShare;
    this.tvSortHot = tvSortHot;
    this.tvSortTime = tvSortTime;
    this.tvStar = tvStar;
    this.tvTitle = tvTitle;
    this.tvTitleName = tvTitleName;
    this.tvTitleUserDes = tvTitleUserDes;
    this.tvUserDes = tvUserDes;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout parameters for the root, so its layout
    // attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachment off so bind always receives the layout's own root; a
    // true attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_social_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run strictly in sequence, and id is overwritten before each one; on the first null
      // the block is left immediately, so later ids are never searched.
      id = R.id.et_repeat;
      EditText etRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etRepeat == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_image_1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_title_head;
      ImageView ivTitleHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleHead == null) {
        break missingId;
      }

      id = R.id.iv_title_vip;
      ImageView ivTitleVip = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleVip == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_repeat;
      LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_star;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.ll_title_info;
      LinearLayout llTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTitleInfo == null) {
        break missingId;
      }

      // nsv_main is searched under rootView like every other id, so the scroll container gives no
      // separate scope to lookups for views it holds.
      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      // rl_back is a resource id also looked up by the activity_custom and activity_fans bindings;
      // findChildViewById only searches beneath this rootView, so those other trees cannot satisfy
      // it.
      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      // rv_repeat is looked up after rv_image, so a layout missing both reports rv_image.
      id = R.id.rv_repeat;
      RecyclerView rvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rvRepeat == null) {
        break missingId;
      }

      id = R.id.srl_repeat;
      SmartRefreshLayout srlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (srlRepeat == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tv_repeat_count;
      TextView tvRepeatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatCount == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_sort_hot;
      TextView tvSortHot = ViewBindings.findChildViewById(rootView, id);
      if (tvSortHot == null) {
        break missingId;
      }

      id = R.id.tv_sort_time;
      TextView tvSortTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTime == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title_user_des;
      TextView tvTitleUserDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUserDes == null) {
        break missingId;
      }

      id = R.id.tv_user_des;
      TextView tvUserDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDes == null) {
        break missingId;
      }

      // As the last check, view_bg is reached only when all thirty-five earlier ids were found.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reaching this return means all thirty-six lookups succeeded, so every argument is
      // non-null, matching the @NonNull annotations on the fields.
      return new ActivitySocialDetailBinding((LinearLayout) rootView, etRepeat, ivCollection, ivHead, ivImage1, ivStar, ivTitleHead, ivTitleVip, ivVip, llCollection, llInfo, llRepeat, llShare, llSort, llStar, llTitleInfo, nsvMain, rlBack, rlMore, rvImage, rvRepeat, srlRepeat, tvCollection, tvContent, tvName, tvRepeat, tvRepeatCount, tvSendTime, tvShare, tvSortHot, tvSortTime, tvStar, tvTitle, tvTitleName, tvTitleUserDes, tvUserDes, viewBg);
    }
    // Example: if every view up to tv_title_name exists but tv_title_user_des does not, id holds
    // R.id.tv_title_user_des here and the message ends with that resource's full name; tv_user_des
    // and view_bg are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
