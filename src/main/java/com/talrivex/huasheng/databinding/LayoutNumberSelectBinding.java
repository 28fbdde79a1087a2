/*
 * Wraps the layout_number_select layout, exposing a MyNumberPicker and three TextViews as typed,
 * non-null fields. Inflation and binding both end in bind, which looks up each child by ID in a
 * fixed order and builds the binding only when every lookup succeeds; otherwise it throws before
 * any object is created.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.widget.myview.MyNumberPicker;

/**
 * A view binding class for the layout 'layout_number_select.xml'.<p>
 *
 * <b>Source:</b>
 * <pre>
 * layout/layout_number_select.xml
 * </pre>
 */
public final class LayoutNumberSelectBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; the cast in bind means the layout's top element must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyNumberPicker npDay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private LayoutNumberSelectBinding(@NonNull LinearLayout rootView, @NonNull MyNumberPicker npDay,
                                    @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
                                    @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.npDay = npDay;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and without layout params from any container,
    // so the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_number_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a break leaves the labelled block it still
      // holds the ID that failed; the return at the block's end means the throw below is reached
      // only through a break.
      id = R.id.np_day;
      MyNumberPicker npDay = ViewBindings.findChildViewById(rootView, id);
      if (npDay == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutNumberSelectBinding((LinearLayout) rootView, npDay, tvCancel, tvConfirm,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
