/*
 * Shows a plan screen with three tabs (sport, nutrition and recovery), each pairing a plan summary
 * card with a short list of courses or articles. initView wires up the clicks and tabs. Every
 * onResume and pull-to-refresh runs getData, which reloads the stored user and asks PlanPresenter
 * for order status, special courses and two article pages. The presenter answers through the
 * ViewImpl callbacks: getOrderStatus shows or hides the plan layout and, only when an order and a
 * day plan both exist, requests food and sport data, whose callbacks fill the cards. selectType is
 * shared state: the tab listener writes it, and setPlanTypeView and the click handlers read it.
 */
package com.talrivex.huasheng.ui.main.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseFragment;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityPlanBinding;
import com.talrivex.huasheng.inter.DialogListener;
import com.talrivex.huasheng.ui.h5.CommonWebctivity;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.main.adapter.ClassroomArticleAdapter;
import com.talrivex.huasheng.ui.main.adapter.SpecialClassAdapter;
import com.talrivex.huasheng.ui.main.bean.HomeDataBean;
import com.talrivex.huasheng.ui.main.bean.SpecialClassBean;
import com.talrivex.huasheng.ui.plan.bean.PlanFoodData;
import com.talrivex.huasheng.ui.plan.bean.SportBean;
import com.talrivex.huasheng.ui.plan.contract.PlanContract;
import com.talrivex.huasheng.ui.plan.presenter.PlanPresenter;
import com.talrivex.huasheng.widget.dialog.AddRecoveryDialog;
import com.talrivex.huasheng.widget.itemdecoration.CommonItemDecoration;
import com.talrivex.huasheng.widget.myview.SportView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanFragment extends BaseFragment<ActivityPlanBinding, PlanPresenter> implements PlanContract.ViewImpl, View.OnClickListener {

    @Override
    public ActivityPlanBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ActivityPlanBinding.inflate(inflater);
    }

    /**
     * Sport entries (types 1 and 2) kept by getSportSuccess and turned into cards by setSportView;
     * both lists are cleared on every sport response, so refreshes never duplicate cards.
     */
    List<SportBean.ListBean> sportList = new ArrayList<>();
    /**
     * Every entry of any other type that has a programme list; setRecoveryView renders these after
     * its add tile.
     */
    List<SportBean.ListBean> recoveryList = new ArrayList<>();
    int selectType = 0;//0：运动，1：营养，2：康复
    /**
     * Read from the order-status response; toDetail sends a user whose value is 1 to the
     * customization page even when they are not a VIP.
     */
    int isNew = 0;
    /**
     * Set to 1 when the user has an order; optInt leaves it 0 when the key is missing, which is
     * treated as no order.
     */
    int havePlan = 0;
    int haveDayPlan = 0;
    /**
     * Parsed from the JSON stored under USER_INFO in the USER preferences; getData re-reads it so
     * VIP state and current mode changes made elsewhere are picked up.
     */
    UserBean userBean;

    @Override
    protected void initView() {
        // The presenter must be attached before any request, because getData from onResume and the
        // refresh listener calls it.
        mPresenter = new PlanPresenter();
        mPresenter.attachView(this);
        userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        // Bundle.getInt returns 0 when the page key is absent, so the sport tab is the default.
        selectType = getArguments().getInt("page");
        mBinding.tvPlanTitle.setOnClickListener(this);
        mBinding.tvLookMore.setOnClickListener(this);
        mBinding.inRecovery.tvAdd.setOnClickListener(this);
        mBinding.tvStartCustom.setOnClickListener(this);
        setTopTab();
        // Pull-to-refresh reloads the same data as onResume; load-more is disabled because each
        // list is fixed at three random items.
        mBinding.srlMain.setOnRefreshListener(refreshLayout -> getData());
        mBinding.srlMain.setEnableLoadMore(false);
    }

    private void setTopTab() {
        mBinding.tabReal.addTab(mBinding.tabReal.newTab().setText("运动"));
        mBinding.tabReal.addTab(mBinding.tabReal.newTab().setText("营养"));
        mBinding.tabReal.addTab(mBinding.tabReal.newTab().setText("康复"));
        mBinding.tabReal.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0, 1 and 2 match the selectType codes, so the position is stored
                // directly.
                selectType = tab.getPosition();
                setPlanTypeView();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mBinding.tvPlanTitle.setText(getResources().getString(R.string.week_plan));
        // TabLayout already selects the first tab added, so when selectType is 0 this selection
        // fires no onTabSelected callback; the explicit setPlanTypeView call below covers that
        // case.
        mBinding.tabReal.selectTab(mBinding.tabReal.getTabAt(selectType));
        setPlanTypeView();
    }

    private void setPlanTypeView() {
        // Every section is hidden first, so only the one the switch shows stays visible; any
        // selectType outside 0..2 leaves all of them hidden.
        mBinding.inFood.getRoot().setVisibility(View.GONE);
        mBinding.inSport.getRoot().setVisibility(View.GONE);
        mBinding.inRecovery.getRoot().setVisibility(View.GONE);
        mBinding.rvArticleRecovery.setVisibility(View.GONE);
        mBinding.rvSpecial.setVisibility(View.GONE);
        mBinding.rvArticleFood.setVisibility(View.GONE);
        switch (selectType) {
            case 0:
                mBinding.inSport.getRoot().setVisibility(View.VISIBLE);
                mBinding.tvPlanTitle.setText(getResources().getString(R.string.week_plan));
                mBinding.rvSpecial.setVisibility(View.VISIBLE);
                mBinding.tvClassTitle.setText("特色课程");
                break;
            case 1:
                mBinding.inFood.getRoot().setVisibility(View.VISIBLE);
                mBinding.tvPlanTitle.setText(getResources().getString(R.string.all_plan));
                mBinding.rvArticleFood.setVisibility(View.VISIBLE);
                mBinding.tvClassTitle.setText("营养课堂");
                break;
            case 2:
                mBinding.inRecovery.getRoot().setVisibility(View.VISIBLE);
                mBinding.tvPlanTitle.setText(getResources().getString(R.string.week_plan));
                mBinding.rvArticleRecovery.setVisibility(View.VISIBLE);
                mBinding.tvClassTitle.setText("康复课堂");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        // The refresh indicator is stopped here, as soon as the requests are sent, not when their
        // responses arrive.
        mBinding.srlMain.finishRefresh();
        // The order status drives the rest: getOrderStatus requests food and sport data only when
        // an order and a day plan both exist.
        mPresenter.isCanOrder();
        mPresenter.getSpecialList();
        JSONObject param = new JSONObject();
        try {
            param.put("pageIndex", "1");
            param.put("pageSize", "10");
            param.put("type", "nutrition");
            // The body is serialized now, so changing type to recovery below does not alter this
            // first request.
            RequestBody requestBody = RequestBody.Companion.create(param.toString(), Constant.TYPE_JSON);
            // The trailing 1 and 2 come back as getPage's type: 1 fills the nutrition article list
            // and any other value fills the recovery list.
            mPresenter.findByPage(requestBody,1);
            param.put("type", "recovery");
            mPresenter.findByPage(RequestBody.Companion.create(param.toString(), Constant.TYPE_JSON),2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSportSuccess(SportBean bean) {
        // Statistics are written only for a non-null bean, but the lists below are still cleared
        // and both views rebuilt, so a null response shows the empty rest state.
        if (bean != null) {
            mBinding.inSport.tvClockProcess.setText(bean.getAverageEnergy() + "");
            mBinding.inSport.tvCompleteProcess.setText(bean.getTotalSportTime());
            mBinding.inRecovery.tvCompleteProcess.setText(bean.getFinishPercent() + "");
            mBinding.inRecovery.tvClockProcess.setText(bean.getCardCountTotal() + "");
        }

        sportList.clear();
        recoveryList.clear();
        if (bean != null && bean.getList() != null) {
            for (SportBean.ListBean sportData : bean.getList()) {
                // Entries with a null or empty programme list are dropped from both lists, so they
                // never produce a card.
                if (sportData.getProgrammeList() != null && sportData.getProgrammeList().size() > 0) {
                    // For example, entries of types 1, 2 and 3 become two sport cards and one
                    // recovery card.
                    if (sportData.getType() == 1 || sportData.getType() == 2) {
                        sportList.add(sportData);
                    } else {
                        recoveryList.add(sportData);
                    }
                }
            }
        }
        setSportView();
        setRecoveryView();
    }

    @Override
    public void getFoodDataSuccess(PlanFoodData data) {
        if (data != null) {
            // The complete image is handed to the meal view before its meals are set.
            mBinding.inFood.mvMeal.setIvComplete(mBinding.inFood.ivMealsComplete);
            mBinding.inFood.mvProgress.setTotal(data.getRecommdIngest());
            mBinding.inFood.mvProgress.setProgress(data.getIngest());
            mBinding.inFood.tvAdviceIngestion.setText(data.getRecommdIngest() + "");
            mBinding.inFood.tvCompleteProcess.setText(data.getCheackIn() + "");
            mBinding.inFood.tvClockProcess.setText(data.getAverageDailyIntake() + "");
            // Reverses the response's own list in place, so the meal view gets the meals in the
            // opposite order to how they were received.
            Collections.reverse(data.getFoodRecipeList());
            mBinding.inFood.mvMeal.setMealsBeans(data.getFoodRecipeList());
        }
    }

    @Override
    public void getSpecialSuccess(List<SpecialClassBean> list) {
        // A new adapter and layout manager are built on each response, which replaces whatever the
        // list showed before.
        SpecialClassAdapter specialClassAdapter = new SpecialClassAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvSpecial.setLayoutManager(linearLayoutManager);
        mBinding.rvSpecial.setAdapter(specialClassAdapter);
        //随机获取三条数据请求
        List<SpecialClassBean> backData = new ArrayList<>();
        // With more than three courses, three distinct ones are chosen at random and removed from
        // the given list. With three or fewer, all of them are shown in their received order.
        if (list.size() > 3) {
            getRandom(list, backData);
        } else {
            backData.addAll(list);
        }
        specialClassAdapter.setNewInstance(backData);
        specialClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SpecialClassBean item = specialClassAdapter.getData().get(position);
                // The presenter turns the course id into the params string that WebActivity reads.
                String params = mPresenter.getSpecialItemParams(item.getId());
                startActivity(new Intent(getActivity(), WebActivity.class).putExtra("params", params));
            }
        });
        specialClassAdapter.notifyDataSetChanged();
    }

    @Override
    public void getOrderStatus(Object msg) {
        try {
            // The response object is round-tripped through Gson into org.json so the flags can be
            // read with optInt, which yields 0 for missing or non-numeric fields.
            JSONObject jsonObject = new JSONObject(GsonUtils.toJson(msg));
            isNew = jsonObject.optInt("isNew");
            havePlan = jsonObject.optInt("havePlan");
            haveDayPlan = jsonObject.optInt("haveDayPlan");
            if (havePlan == 1) {//有订单
                if (haveDayPlan == 1) {//有每日方案
                    mBinding.layoutHasPlan.setVisibility(View.VISIBLE);
                    mBinding.rlNoPlan.setVisibility(View.GONE);
                    Date now = new Date();
                    // Today's date in yyyy-MM-dd form selects which day's sport plan to load.
                    String nowDate = TimeUtils.date2String(now, "yyyy-MM-dd");
                    mPresenter.getFoodData();
                    mPresenter.getSportPlan(nowDate);
                } else {//没有每日方案
                    mBinding.layoutHasPlan.setVisibility(View.GONE);
                    mBinding.rlNoPlan.setVisibility(View.VISIBLE);
                    mBinding.rlTomorrowNoPlan.setVisibility(View.GONE);
                    // With an order but no plan for today, the no-plan area shows the text for an
                    // existing order instead of the start-custom block.
                    mBinding.tvTomorrowHasPlan.setVisibility(View.VISIBLE);
                }
            } else {//无订单
                mBinding.layoutHasPlan.setVisibility(View.GONE);
                mBinding.rlNoPlan.setVisibility(View.VISIBLE);
                mBinding.rlTomorrowNoPlan.setVisibility(View.VISIBLE);
                mBinding.tvTomorrowHasPlan.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void toDetail() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        JSONObject jsonObject = new JSONObject();
        // The VIP page is chosen when the user has no extension data or isVip is not 1, and isNew
        // is not 1. For example, isVip 0 with isNew 1 goes to the customization page.
        if ((userBean.getUserExtensionDto() == null
                || userBean.getUserExtensionDto().getIsVip() != 1)
                && isNew != 1) {
            try {
                jsonObject.put("URL", "vip");
                jsonObject.put("showNav", "0");
                jsonObject.put("navType", "0");
                jsonObject.put("bgColor", "#ffffff");
                jsonObject.put("titleText", "vip");
                jsonObject.put("textColor", "#3d3d3d");
                jsonObject.put("leftIcon", "2");
                jsonObject.put("goBack", "1");
                jsonObject.put("rightIcon", "0");
                jsonObject.put("rightText", "消费明细");
                jsonObject.put("params", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                jsonObject.put("URL", "perfectInformation");
                jsonObject.put("showNav", "0");
                jsonObject.put("navType", "0");
                jsonObject.put("bgColor", "#ffffff");
                jsonObject.put("titleText", "定制个性方案");
                jsonObject.put("textColor", "#3d3d3d");
                jsonObject.put("leftIcon", "2");
                jsonObject.put("goBack", "1");
                jsonObject.put("rightIcon", "0");
                jsonObject.put("rightText", "");
                jsonObject.put("params", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // WebActivity receives the whole configuration as one JSON string under the params extra.
        intent.putExtra("params", jsonObject.toString());
        startActivity(intent);
    }

    @Override
    public void getPage(List<HomeDataBean.ClassroomArticleBean> list, int type) {
        // A null list leaves both article lists as they were.
        if (list != null) {
            List<HomeDataBean.ClassroomArticleBean> backData = new ArrayList<>();
            if (list.size() > 3) {
                // getRandom removes the three picks from the list passed in, so the caller's list
                // shrinks by three.
                getRandom(list, backData);
            } else {
                backData.addAll(list);
            }
            if (type == 1) {
                ClassroomArticleAdapter classroomArticleAdapter = new ClassroomArticleAdapter();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                CommonItemDecoration commonItemDecoration = new CommonItemDecoration(getActivity());
                commonItemDecoration.setDividerHeight(SizeUtils.dp2px(1));
                commonItemDecoration.setColor(R.color.ededed);
                // The divider is added only when the list has none, so repeated refreshes from
                // onResume or pull-to-refresh do not stack dividers.
                if (mBinding.rvArticleFood.getItemDecorationCount() == 0) {
                    mBinding.rvArticleFood.addItemDecoration(commonItemDecoration);
                }
                mBinding.rvArticleFood.setLayoutManager(linearLayoutManager);
                mBinding.rvArticleFood.setAdapter(classroomArticleAdapter);
                classroomArticleAdapter.setNewInstance(backData);
                classroomArticleAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), CommonWebctivity.class);
                        // The click reads backData, the same list the adapter displays, so the
                        // position maps to the tapped article.
                        intent.putExtra("url", backData.get(position).getUrl());
                        intent.putExtra("title", "");
                        getActivity().startActivity(intent);
                    }
                });
            } else {
                ClassroomArticleAdapter classroomArticleAdapter = new ClassroomArticleAdapter();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                CommonItemDecoration commonItemDecoration = new CommonItemDecoration(getActivity());
                commonItemDecoration.setDividerHeight(SizeUtils.dp2px(1));
                commonItemDecoration.setColor(R.color.ededed);
                // Same guard as for the nutrition list: at most one divider decoration on the
                // recovery list.
                if (mBinding.rvArticleRecovery.getItemDecorationCount() == 0) {
                    mBinding.rvArticleRecovery.addItemDecoration(commonItemDecoration);
                }
                mBinding.rvArticleRecovery.setLayoutManager(linearLayoutManager);
                mBinding.rvArticleRecovery.setAdapter(classroomArticleAdapter);
                classroomArticleAdapter.setNewInstance(backData);
                classroomArticleAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), CommonWebctivity.class);
                        intent.putExtra("url", backData.get(position).getUrl());
                        intent.putExtra("title", "");
                        getActivity().startActivity(intent);
                    }
                });
            }
        }
    }

    private void setSportView() {
        // Old cards are removed before the mode check, so switching into mode 1 also clears cards
        // left from an earlier response.
        mBinding.inSport.llSport.removeAllViews();
        // When currentMode is 1, only the no-sport notice is shown and the plan list is skipped
        // entirely.
        if (userBean != null && userBean.getUserExtensionDto() != null
                && userBean.getUserExtensionDto().getCurrentMode() == 1) {
            mBinding.inSport.rlPregnancyNoSport.setVisibility(View.VISIBLE);
            mBinding.inSport.llNotPrepare.setVisibility(View.GONE);
            return;
        } else {
            mBinding.inSport.rlPregnancyNoSport.setVisibility(View.GONE);
            mBinding.inSport.llNotPrepare.setVisibility(View.VISIBLE);
        }
        // An empty list shows the rest state instead of the scrolling card row.
        if (sportList != null && sportList.size() > 0) {
            mBinding.inSport.llRelax.setVisibility(View.GONE);
            mBinding.inSport.hsvSport.setVisibility(View.VISIBLE);
            for (SportBean.ListBean sportData : sportList) {
                SportView sportView = new SportView(getActivity());
                sportView.setData(sportData);
                mBinding.inSport.llSport.addView(sportView);
            }
        } else {
            mBinding.inSport.llRelax.setVisibility(View.VISIBLE);
            mBinding.inSport.hsvSport.setVisibility(View.GONE);
        }
    }

    private void setRecoveryView() {
        // Cleared first so that each response rebuilds the row, the add tile included, exactly
        // once.
        mBinding.inRecovery.llRecovery.removeAllViews();
        if (userBean != null && userBean.getUserExtensionDto() != null
                && userBean.getUserExtensionDto().getCurrentMode() == 1) {
            mBinding.inRecovery.rlPregnancyNoSport.setVisibility(View.VISIBLE);
            mBinding.inRecovery.llNotPrepare.setVisibility(View.GONE);
            return;
        } else {
            mBinding.inRecovery.rlPregnancyNoSport.setVisibility(View.GONE);
            mBinding.inRecovery.llNotPrepare.setVisibility(View.VISIBLE);
        }
        if (recoveryList != null && recoveryList.size() > 0) {
            mBinding.inRecovery.llRelax.setVisibility(View.GONE);
            mBinding.inRecovery.hsvRecovery.setVisibility(View.VISIBLE);
            // The add tile always comes first in the row, before the recovery cards, and opens the
            // same dialog as the tv_add button.
            View addView = LayoutInflater.from(getActivity()).inflate(R.layout.item_sport_plan_home, null);
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddRecovery();
                }
            });
            mBinding.inRecovery.llRecovery.addView(addView);
            for (SportBean.ListBean sportData : recoveryList) {
                SportView sportView = new SportView(getActivity());
                sportView.setData(sportData);
                mBinding.inRecovery.llRecovery.addView(sportView);
            }
        } else {
            mBinding.inRecovery.llRelax.setVisibility(View.VISIBLE);
            mBinding.inRecovery.hsvRecovery.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_plan_title:
                // The presenter builds the week plan params from the current tab, so the same
                // title opens a tab-specific page.
                startActivity(new Intent(getActivity(), WebActivity.class).putExtra("params", mPresenter.getWeekPlanParams(selectType)));
                break;
            case R.id.tv_look_more:
                JSONObject jsonObject = new JSONObject();
                try {
                    // Each tab opens its own course list: tab 0 uses specialCourses, and the
                    // nutrition and recovery tabs share pregnancyClass with different classType
                    // query strings. The final else handles tab 2 and any other value.
                    if (selectType == 0) {
                        jsonObject.put("URL", "specialCourses");
                        jsonObject.put("showNav", "1");
                        jsonObject.put("navType", "0");
                        jsonObject.put("bgColor", "#ffffff");
                        jsonObject.put("titleText", "特色课程");
                        jsonObject.put("textColor", "#3d3d3d");
                        jsonObject.put("leftIcon", "2");
                        jsonObject.put("goBack", "1");
                        jsonObject.put("rightIcon", "0");
                        jsonObject.put("rightText", "");
                        jsonObject.put("params", "");
                    } else if (selectType == 1) {
                        jsonObject.put("URL", "pregnancyClass");
                        jsonObject.put("showNav", "1");
                        jsonObject.put("navType", "0");
                        jsonObject.put("bgColor", "#ffffff");
                        jsonObject.put("titleText", "营养课堂");
                        jsonObject.put("textColor", "#3d3d3d");
                        jsonObject.put("leftIcon", "2");
                        jsonObject.put("goBack", "1");
                        jsonObject.put("rightIcon", "0");
                        jsonObject.put("rightText", "");
                        jsonObject.put("params", "?classType=nutrition");
                    } else {
                        jsonObject.put("URL", "pregnancyClass");
                        jsonObject.put("showNav", "1");
                        jsonObject.put("navType", "0");
                        jsonObject.put("bgColor", "#ffffff");
                        jsonObject.put("titleText", "康复课堂");
                        jsonObject.put("textColor", "#3d3d3d");
                        jsonObject.put("leftIcon", "2");
                        jsonObject.put("goBack", "1");
                        jsonObject.put("rightIcon", "0");
                        jsonObject.put("rightText", "");
                        jsonObject.put("params", "?classType=recovery");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("params", jsonObject.toString());
                startActivity(intent);
                break;
            case R.id.tv_start_custom:
                toDetail();
                break;
            case R.id.tv_add:
                showAddRecovery();
                break;
        }
    }

    private void showAddRecovery() {
        // A new dialog is created for each request, and the listener is attached before show so
        // the confirm callback is in place.
        AddRecoveryDialog addRecoveryDialog = new AddRecoveryDialog();
        addRecoveryDialog.setListener(new DialogListener() {
            @Override
            public void onConfirm(String text) {
                // The text the user confirms in the dialog is passed to the presenter, which turns
                // it into the params for the add-recovery web page; cancel does nothing.
                startActivity(new Intent(getActivity(), WebActivity.class)
                        .putExtra("params", mPresenter.getAddRecoveryParams(text)));
            }

            @Override
            public void onCancel() {

            }
        });
        addRecoveryDialog.show(getParentFragmentManager(), "add_recovery");
    }

    /**
     * Picks three distinct items at random into backData, removing each pick from list so it can't
     * be chosen twice; every item, the last one too, can be picked. The caller's list is changed.
     * Callers only call this when list has more than three items.
     */
    private void getRandom(List list, List backData) {
        Random random = new Random();
        // nextInt returns 0 to size minus 1. For example, with five items the first pick is among
        // five, the second among four and the third among three.
        int index = random.nextInt(list.size());
        backData.add(list.get(index));
        list.remove(index);
        // The recursion stops once backData holds three items, so it is three calls deep when
        // backData starts empty.
        if (backData.size() < 3) {
            getRandom(list, backData);
        }
    }
}
