/*
 * Binds activity_complaint: a LinearLayout root with one EditText, one LinearLayout, two
 * RecyclerViews and three TextViews. inflate builds the layout and passes it to bind, which looks
 * up the seven ids in order and constructs the binding only when all are present. Otherwise it
 * throws, naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrivex.huasheng.R;

/**
 * Binding for activity_complaint.
 */
public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvType;

  /**
   * rvImg and rvType share a type, as do the three TextViews, so swapping arguments in bind's call
   * would compile yet bind the wrong views.
   */
  private ActivityComplaintBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull LinearLayout llDetail, @NonNull RecyclerView rvImg, @NonNull RecyclerView rvType, @NonNull TextView tvCount, @NonNull TextView tvSubmit, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llDetail = llDetail;
    this.rvImg = rvImg;
    this.rvType = rvType;
    this.tvCount = tvCount;
    this.tvSubmit = tvSubmit;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; adding by hand afterwards gives bind the layout root instead of
    // the parent.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // Holds the last looked-up id, so the message after a break names the missing view.
    int id;
    // A null lookup breaks out of this block; the return at its end is the only exit without an
    // exception.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      // Both RecyclerView lookups use the androidx type, which must match the class named in the
      // layout.
      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a root of another type throws
      // ClassCastException.
      return new ActivityComplaintBinding((LinearLayout) rootView, etContent, llDetail, rvImg, rvType, tvCount, tvSubmit, tvType);
    }
    // Reached only on a break, e.g. a layout without tv_count gives a message ending in
    // ":id/tv_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
