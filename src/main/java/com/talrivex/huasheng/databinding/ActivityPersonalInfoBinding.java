/*
 * Binds the four required views of the activity_personal_info layout, whose root is a
 * LinearLayout, with the same inflate-then-bind flow as the other bindings: lookups run in the
 * order et_des, et_name, iv_portrait, tv_locate, and the first missing ID aborts with an exception
 * naming it.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;

/**
 * 个人信息编辑布局
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvLocate;

  /**
   * Private; bind is the only caller and passes only views it found non-null.
   */
  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etDes,
      @NonNull EditText etName, @NonNull ImageView ivPortrait, @NonNull TextView tvLocate) {
    this.rootView = rootView;
    this.etDes = etDes;
    this.etName = etName;
    this.ivPortrait = ivPortrait;
    this.tvLocate = tvLocate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation and receives the view only when attachToParent
   * is true, which then requires parent to be non-null.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.et_des;
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_locate;
      TextView tvLocate = ViewBindings.findChildViewById(rootView, id);
      if (tvLocate == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; the cast fails otherwise even when all four
      // children were found.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, etDes, etName, ivPortrait,
          tvLocate);
    }
    // The ID left in id by the break becomes a resource name, so the message shows which of the
    // four views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
