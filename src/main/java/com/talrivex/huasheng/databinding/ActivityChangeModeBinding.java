/*
 * Holds typed references to the views of activity_change_mode: a LinearLayout root with nine
 * EditTexts, one ImageView, ten LinearLayouts and fourteen TextViews. inflate builds the layout
 * and hands it to bind. bind looks up each id in turn and constructs the binding only when every
 * view is found; otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrivex.huasheng.R;

/**
 * Binding for activity_change_mode.
 */
public final class ActivityChangeModeBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed LinearLayout because bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the constructor and is non-null, since bind never constructs
   * the object with a view missing.
   */
  @NonNull
  public final EditText etBeforeHeight;

  @NonNull
  public final EditText etBeforeWeight;

  @NonNull
  public final EditText etBloodSugar;

  @NonNull
  public final EditText etDiastolicPressure;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etHipline;

  @NonNull
  public final EditText etSystolicPressure;

  @NonNull
  public final EditText etWaistline;

  @NonNull
  public final EditText etWeight;

  /**
   * The only ImageView; its type must match the layout's element, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivMode;

  /**
   * The LinearLayouts from here through llPrepare follow the same rule: a layout element of
   * another type under the same id fails the cast in bind.
   */
  @NonNull
  public final LinearLayout llBirth;

  @NonNull
  public final LinearLayout llChildFeed;

  @NonNull
  public final LinearLayout llExpected;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final LinearLayout llMenstruationCycle;

  @NonNull
  public final LinearLayout llMenstruationDays;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llPostpartum;

  @NonNull
  public final LinearLayout llPregnant;

  @NonNull
  public final LinearLayout llPrepare;

  /**
   * The fourteen TextViews from here on are alphabetical by id, the same order used for the
   * constructor parameters.
   */
  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvChildFeed;

  @NonNull
  public final TextView tvExpected;

  @NonNull
  public final TextView tvFull0;

  @NonNull
  public final TextView tvFull1;

  @NonNull
  public final TextView tvGirl;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvMenstruationCycle;

  @NonNull
  public final TextView tvMenstruationDays;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvMode0;

  @NonNull
  public final TextView tvMode1;

  /**
   * Private, so only bind creates instances. Many parameters share a type, so passing two of them
   * in swapped order would still compile and bind the wrong views.
   */
  private ActivityChangeModeBinding(@NonNull LinearLayout rootView, @NonNull EditText etBeforeHeight, @NonNull EditText etBeforeWeight, @NonNull EditText etBloodSugar, @NonNull EditText etDiastolicPressure, @NonNull EditText etHeight, @NonNull EditText etHipline, @NonNull EditText etSystolicPressure, @NonNull EditText etWaistline, @NonNull EditText etWeight, @NonNull ImageView ivMode, @NonNull LinearLayout llBirth, @NonNull LinearLayout llChildFeed, @NonNull LinearLayout llExpected, @NonNull LinearLayout llLast, @NonNull LinearLayout llMenstruationCycle, @NonNull LinearLayout llMenstruationDays, @NonNull LinearLayout llMode, @NonNull LinearLayout llPostpartum, @NonNull LinearLayout llPregnant, @NonNull LinearLayout llPrepare, @NonNull TextView tvBirth, @NonNull TextView tvBoy, @NonNull TextView tvCal, @NonNull TextView tvChildFeed, @NonNull TextView tvExpected, @NonNull TextView tvFull0, @NonNull TextView tvFull1, @NonNull TextView tvGirl, @NonNull TextView tvLast, @NonNull TextView tvMenstruationCycle, @NonNull TextView tvMenstruationDays, @NonNull TextView tvMode, @NonNull TextView tvMode0, @NonNull TextView tvMode1) {
    this.rootView = rootView;
    this.etBeforeHeight = etBeforeHeight;
    this.etBeforeWeight = etBeforeWeight;
    this.etBloodSugar = etBloodSugar;
    this.etDiastolicPressure = etDiastolicPressure;
    this.etHeight = etHeight;
    this.etHipline = etHipline;
    this.etSystolicPressure = etSystolicPressure;
    this.etWaistline = etWaistline;
    this.etWeight = etWeight;
    this.ivMode = ivMode;
    this.llBirth = llBirth;
    this.llChildFeed = llChildFeed;
    this.llExpected = llExpected;
    this.llLast = llLast;
    this.llMenstruationCycle = llMenstruationCycle;
    this.llMenstruationDays = llMenstruationDays;
    this.llMode = llMode;
    this.llPostpartum = llPostpartum;
    this.llPregnant = llPregnant;
    this.llPrepare = llPrepare;
    this.tvBirth = tvBirth;
    this.tvBoy = tvBoy;
    this.tvCal = tvCal;
    this.tvChildFeed = tvChildFeed;
    this.tvExpected = tvExpected;
    this.tvFull0 = tvFull0;
    this.tvFull1 = tvFull1;
    this.tvGirl = tvGirl;
    this.tvLast = tvLast;
    this.tvMenstruationCycle = tvMenstruationCycle;
    this.tvMenstruationDays = tvMenstruationDays;
    this.tvMode = tvMode;
    this.tvMode0 = tvMode0;
    this.tvMode1 = tvMode1;
  }

  /**
   * Returns the root as a LinearLayout rather than a plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into layout params
   * until a parent adds it.
   */
  @NonNull
  public static ActivityChangeModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand lets bind receive the layout root; inflating
    // attached would return the parent instead.
    View root = inflater.inflate(R.layout.activity_change_mode, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeModeBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block; the return at its end is the only way
    // out without an exception.
    missingId: {
      id = R.id.et_before_height;
      // ViewBindings.findChildViewById searches below rootView, so the root itself never matches
      // an id.
      EditText etBeforeHeight = ViewBindings.findChildViewById(rootView, id);
      if (etBeforeHeight == null) {
        break missingId;
      }

      id = R.id.et_before_weight;
      EditText etBeforeWeight = ViewBindings.findChildViewById(rootView, id);
      if (etBeforeWeight == null) {
        break missingId;
      }

      id = R.id.et_blood_sugar;
      EditText etBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (etBloodSugar == null) {
        break missingId;
      }

      id = R.id.et_diastolic_pressure;
      EditText etDiastolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (etDiastolicPressure == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first miss: if et_before_height through
      // et_diastolic_pressure exist but et_height does not, id equals R.id.et_height at the break
      // and the message names it.
      id = R.id.et_height;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_hipline;
      EditText etHipline = ViewBindings.findChildViewById(rootView, id);
      if (etHipline == null) {
        break missingId;
      }

      id = R.id.et_systolic_pressure;
      EditText etSystolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (etSystolicPressure == null) {
        break missingId;
      }

      id = R.id.et_waistline;
      EditText etWaistline = ViewBindings.findChildViewById(rootView, id);
      if (etWaistline == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      // The same generic lookup yields an ImageView here, with the type taken from the variable.
      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      // The LinearLayout lookups begin here; a null result means the layout has no view with that
      // id, not that the view is hidden.
      id = R.id.ll_birth;
      LinearLayout llBirth = ViewBindings.findChildViewById(rootView, id);
      if (llBirth == null) {
        break missingId;
      }

      id = R.id.ll_child_feed;
      LinearLayout llChildFeed = ViewBindings.findChildViewById(rootView, id);
      if (llChildFeed == null) {
        break missingId;
      }

      id = R.id.ll_expected;
      LinearLayout llExpected = ViewBindings.findChildViewById(rootView, id);
      if (llExpected == null) {
        break missingId;
      }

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

      id = R.id.ll_mode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.ll_postpartum;
      LinearLayout llPostpartum = ViewBindings.findChildViewById(rootView, id);
      if (llPostpartum == null) {
        break missingId;
      }

      id = R.id.ll_pregnant;
      LinearLayout llPregnant = ViewBindings.findChildViewById(rootView, id);
      if (llPregnant == null) {
        break missingId;
      }

      id = R.id.ll_prepare;
      LinearLayout llPrepare = ViewBindings.findChildViewById(rootView, id);
      if (llPrepare == null) {
        break missingId;
      }

      // The TextView lookups begin here and run to tv_mode_1.
      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_boy;
      TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_child_feed;
      TextView tvChildFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvChildFeed == null) {
        break missingId;
      }

      id = R.id.tv_expected;
      TextView tvExpected = ViewBindings.findChildViewById(rootView, id);
      if (tvExpected == null) {
        break missingId;
      }

      id = R.id.tv_full_0;
      TextView tvFull0 = ViewBindings.findChildViewById(rootView, id);
      if (tvFull0 == null) {
        break missingId;
      }

      id = R.id.tv_full_1;
      TextView tvFull1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFull1 == null) {
        break missingId;
      }

      id = R.id.tv_girl;
      TextView tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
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

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_mode_0;
      TextView tvMode0 = ViewBindings.findChildViewById(rootView, id);
      if (tvMode0 == null) {
        break missingId;
      }

      // The last lookup; getting past it means all thirty-four views exist.
      id = R.id.tv_mode_1;
      TextView tvMode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMode1 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds; binding a view whose
      // root is another type throws ClassCastException here.
      return new ActivityChangeModeBinding((LinearLayout) rootView, etBeforeHeight, etBeforeWeight, etBloodSugar, etDiastolicPressure, etHeight, etHipline, etSystolicPressure, etWaistline, etWeight, ivMode, llBirth, llChildFeed, llExpected, llLast, llMenstruationCycle, llMenstruationDays, llMode, llPostpartum, llPregnant, llPrepare, tvBirth, tvBoy, tvCal, tvChildFeed, tvExpected, tvFull0, tvFull1, tvGirl, tvLast, tvMenstruationCycle, tvMenstruationDays, tvMode, tvMode0, tvMode1);
    }
    // getResourceName gives the full form, e.g. "com.talrivex.huasheng:id/et_height", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
