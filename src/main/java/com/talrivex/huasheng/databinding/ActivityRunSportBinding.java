/*
 * Binds the run-sport layout: a root RelativeLayout plus sixteen children, namely one
 * LinearLayout, five RelativeLayouts, a RunProgressVIew and nine TextViews. Each inflate overload
 * ends in bind, which fetches those children by id in a fixed sequence and creates the binding
 * only if all of them exist. The first missing one stops the sequence and becomes the id named in
 * a NullPointerException; the rest are not checked. The binding holds final references and no
 * other state.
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
import com.talrivex.huasheng.widget.myview.RunProgressVIew;

public final class ActivityRunSportBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the argument to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPauseState;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final RelativeLayout rlExitWindow;

  @NonNull
  public final RelativeLayout rlPause;

  @NonNull
  public final RelativeLayout rlRestart;

  @NonNull
  public final RelativeLayout rlStart;

  /**
   * The view under R.id.rpv_finsh must be a RunProgressVIew or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RunProgressVIew rpvFinsh;

  @NonNull
  public final TextView tvCancelExit;

  @NonNull
  public final TextView tvConfirmExit;

  @NonNull
  public final TextView tvEasy;

  @NonNull
  public final TextView tvHard;

  @NonNull
  public final TextView tvIndex1;

  @NonNull
  public final TextView tvNoTime;

  @NonNull
  public final TextView tvNotLike;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTime;

  /**
   * Private and called only from bind, with the sixteen children in the same order as the lookups.
   */
  private ActivityRunSportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPauseState, @NonNull RelativeLayout rlEnd,
      @NonNull RelativeLayout rlExitWindow, @NonNull RelativeLayout rlPause,
      @NonNull RelativeLayout rlRestart, @NonNull RelativeLayout rlStart,
      @NonNull RunProgressVIew rpvFinsh, @NonNull TextView tvCancelExit,
      @NonNull TextView tvConfirmExit, @NonNull TextView tvEasy, @NonNull TextView tvHard,
      @NonNull TextView tvIndex1, @NonNull TextView tvNoTime, @NonNull TextView tvNotLike,
      @NonNull TextView tvRate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llPauseState = llPauseState;
    this.rlEnd = rlEnd;
    this.rlExitWindow = rlExitWindow;
    this.rlPause = rlPause;
    this.rlRestart = rlRestart;
    this.rlStart = rlStart;
    this.rpvFinsh = rpvFinsh;
    this.tvCancelExit = tvCancelExit;
    this.tvConfirmExit = tvConfirmExit;
    this.tvEasy = tvEasy;
    this.tvHard = tvHard;
    this.tvIndex1 = tvIndex1;
    this.tvNoTime = tvNoTime;
    this.tvNotLike = tvNotLike;
    this.tvRate = tvRate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to insert getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only informs the root's layout params, and the
    // addView below attaches on request, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_run_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunSportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can report which view is missing.
    int id;
    // id always holds the lookup last attempted; for example, if the first six views exist but
    // rpv_finsh does not, control breaks with id equal to R.id.rpv_finsh and the nine later
    // lookups never run.
    missingId: {
      id = R.id.ll_pause_state;
      LinearLayout llPauseState = ViewBindings.findChildViewById(rootView, id);
      if (llPauseState == null) {
        break missingId;
      }

      id = R.id.rl_end;
      RelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.rl_exit_window;
      RelativeLayout rlExitWindow = ViewBindings.findChildViewById(rootView, id);
      if (rlExitWindow == null) {
        break missingId;
      }

      id = R.id.rl_pause;
      RelativeLayout rlPause = ViewBindings.findChildViewById(rootView, id);
      if (rlPause == null) {
        break missingId;
      }

      id = R.id.rl_restart;
      RelativeLayout rlRestart = ViewBindings.findChildViewById(rootView, id);
      if (rlRestart == null) {
        break missingId;
      }

      id = R.id.rl_start;
      RelativeLayout rlStart = ViewBindings.findChildViewById(rootView, id);
      if (rlStart == null) {
        break missingId;
      }

      id = R.id.rpv_finsh;
      RunProgressVIew rpvFinsh = ViewBindings.findChildViewById(rootView, id);
      if (rpvFinsh == null) {
        break missingId;
      }

      id = R.id.tv_cancel_exit;
      TextView tvCancelExit = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelExit == null) {
        break missingId;
      }

      id = R.id.tv_confirm_exit;
      TextView tvConfirmExit = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmExit == null) {
        break missingId;
      }

      id = R.id.tv_easy;
      TextView tvEasy = ViewBindings.findChildViewById(rootView, id);
      if (tvEasy == null) {
        break missingId;
      }

      id = R.id.tv_hard;
      TextView tvHard = ViewBindings.findChildViewById(rootView, id);
      if (tvHard == null) {
        break missingId;
      }

      // The resource name is tv_index_1 while the field is tvIndex1; search the layout by the
      // former.
      id = R.id.tv_index_1;
      TextView tvIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex1 == null) {
        break missingId;
      }

      id = R.id.tv_no_time;
      TextView tvNoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTime == null) {
        break missingId;
      }

      id = R.id.tv_not_like;
      TextView tvNotLike = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLike == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups returned non-null, so every public field is non-null as
      // annotated.
      return new ActivityRunSportBinding((RelativeLayout) rootView, llPauseState, rlEnd,
          rlExitWindow, rlPause, rlRestart, rlStart, rpvFinsh, tvCancelExit, tvConfirmExit, tvEasy,
          tvHard, tvIndex1, tvNoTime, tvNotLike, tvRate, tvTime);
    }
    // Turns the saved int id into its resource name so the message points to the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
