/*
 * Binds the web screen from R.layout.activity_web: a DownLoadView, an included title bar and a
 * MyWebView under a RelativeLayout root. The inflate overloads inflate the layout and delegate to
 * bind. bind requires all three children, wraps the title bar with LayoutTitleBinding.bind, and
 * throws naming the first id it cannot find.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.widget.myview.DownLoadView;
import com.talrivex.huasheng.widget.myview.MyWebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DownLoadView dvFood;

  /**
   * Nested binding for the included title bar, so its own views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final MyWebView webView;

  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull DownLoadView dvFood,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.dvFood = dvFood;
    this.layoutTitle = layoutTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run dv_food, then layout_title, then web_view. With dv_food absent, neither of the
      // other two is searched.
      id = R.id.dv_food;
      DownLoadView dvFood = ViewBindings.findChildViewById(rootView, id);
      if (dvFood == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The include is found as a plain View because only LayoutTitleBinding.bind knows its inner
      // structure. Wrapping happens before web_view is looked up.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.web_view;
      MyWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting a root that is not a RelativeLayout throws ClassCastException.
      return new ActivityWebBinding((RelativeLayout) rootView, dvFood, binding_layoutTitle,
          webView);
    }
    // getResourceName gives the readable resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
