/*
 * Binds the twelve views of the layout_chat layout: an EditText, an ImageView, three
 * LinearLayouts, two RecyclerViews and five TextViews. Unlike the other bindings here, the root is
 * any View and is never cast, so bind also accepts a container that these inflate methods did not
 * create. bind looks up the twelve IDs in a fixed order. It either returns a complete binding or
 * throws, naming the first ID it failed to find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrivex.huasheng.R;

/**
 * Binding for layout_chat. MyChatView inflates the layout into itself and binds that parent, so the
 * root is kept as a plain View (the views are looked up below it).
 */
public final class LayoutChatBinding implements ViewBinding {
  /**
   * Kept as View, so getRoot returns whatever view bind received, with no cast that could fail.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMoreTool;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvState;

  private LayoutChatBinding(@NonNull View rootView, @NonNull EditText etInput, @NonNull ImageView ivMore, @NonNull LinearLayout llBottom, @NonNull LinearLayout llMoreTool, @NonNull LinearLayout llPay, @NonNull RecyclerView rvMessage, @NonNull RecyclerView rvTools, @NonNull TextView tvContinue, @NonNull TextView tvCount, @NonNull TextView tvMoney, @NonNull TextView tvSend, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivMore = ivMore;
    this.llBottom = llBottom;
    this.llMoreTool = llMoreTool;
    this.llPay = llPay;
    this.rvMessage = rvMessage;
    this.rvTools = rvTools;
    this.tvContinue = tvContinue;
    this.tvCount = tvCount;
    this.tvMoney = tvMoney;
    this.tvSend = tvSend;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the top element of the layout. It is added to
    // parent only on request, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order. The first null breaks out with id set to the ID that
    // failed, and later IDs are not searched.
    missingId: {
      id = R.id.et_input;
      // findChildViewById returns null when rootView is not a ViewGroup. In that case this first
      // lookup fails and the exception names et_input.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_more_tool;
      LinearLayout llMoreTool = ViewBindings.findChildViewById(rootView, id);
      if (llMoreTool == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.rv_message;
      // Both RecyclerView lookups cast on assignment, so a different view class under these IDs
      // throws a ClassCastException rather than breaking out.
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // rootView passes through without a type check. Only the twelve children were verified.
      return new LayoutChatBinding(rootView, etInput, ivMore, llBottom, llMoreTool, llPay, rvMessage, rvTools, tvContinue, tvCount, tvMoney, tvSend, tvState);
    }
    // Example: a container holding everything except ll_pay breaks after the fifth lookup. The
    // exception names ll_pay, and the lookups from rv_message onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
