/*
 * Binds the fragment_home layout: a root LinearLayout and 40 descendants found by id. These
 * include a Banner, a ViewPager2, a SmartRefreshLayout, a TabLayout, four HomePlanView views, one
 * TextSwitchView and 19 TextViews. inflate creates the tree and passes it to bind, which looks up
 * each child in declaration order and stops at the first absent one with an exception naming it.
 * Only a full set produces a binding, so callers can use any public field without null checks, and
 * the fields never change afterwards.
 */
package com.talrivex.huasheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.widget.myview.HomePlanView;
import com.talrivex.huasheng.widget.myview.TextSwitchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Every field is final and assigned once in the private constructor, so a binding always refers to
 * one inflated tree; inflating again needs a new binding.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters, lookups in bind and the final constructor call all keep the
   * same alphabetical order of names. A new view must be inserted at the matching place in all
   * four.
   */
  @NonNull
  public final Banner bnTop;

  @NonNull
  public final CardView cvModule;

  /**
   * Four fields share the HomePlanView type, so bind tells them apart only by id: hpv_food,
   * hpv_kang_fu, hpv_kang_zu and hpv_you_yang. Swapping two of these ids in the layout would swap
   * the fields without any error.
   */
  @NonNull
  public final HomePlanView hpvFood;

  @NonNull
  public final HomePlanView hpvKangFu;

  @NonNull
  public final HomePlanView hpvKangZu;

  @NonNull
  public final HomePlanView hpvYouYang;

  @NonNull
  public final ImageView ivBabyState;

  @NonNull
  public final LinearLayout llModeName;

  @NonNull
  public final LinearLayout llPostpartum;

  @NonNull
  public final LinearLayout llPregnancy;

  @NonNull
  public final LinearLayout llPrepare;

  @NonNull
  public final LinearLayout llTopPostpartum;

  @NonNull
  public final LinearLayout llTopPrepare;

  /**
   * The three RelativeLayout fields are looked up as RelativeLayout, so changing any of those
   * containers in the layout to another ViewGroup type makes bind throw a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlBaomu;

  @NonNull
  public final RelativeLayout rlQingxu;

  @NonNull
  public final RelativeLayout rlTijian;

  @NonNull
  public final RecyclerView rvModule;

  @NonNull
  public final SmartRefreshLayout srlData;

  @NonNull
  public final TabLayout tabInformation;

  /**
   * TextSwitchView comes from the app's widget.myview package; bind only requires the tsv_search
   * view to be of that type.
   */
  @NonNull
  public final TextSwitchView tsvSearch;

  @NonNull
  public final TextView tvBabyChange;

  @NonNull
  public final TextView tvBabyHeight;

  @NonNull
  public final TextView tvBabyWeight;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateDes;

  @NonNull
  public final TextView tvDtc;

  @NonNull
  public final TextView tvJingqirili;

  @NonNull
  public final TextView tvModeName;

  @NonNull
  public final TextView tvMotherWeight;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPercentState;

  @NonNull
  public final TextView tvPostpartum;

  @NonNull
  public final TextView tvPregnancyDate;

  @NonNull
  public final TextView tvPregnancyState;

  @NonNull
  public final TextView tvPrepareDay;

  @NonNull
  public final TextView tvPrepareIng;

  @NonNull
  public final TextView tvReadyPostpartumDate;

  @NonNull
  public final TextView tvYunzhouChange;

  @NonNull
  public final ViewPager2 vpNews;

  /**
   * Takes 41 references by position, and many share a type: 19 TextViews, and seven LinearLayouts
   * counting the root. An argument out of place therefore still compiles and silently binds the
   * wrong view. The order must match the call at the end of bind.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner bnTop,
      @NonNull CardView cvModule, @NonNull HomePlanView hpvFood, @NonNull HomePlanView hpvKangFu,
      @NonNull HomePlanView hpvKangZu, @NonNull HomePlanView hpvYouYang,
      @NonNull ImageView ivBabyState, @NonNull LinearLayout llModeName,
      @NonNull LinearLayout llPostpartum, @NonNull LinearLayout llPregnancy,
      @NonNull LinearLayout llPrepare, @NonNull LinearLayout llTopPostpartum,
      @NonNull LinearLayout llTopPrepare, @NonNull RelativeLayout rlBaomu,
      @NonNull RelativeLayout rlQingxu, @NonNull RelativeLayout rlTijian,
      @NonNull RecyclerView rvModule, @NonNull SmartRefreshLayout srlData,
      @NonNull TabLayout tabInformation, @NonNull TextSwitchView tsvSearch,
      @NonNull TextView tvBabyChange, @NonNull TextView tvBabyHeight,
      @NonNull TextView tvBabyWeight, @NonNull TextView tvChange, @NonNull TextView tvDate,
      @NonNull TextView tvDateDes, @NonNull TextView tvDtc, @NonNull TextView tvJingqirili,
      @NonNull TextView tvModeName, @NonNull TextView tvMotherWeight, @NonNull TextView tvPercent,
      @NonNull TextView tvPercentState, @NonNull TextView tvPostpartum,
      @NonNull TextView tvPregnancyDate, @NonNull TextView tvPregnancyState,
      @NonNull TextView tvPrepareDay, @NonNull TextView tvPrepareIng,
      @NonNull TextView tvReadyPostpartumDate, @NonNull TextView tvYunzhouChange,
      @NonNull ViewPager2 vpNews) {
    this.rootView = rootView;
    this.bnTop = bnTop;
    this.cvModule = cvModule;
    this.hpvFood = hpvFood;
    this.hpvKangFu = hpvKangFu;
    this.hpvKangZu = hpvKangZu;
    this.hpvYouYang = hpvYouYang;
    this.ivBabyState = ivBabyState;
    this.llModeName = llModeName;
    this.llPostpartum = llPostpartum;
    this.llPregnancy = llPregnancy;
    this.llPrepare = llPrepare;
    this.llTopPostpartum = llTopPostpartum;
    this.llTopPrepare = llTopPrepare;
    this.rlBaomu = rlBaomu;
    this.rlQingxu = rlQingxu;
    this.rlTijian = rlTijian;
    this.rvModule = rvModule;
    this.srlData = srlData;
    this.tabInformation = tabInformation;
    this.tsvSearch = tsvSearch;
    this.tvBabyChange = tvBabyChange;
    this.tvBabyHeight = tvBabyHeight;
    this.tvBabyWeight = tvBabyWeight;
    this.tvChange = tvChange;
    this.tvDate = tvDate;
    this.tvDateDes = tvDateDes;
    this.tvDtc = tvDtc;
    this.tvJingqirili = tvJingqirili;
    this.tvModeName = tvModeName;
    this.tvMotherWeight = tvMotherWeight;
    this.tvPercent = tvPercent;
    this.tvPercentState = tvPercentState;
    this.tvPostpartum = tvPostpartum;
    this.tvPregnancyDate = tvPregnancyDate;
    this.tvPregnancyState = tvPregnancyState;
    this.tvPrepareDay = tvPrepareDay;
    this.tvPrepareIng = tvPrepareIng;
    this.tvReadyPostpartumDate = tvReadyPostpartumDate;
    this.tvYunzhouChange = tvYunzhouChange;
    this.vpNews = vpNews;
  }

  /**
   * Narrows the View type declared by ViewBinding to LinearLayout, so callers get LinearLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root returned this way has no parent and no parent-based layout params; the caller must
   * add it to a container for it to show.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, because attaching there would return parent rather than the
    // inflated root that bind needs. addView does the attaching, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the lookups run in field order and the first null ends the search. A layout
   * missing several views reports only the earliest of them, and the next one surfaces on the
   * following run.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bn_top;
      // The generic lookup takes its type from this assignment, so a bn_top view that is not a
      // Banner throws a ClassCastException here instead of reaching the missing-id path.
      Banner bnTop = ViewBindings.findChildViewById(rootView, id);
      if (bnTop == null) {
        break missingId;
      }

      id = R.id.cv_module;
      CardView cvModule = ViewBindings.findChildViewById(rootView, id);
      if (cvModule == null) {
        break missingId;
      }

      id = R.id.hpv_food;
      HomePlanView hpvFood = ViewBindings.findChildViewById(rootView, id);
      if (hpvFood == null) {
        break missingId;
      }

      id = R.id.hpv_kang_fu;
      HomePlanView hpvKangFu = ViewBindings.findChildViewById(rootView, id);
      if (hpvKangFu == null) {
        break missingId;
      }

      // Worked case: if the layout has no hpv_kang_zu, the six lookups from bn_top to hpv_kang_fu
      // succeed. id becomes R.id.hpv_kang_zu here, the check below breaks out, and the message
      // ends in id/hpv_kang_zu.
      id = R.id.hpv_kang_zu;
      HomePlanView hpvKangZu = ViewBindings.findChildViewById(rootView, id);
      if (hpvKangZu == null) {
        break missingId;
      }

      id = R.id.hpv_you_yang;
      HomePlanView hpvYouYang = ViewBindings.findChildViewById(rootView, id);
      if (hpvYouYang == null) {
        break missingId;
      }

      id = R.id.iv_baby_state;
      ImageView ivBabyState = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyState == null) {
        break missingId;
      }

      id = R.id.ll_mode_name;
      LinearLayout llModeName = ViewBindings.findChildViewById(rootView, id);
      if (llModeName == null) {
        break missingId;
      }

      id = R.id.ll_postpartum;
      LinearLayout llPostpartum = ViewBindings.findChildViewById(rootView, id);
      if (llPostpartum == null) {
        break missingId;
      }

      id = R.id.ll_pregnancy;
      LinearLayout llPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (llPregnancy == null) {
        break missingId;
      }

      id = R.id.ll_prepare;
      LinearLayout llPrepare = ViewBindings.findChildViewById(rootView, id);
      if (llPrepare == null) {
        break missingId;
      }

      id = R.id.ll_top_postpartum;
      LinearLayout llTopPostpartum = ViewBindings.findChildViewById(rootView, id);
      if (llTopPostpartum == null) {
        break missingId;
      }

      id = R.id.ll_top_prepare;
      LinearLayout llTopPrepare = ViewBindings.findChildViewById(rootView, id);
      if (llTopPrepare == null) {
        break missingId;
      }

      id = R.id.rl_baomu;
      RelativeLayout rlBaomu = ViewBindings.findChildViewById(rootView, id);
      if (rlBaomu == null) {
        break missingId;
      }

      id = R.id.rl_qingxu;
      RelativeLayout rlQingxu = ViewBindings.findChildViewById(rootView, id);
      if (rlQingxu == null) {
        break missingId;
      }

      id = R.id.rl_tijian;
      RelativeLayout rlTijian = ViewBindings.findChildViewById(rootView, id);
      if (rlTijian == null) {
        break missingId;
      }

      id = R.id.rv_module;
      RecyclerView rvModule = ViewBindings.findChildViewById(rootView, id);
      if (rvModule == null) {
        break missingId;
      }

      id = R.id.srl_data;
      SmartRefreshLayout srlData = ViewBindings.findChildViewById(rootView, id);
      if (srlData == null) {
        break missingId;
      }

      id = R.id.tab_information;
      TabLayout tabInformation = ViewBindings.findChildViewById(rootView, id);
      if (tabInformation == null) {
        break missingId;
      }

      id = R.id.tsv_search;
      TextSwitchView tsvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tsvSearch == null) {
        break missingId;
      }

      // The 19 TextView lookups that follow differ only in id. Because the check is against
      // TextView, a layout view changed to a subclass such as Button still binds, but a change to
      // a non-TextView fails.
      id = R.id.tv_baby_change;
      TextView tvBabyChange = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyChange == null) {
        break missingId;
      }

      id = R.id.tv_baby_height;
      TextView tvBabyHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyHeight == null) {
        break missingId;
      }

      id = R.id.tv_baby_weight;
      TextView tvBabyWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyWeight == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_des;
      TextView tvDateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDes == null) {
        break missingId;
      }

      id = R.id.tv_dtc;
      TextView tvDtc = ViewBindings.findChildViewById(rootView, id);
      if (tvDtc == null) {
        break missingId;
      }

      id = R.id.tv_jingqirili;
      TextView tvJingqirili = ViewBindings.findChildViewById(rootView, id);
      if (tvJingqirili == null) {
        break missingId;
      }

      id = R.id.tv_mode_name;
      TextView tvModeName = ViewBindings.findChildViewById(rootView, id);
      if (tvModeName == null) {
        break missingId;
      }

      id = R.id.tv_mother_weight;
      TextView tvMotherWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvMotherWeight == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_percent_state;
      TextView tvPercentState = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentState == null) {
        break missingId;
      }

      id = R.id.tv_postpartum;
      TextView tvPostpartum = ViewBindings.findChildViewById(rootView, id);
      if (tvPostpartum == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_date;
      TextView tvPregnancyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyDate == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_state;
      TextView tvPregnancyState = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyState == null) {
        break missingId;
      }

      id = R.id.tv_prepare_day;
      TextView tvPrepareDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareDay == null) {
        break missingId;
      }

      id = R.id.tv_prepare_ing;
      TextView tvPrepareIng = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareIng == null) {
        break missingId;
      }

      id = R.id.tv_ready_postpartum_date;
      TextView tvReadyPostpartumDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyPostpartumDate == null) {
        break missingId;
      }

      id = R.id.tv_yunzhou_change;
      TextView tvYunzhouChange = ViewBindings.findChildViewById(rootView, id);
      if (tvYunzhouChange == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all 40 views were found.
      id = R.id.vp_news;
      ViewPager2 vpNews = ViewBindings.findChildViewById(rootView, id);
      if (vpNews == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups. A root of another type
      // throws a ClassCastException even when every child exists.
      return new FragmentHomeBinding((LinearLayout) rootView, bnTop, cvModule, hpvFood, hpvKangFu,
          hpvKangZu, hpvYouYang, ivBabyState, llModeName, llPostpartum, llPregnancy, llPrepare,
          llTopPostpartum, llTopPrepare, rlBaomu, rlQingxu, rlTijian, rvModule, srlData,
          tabInformation, tsvSearch, tvBabyChange, tvBabyHeight, tvBabyWeight, tvChange, tvDate,
          tvDateDes, tvDtc, tvJingqirili, tvModeName, tvMotherWeight, tvPercent, tvPercentState,
          tvPostpartum, tvPregnancyDate, tvPregnancyState, tvPrepareDay, tvPrepareIng,
          tvReadyPostpartumDate, tvYunzhouChange, vpNews);
    }
    // Only reachable through a break, so id here is always the id whose lookup returned null.
    // getResourceName resolves it against the root's resources into package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // If only vp_news is absent, the message is "Missing required view with ID: " followed by a
    // name ending in id/vp_news.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
