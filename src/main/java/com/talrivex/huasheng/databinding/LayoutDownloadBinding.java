/*
 * Binds the layout_download layout, whose RelativeLayout root holds seven numbered LinearLayouts
 * and a further RelativeLayout with the rl_root ID. bind resolves these eight children, ll_1
 * through ll_7 first and then rl_root. It casts the root to RelativeLayout, and both inflate
 * overloads end in bind.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrivex.huasheng.R;

/**
 * Binding for layout_download.
 */
public final class LayoutDownloadBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout here, so getRoot returns that type without a cast by the
   * caller.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout ll7;

  /**
   * A different view from rootView: the rl_root lookup searches only below the root, so this is a
   * nested RelativeLayout. A layout that put rl_root on its top-level view would fail bind.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private LayoutDownloadBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout ll5, @NonNull LinearLayout ll6, @NonNull LinearLayout ll7, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the eight lookups. On the first null, control leaves the block
    // with id naming that view, and no later view is searched.
    missingId: {
      id = R.id.ll_1;
      // The lookup casts on assignment, so a non-LinearLayout under ll_1 throws a
      // ClassCastException instead of reaching the missing-ID path.
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll_6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll_7;
      LinearLayout ll7 = ViewBindings.findChildViewById(rootView, id);
      if (ll7 == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout. A LinearLayout root, as in the other layouts here,
      // would throw a ClassCastException.
      return new LayoutDownloadBinding((RelativeLayout) rootView, ll1, ll2, ll3, ll4, ll5, ll6, ll7, rlRoot);
    }
    // ll_1 through ll_7 are checked before rl_root, so a layout missing both ll_4 and rl_root
    // reports only ll_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
