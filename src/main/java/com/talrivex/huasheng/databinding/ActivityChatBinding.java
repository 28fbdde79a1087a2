/*
 * Binds activity_chat: a LinearLayout root holding one MyChatView under view_chat. inflate builds
 * the layout and passes it to bind, which checks the single id and throws NullPointerException
 * naming it when the view is absent.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.widget.myview.MyChatView;

/**
 * Binding for activity_chat.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyChatView viewChat;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull MyChatView viewChat) {
    this.rootView = rootView;
    this.viewChat = viewChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand gives bind the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_chat;
      // The MyChatView type must match the layout's element under view_chat, or the assignment
      // throws ClassCastException.
      MyChatView viewChat = ViewBindings.findChildViewById(rootView, id);
      if (viewChat == null) {
        break missingId;
      }

      return new ActivityChatBinding((LinearLayout) rootView, viewChat);
    }
    // Reached only through the break, when id still holds R.id.view_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
