/*
 * Binds the layout for this screen to typed fields: its root RelativeLayout, three LinearLayouts
 * and four TextViews. inflate creates the view tree and hands it to bind, which looks up the seven
 * children in a fixed order and constructs the binding only when none is missing. A missing child
 * ends bind with a NullPointerException that names the first id not found, so later ids are never
 * checked.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivex.huasheng.R;

public final class ActivityPreparePregnancyInitBinding implements ViewBinding {
  /**
   * The view getRoot returns; it is the same object passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final LinearLayout llMenstruationCycle;

  @NonNull
  public final LinearLayout llMenstruationDays;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvMenstruationCycle;

  @NonNull
  public final TextView tvMenstruationDays;

  @NonNull
  public final TextView tvStart;

  /**
   * Reachable only through bind, so each child argument has already passed a null check.
   */
  private ActivityPreparePregnancyInitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLast, @NonNull LinearLayout llMenstruationCycle,
      @NonNull LinearLayout llMenstruationDays, @NonNull TextView tvLast,
      @NonNull TextView tvMenstruationCycle, @NonNull TextView tvMenstruationDays,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.llLast = llLast;
    this.llMenstruationCycle = llMenstruationCycle;
    this.llMenstruationDays = llMenstruationDays;
    this.tvLast = tvLast;
    this.tvMenstruationCycle = tvMenstruationCycle;
    this.tvMenstruationDays = tvMenstruationDays;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreparePregnancyInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false: nothing is attached and no
    // parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreparePregnancyInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the root; addView then attaches it only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_prepare_pregnancy_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreparePregnancyInitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can report which view is missing.
    int id;
    // The block exits early on the first null; if ll_last and ll_menstruation_cycle are found but
    // ll_menstruation_days is not, id is left as R.id.ll_menstruation_days for the message below.
    missingId: {
      id = R.id.ll_last;
      LinearLayout llLast = ViewBindings.findChildViewById(rootView, id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.ll_menstruation_cycle;
      LinearLayout llMenstruationCycle = ViewBindings.findChildViewById(rootView, id);
      if (llMenstruationCycle == null) {
        break missingId;
      }

      id = R.id.ll_menstruation_days;
      LinearLayout llMenstruationDays = ViewBindings.findChildViewById(rootView, id);
      if (llMenstruationDays == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_menstruation_cycle;
      TextView tvMenstruationCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationCycle == null) {
        break missingId;
      }

      id = R.id.tv_menstruation_days;
      TextView tvMenstruationDays = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationDays == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      return new ActivityPreparePregnancyInitBinding((RelativeLayout) rootView, llLast,
          llMenstruationCycle, llMenstruationDays, tvLast, tvMenstruationCycle, tvMenstruationDays,
          tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
