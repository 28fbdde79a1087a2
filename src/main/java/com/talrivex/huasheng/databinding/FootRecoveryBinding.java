/*
 * Inflates or wraps the foot_recovery layout and holds its root LinearLayout plus one ImageView
 * and two TextViews found by id. inflate builds the view tree and hands it to bind. bind looks the
 * three children up in a fixed order. It either returns a binding holding all of them or throws,
 * naming the first id it did not find.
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

public final class FootRecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as an ImageView: bind assigns the tv_sport_name lookup to this type, so that view must be
   * an ImageView or a subclass, or a ClassCastException follows.
   */
  @NonNull
  public final ImageView tvSportName;

  @NonNull
  public final TextView tvSportTime;

  @NonNull
  public final TextView tvType;

  private FootRecoveryBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvSportName,
      @NonNull TextView tvSportTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvSportName = tvSportName;
    this.tvSportTime = tvSportTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.foot_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootRecoveryBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Every successful lookup falls through to the return, and any null one breaks out with id
    // still set, so only the first absent view is reported. For example, if tv_sport_time is
    // missing, the message ends in id/tv_sport_time.
    missingId: {
      id = R.id.tv_sport_name;
      ImageView tvSportName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportName == null) {
        break missingId;
      }

      id = R.id.tv_sport_time;
      TextView tvSportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new FootRecoveryBinding((LinearLayout) rootView, tvSportName, tvSportTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
