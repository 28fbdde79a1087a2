/*
 * Wraps the layout_play_view layout, giving typed access to its RelativeLayout root and one
 * MyTextureView child; inflate creates the tree and bind resolves the child, throwing unless it is
 * present.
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
import com.talrivex.huasheng.widget.myview.MyTextureView;

/**
 * A view binding class for the layout 'layout_play_view.xml'.<p>
 *
 * <b>Source:</b>
 * <pre>
 * layout/layout_play_view.xml
 * </pre>
 */
public final class LayoutPlayViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextureView playView;

  private LayoutPlayViewBinding(@NonNull RelativeLayout rootView,
                                @NonNull MyTextureView playView) {
    this.rootView = rootView;
    this.playView = playView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayViewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the new root rather than the parent, whose
    // layout params still apply; the addView below attaches it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      // With one lookup the labelled block still serves: a null result breaks out with id set to
      // play_view, and the error names it in package:id/play_view form; a root that is not a
      // RelativeLayout fails at the cast instead.
      id = R.id.play_view;
      MyTextureView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      return new LayoutPlayViewBinding((RelativeLayout) rootView, playView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
