/*
 * Shows today's plan in three tabbed sections (sport, nutrition, recovery) plus a short list of
 * special courses, and opens WebActivity with presenter-built parameters for detail pages.
 * initView reads the cached user profile, wires the tabs and pull-to-refresh, and picks the
 * starting tab from the "type" extra. onResume and refresh both call getData, which fires three
 * presenter requests whose results return through the PlanContract.ViewImpl callbacks.
 * getSportSuccess splits entries into sportList and recoveryList and rebuilds both rows,
 * getFoodDataSuccess fills the nutrition section, and getSpecialSuccess fills the course list.
 * selectType, set by the tab listener, decides which section is visible and which week-plan page
 * the title opens.
 */
package com.talrivex.huasheng.ui.plan.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.databinding.ActivityPlanBinding;
import com.talrivex.huasheng.inter.DialogListener;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.main.adapter.SpecialClassAdapter;
import com.talrivex.huasheng.ui.main.bean.HomeDataBean;
import com.talrivex.huasheng.ui.main.bean.SpecialClassBean;
import com.talrivex.huasheng.ui.plan.bean.PlanFoodData;
import com.talrivex.huasheng.ui.plan.bean.SportBean;
import com.talrivex.huasheng.ui.plan.contract.PlanContract;
import com.talrivex.huasheng.ui.plan.presenter.PlanPresenter;
import com.talrivex.huasheng.widget.dialog.AddRecoveryDialog;
import com.talrivex.huasheng.widget.myview.SportView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des 计划页：运动、营养、康复
 */
public class PlanActivity extends BaseActivity<ActivityPlanBinding, PlanPresenter> implements PlanContract.ViewImpl, View.OnClickListener {
    /**
     * Holds entries of type 1 or 2 that have a non-empty programme list. It is rebuilt on each
     * getSportSuccess and drawn by setSportView.
     */
    List<SportBean.ListBean> sportList = new ArrayList<>();
    /**
     * Holds every other entry with a non-empty programme list, drawn by setRecoveryView.
     */
    List<SportBean.ListBean> recoveryList = new ArrayList<>();
    /**
     * Filled by getPage: tag 1 goes here, any other tag goes to articleRecoveryBeans.
     */
    List<HomeDataBean.ClassroomArticleBean> articleFoodBeans = new ArrayList<>();
    List<HomeDataBean.ClassroomArticleBean> articleRecoveryBeans = new ArrayList<>();
    List<SpecialClassBean> specialClassBeans = new ArrayList<>();
    /**
     * Parsed once in initView from the profile that WithdrawPresenter.getUserInfo caches. Its
     * current mode changes what the sport and recovery sections show. Later changes to the cache
     * are not seen until initView runs again.
     */
    UserBean userBean;


    @Override
    public ActivityPlanBinding getViewBinding() {
        return ActivityPlanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setTitle("今日计划");
        // The presenter is created and attached here, so every mPresenter call in this class
        // depends on initView having run.
        mPresenter = new PlanPresenter();
        mPresenter.attachView(this);
        userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);

        mBinding.tvPlanTitle.setOnClickListener(this);
        mBinding.tvLookMore.setOnClickListener(this);
        mBinding.inRecovery.tvAdd.setOnClickListener(this);

        // The tabs and their listener must exist before the "type" extra selects one below.
        setTopTab();
        mBinding.srlMain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        // Only pull-to-refresh is used here.
        mBinding.srlMain.setEnableLoadMore(false);

        // The extra maps "10" to tab 1, "20" to tab 0 and "30" to tab 2; any other value, or none,
        // leaves the first tab selected. Choosing a different tab runs the listener, which updates
        // selectType and the visible section. For "20", tab 0 is already selected, so only
        // onTabReselected fires, and it does nothing.
        String type = getIntent().getStringExtra("type");
        if (StringUtils.equals(type, "10")) {
            mBinding.tabReal.selectTab(mBinding.tabReal.getTabAt(1));
        } else if (StringUtils.equals(type, "20")) {
            mBinding.tabReal.selectTab(mBinding.tabReal.getTabAt(0));
        } else if (StringUtils.equals(type, "30")) {
            mBinding.tabReal.selectTab(mBinding.tabReal.getTabAt(2));
        }
    }

    /**
     * Adds the tabs at positions 0, 1 and 2, matching the cases in setPlanTypeView and the indices
     * chosen in initView.
     */
    private void setTopTab() {
        mBinding.tabReal.addTab(mBinding.tabReal.newTab().setText("运动"));
        mBinding.tabReal.addTab(mBinding.tabReal.newTab().setText("营养"));
        mBinding.tabReal.addTab(mBinding.tabReal.newTab().setText("康复"));

        // TabLayout selects the first tab while adding it, before this listener is attached. So no
        // callback runs for it, and the starting visibility of the sections comes from the layout.
        mBinding.tabReal.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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


    }

    /**
     * Holds the position of the selected tab, 0 until a tab change. It is also passed to
     * getWeekPlanParams when the title is tapped.
     */
    int selectType = 0;

    private void setPlanTypeView() {
        // All three sections are hidden first so that only the chosen one is visible afterwards; a
        // value outside 0–2 leaves all hidden. Tabs 0 and 2 use the week_plan title, tab 1 uses
        // all_plan.
        mBinding.inFood.getRoot().setVisibility(View.GONE);
        mBinding.inSport.getRoot().setVisibility(View.GONE);
        mBinding.inRecovery.getRoot().setVisibility(View.GONE);
        switch (selectType) {
            case 0:
                mBinding.inSport.getRoot().setVisibility(View.VISIBLE);
                mBinding.tvPlanTitle.setText(getResources().getString(R.string.week_plan));
                break;
            case 1:
                mBinding.inFood.getRoot().setVisibility(View.VISIBLE);
                mBinding.tvPlanTitle.setText(getResources().getString(R.string.all_plan));
                break;
            case 2:
                mBinding.inRecovery.getRoot().setVisibility(View.VISIBLE);
                mBinding.tvPlanTitle.setText(getResources().getString(R.string.week_plan));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the activity resumes, which includes the first start and returns from
        // pages opened here.
        getData();
    }

    private void getData() {
        // The refresh indicator is closed at once rather than when the responses arrive.
        mBinding.srlMain.finishRefresh();
        JSONObject jsonObject = new JSONObject();
        // getSportPlan receives today's date in yyyy-MM-dd form.
        String s = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
        try {
            jsonObject.put("daytime", s);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each of the three requests answers through its own view callback below.
        mPresenter.getFoodData();
        mPresenter.getSportPlan(s);

        mPresenter.getSpecialList();

    }

    @Override
    public void getSportSuccess(SportBean sportBean) {

        // The header figures are updated only for a non-null response; otherwise they keep their
        // previous text.
        if (sportBean != null) {
            mBinding.inSport.tvClockProcess.setText(sportBean.getAverageEnergy() + "");
            mBinding.inSport.tvCompleteProcess.setText(sportBean.getTotalSportTime());
            mBinding.inRecovery.tvCompleteProcess.setText(sportBean.getFinishPercent() + "");
            mBinding.inRecovery.tvClockProcess.setText(sportBean.getCardCountTotal() + "");
        }

        // Both lists are cleared even when sportBean is null, so a null response clears both rows.
        // Example: entries of types 1, 2 and 3, each with a programme, put the first two into
        // sportList and the third into recoveryList. An entry with a null or empty programme list
        // goes into neither.
        sportList.clear();
        recoveryList.clear();
        if (sportBean != null && sportBean.getList() != null) {
            for (SportBean.ListBean listBean : sportBean.getList()) {
                if (listBean.getProgrammeList() != null && listBean.getProgrammeList().size() > 0) {
                    if (listBean.getType() == 1 || listBean.getType() == 2) {
                        sportList.add(listBean);
                    } else {
                        recoveryList.add(listBean);
                    }
                }
            }
        }
        setSportView();
        setRecoveryView();

    }

    @Override
    public void getFoodDataSuccess(PlanFoodData planFoodData) {
        if (planFoodData != null) {
            // mvMeal gets the ivMealsComplete view before its meals are set. Recommended intake
            // becomes the progress total and actual intake the progress.
            mBinding.inFood.mvMeal.setIvComplete(mBinding.inFood.ivMealsComplete);
            mBinding.inFood.mvProgress.setTotal(planFoodData.getRecommdIngest());
            mBinding.inFood.mvProgress.setProgress(planFoodData.getIngest());
            mBinding.inFood.tvAdviceIngestion.setText(planFoodData.getRecommdIngest() + "");
            mBinding.inFood.tvCompleteProcess.setText(planFoodData.getCheackIn() + "");
            mBinding.inFood.tvClockProcess.setText(planFoodData.getAverageDailyIntake() + "");

            // Reverses the list inside planFoodData itself, not a copy, before mvMeal receives it.
            Collections.reverse(planFoodData.getFoodRecipeList());
            mBinding.inFood.mvMeal.setMealsBeans(planFoodData.getFoodRecipeList());
        }
    }

    @Override
    public void getSpecialSuccess(List<SpecialClassBean> specialClassBeans) {
        // A new adapter and layout manager are installed on each call, replacing whatever list was
        // shown before.
        SpecialClassAdapter specialClassAdapter = new SpecialClassAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvSpecial.setLayoutManager(layoutManager);
        mBinding.rvSpecial.setAdapter(specialClassAdapter);
        // With more than 3 courses, 3 random ones are shown and getRandom removes them from the
        // list passed in. With 3 or fewer, all are shown in their given order.
        if (specialClassBeans.size() > 3) {
            List<SpecialClassBean> specialClassBeans1 = new ArrayList<>();
            getRandom(specialClassBeans, specialClassBeans1);
            specialClassAdapter.setList(specialClassBeans1);
        } else {
            specialClassAdapter.setList(specialClassBeans);
        }
        specialClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked bean comes from the adapter's own data, which holds the shown
                // subset, not the full response.
                SpecialClassBean specialClassBean = specialClassAdapter.getData().get(position);
                String params = mPresenter.getSpecialItemParams(specialClassBean.getId());
                startActivity(new Intent(PlanActivity.this, WebActivity.class).putExtra("params", params));
            }
        });
        specialClassAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPage(List<HomeDataBean.ClassroomArticleBean> articleBeans, int tag) {

        // A null list leaves both article lists as they were.
        if (articleBeans != null) {
            if (tag == 1) {
                articleFoodBeans.clear();
                articleFoodBeans.addAll(articleBeans);
            } else {
                articleRecoveryBeans.clear();
                articleRecoveryBeans.addAll(articleBeans);
            }
        }

    }

    @Override
    public void getOrderStatus(Object data) {

    }

    //设置运动列表
    private void setSportView() {
        // Old rows are removed first so that repeated loads do not stack SportViews.
        mBinding.inSport.llSport.removeAllViews();

        // When the user's current mode is 1, rlPregnancyNoSport is shown, llNotPrepare is hidden
        // and no rows are added, whatever sportList holds.
        if (userBean != null && userBean.getUserExtensionDto() != null && userBean.getUserExtensionDto().getCurrentMode() == 1) {
            mBinding.inSport.rlPregnancyNoSport.setVisibility(View.VISIBLE);
            mBinding.inSport.llNotPrepare.setVisibility(View.GONE);
        } else {

            // Otherwise each entry gets one SportView in the row. An empty list hides the row and
            // shows llRelax instead.
            if (sportList != null && sportList.size() > 0) {
                mBinding.inSport.llRelax.setVisibility(View.GONE);
                mBinding.inSport.hsvSport.setVisibility(View.VISIBLE);

                for (SportBean.ListBean listBean : sportList) {
                    SportView sportView = new SportView(this);
                    sportView.setData(listBean);
                    mBinding.inSport.llSport.addView(sportView);
                }
            } else {
                mBinding.inSport.llRelax.setVisibility(View.VISIBLE);
                mBinding.inSport.hsvSport.setVisibility(View.GONE);
            }
        }
    }

    //设置恢复列表
    private void setRecoveryView() {
        mBinding.inRecovery.llRecovery.removeAllViews();

        // Mode 1 here does the reverse of setSportView: llNotPrepare is shown and
        // rlPregnancyNoSport hidden.
        if (userBean != null && userBean.getUserExtensionDto() != null && userBean.getUserExtensionDto().getCurrentMode() == 1) {
            mBinding.inRecovery.rlPregnancyNoSport.setVisibility(View.GONE);
            mBinding.inRecovery.llNotPrepare.setVisibility(View.VISIBLE);
        } else {

            if (recoveryList != null && recoveryList.size() > 0) {
                mBinding.inRecovery.llRelax.setVisibility(View.GONE);
                mBinding.inRecovery.hsvRecovery.setVisibility(View.VISIBLE);
                // An item_sport_plan_home view is placed ahead of the entries and opens the
                // add-recovery dialog, as tv_add does. It is added only when recoveryList is
                // non-empty.
                View view = LayoutInflater.from(this).inflate(R.layout.item_sport_plan_home, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAddRecovery();
                    }
                });
                mBinding.inRecovery.llRecovery.addView(view);

                for (SportBean.ListBean listBean : recoveryList) {
                    SportView sportView = new SportView(this);
                    sportView.setData(listBean);
                    mBinding.inRecovery.llRecovery.addView(sportView);
                }
            } else {
                mBinding.inRecovery.llRelax.setVisibility(View.VISIBLE);
                mBinding.inRecovery.hsvRecovery.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three views given this listener in initView reach this switch.
        switch (v.getId()) {
            case R.id.tv_plan_title:
                Intent intent = new Intent(this, WebActivity.class);
                // selectType picks which week-plan page the presenter describes.
                intent.putExtra("params", mPresenter.getWeekPlanParams(selectType));
                startActivity(intent);
                break;
            case R.id.tv_add:
                showAddRecovery();
                break;
            case R.id.tv_look_more:
                // Builds the WebActivity configuration for the special-courses page inline. It
                // travels in the "params" extra like the presenter-built strings.
                JSONObject jsonObject = new JSONObject();
                try {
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
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The intent variable is declared in the tv_plan_title case; switch cases share
                // one scope, so this case reassigns it.
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("params", jsonObject.toString());
                startActivity(intent);
                break;
        }
    }

    private void showAddRecovery() {
        // Creates a new dialog on each call. Confirm passes the entered text to
        // getAddRecoveryParams and opens WebActivity; cancel does nothing more.
        AddRecoveryDialog dialog = new AddRecoveryDialog();
        dialog.setListener(new DialogListener() {
            @Override
            public void onConfirm(String content) {
                startActivity(new Intent(PlanActivity.this, WebActivity.class).putExtra("params", mPresenter.getAddRecoveryParams(content)));
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getSupportFragmentManager(), "add_recovery");
    }

    /**
     * This moves random items from the source list into the target until the target holds 3.
     * Because each pick is removed from the source, no item appears twice. The caller's list
     * shrinks: with 5 items it ends with 2. Any item, the last one too, can be picked. The
     * caller's "more than 3" check leaves items to pick from on every call.
     */
    private void getRandom(List<SpecialClassBean> specialClassBeans, List<SpecialClassBean> specialClassBeans1) {
        Random random = new Random();
        int i = random.nextInt(specialClassBeans.size());
        specialClassBeans1.add(specialClassBeans.get(i));
        specialClassBeans.remove(i);
        // Each call adds exactly one item, so with an empty target this runs three times in all.
        if (specialClassBeans1.size() < 3) {
            getRandom(specialClassBeans, specialClassBeans1);
        }
    }

}
