/*
 * Holds typed references to the views of the dialog_sport_relx layout: an ImageView, a custom
 * ExerciseProgressView and three TextViews under a LinearLayout root. The two inflate overloads
 * build the tree and end in bind. bind looks up the five children in a fixed order and either
 * returns a fully populated binding or throws, so a returned instance never has a null field.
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
import com.talrivex.huasheng.widget.myview.ExerciseProgressView;

/**
 * Binding for dialog_sport_relx.
 */
public final class DialogSportRelxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ExerciseProgressView pvRelax;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDump;

  @NonNull
  public final TextView tvNextName;

  private DialogSportRelxBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic, @NonNull ExerciseProgressView pvRelax, @NonNull TextView tvAdd, @NonNull TextView tvDump, @NonNull TextView tvNextName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.pvRelax = pvRelax;
    this.tvAdd = tvAdd;
    this.tvDump = tvDump;
    this.tvNextName = tvNextName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSportRelxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSportRelxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching to it is left to the attachToParent
    // check, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_sport_relx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSportRelxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pic;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself, and it returns null when rootView is not a ViewGroup. The result is cast
      // to the declared type on assignment, so a view of another class under this ID throws a
      // ClassCastException.
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.pv_relax;
      ExerciseProgressView pvRelax = ViewBindings.findChildViewById(rootView, id);
      if (pvRelax == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_dump;
      TextView tvDump = ViewBindings.findChildViewById(rootView, id);
      if (tvDump == null) {
        break missingId;
      }

      id = R.id.tv_next_name;
      TextView tvNextName = ViewBindings.findChildViewById(rootView, id);
      if (tvNextName == null) {
        break missingId;
      }

      // The root cast requires the top-level view of the layout to be a LinearLayout.
      return new DialogSportRelxBinding((LinearLayout) rootView, ivPic, pvRelax, tvAdd, tvDump, tvNextName);
    }
    // getResourceName turns the ID stored at the failing lookup into a readable name for the
    // message. It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
