/*
 * Collects the six required views of activity_in_pregnancy_init beneath its LinearLayout root: two
 * EditTexts, a LinearLayout and three TextViews. inflate creates the tree and defers to bind. bind
 * checks ids in the order et_height, et_weight, ll_expected, tv_cal, tv_expected, tv_start and
 * stops at the first one it cannot find.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrivex.huasheng.R;

/**
 * Binding for activity_in_pregnancy_init.
 */
public final class ActivityInPregnancyInitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final LinearLayout llExpected;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvExpected;

  @NonNull
  public final TextView tvStart;

  /**
   * Three TextView parameters appear in a row, so tvCal, tvExpected and tvStart must be passed in
   * this exact order to keep each field tied to its id.
   */
  private ActivityInPregnancyInitBinding(@NonNull LinearLayout rootView, @NonNull EditText etHeight, @NonNull EditText etWeight, @NonNull LinearLayout llExpected, @NonNull TextView tvCal, @NonNull TextView tvExpected, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.llExpected = llExpected;
    this.tvCal = tvCal;
    this.tvExpected = tvExpected;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInPregnancyInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInPregnancyInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachment off means the root always goes through bind, and
    // any attachment happens separately through addView.
    View root = inflater.inflate(R.layout.activity_in_pregnancy_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInPregnancyInitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_height;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.ll_expected;
      LinearLayout llExpected = ViewBindings.findChildViewById(rootView, id);
      if (llExpected == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_expected;
      TextView tvExpected = ViewBindings.findChildViewById(rootView, id);
      if (tvExpected == null) {
        break missingId;
      }

      // tv_start is also looked up by the activity_custom binding; since the search only runs
      // under rootView, each binding finds only the view in its own tree.
      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new ActivityInPregnancyInitBinding((LinearLayout) rootView, etHeight, etWeight, llExpected, tvCal, tvExpected, tvStart);
    }
    // Example: a tree lacking ll_expected passes the two EditText checks, breaks on the third, and
    // this line resolves R.id.ll_expected to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
