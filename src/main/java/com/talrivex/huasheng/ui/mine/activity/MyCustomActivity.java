/*
 * Shows the user's plans under two tab rows and keeps a separate list and page number for each
 * pair of tab positions. The top row chooses between smart and expert plans (topType), and the
 * second row chooses a category (secondType). Their pair forms a string key into mapPage and
 * mapData. Switching tabs shows cached data, or fetches it when the cache for that key is empty;
 * refresh, load-more and a RefreshPageEvent reset or advance the page for the current key before
 * calling getData. Responses arrive in getPlanSuccess, which appends to the current key's cache
 * and copies it into the list the adapter shows. Item buttons open web pages with a JSON parameter
 * string, or the VIP page when the plan is not open to the user.
 */
package com.talrivex.huasheng.ui.mine.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.tabs.TabLayout;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.base.BasePageVo;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityMyCustomBinding;
import com.talrivex.huasheng.event.RefreshPageEvent;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.mine.adapter.CustomAdapter;
import com.talrivex.huasheng.ui.mine.bean.PlanItemBean;
import com.talrivex.huasheng.ui.mine.contract.MyCustomContract;
import com.talrivex.huasheng.ui.mine.presenter.MyCustomPresenter;
import com.talrivex.huasheng.widget.itemdecoration.CommonItemDecoration;
import com.talrivex.huasheng.widget.toast.MyToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的定制
 */
public class MyCustomActivity extends BaseActivity<ActivityMyCustomBinding, MyCustomPresenter> implements MyCustomContract.ViewImpl, OnItemChildClickListener {

    CustomAdapter adapter;

    /**
     * Position in tabKind1: 0 is smart plans and 1 is expert plans; its value plus 1 becomes the
     * orderType sent in getData.
     */
    int topType = 0;
    /**
     * Position in tabKind: 0 nutrition, 1 rehabilitation, 2 exercise, and 3 postpartum
     * rehabilitation when that tab exists; it is sent as programmeType.
     */
    int secondType = 0;
    /**
     * Page number per key, where the key joins topType and secondType as text; for example top 1
     * and second 2 give "12". A key not present counts as page 1.
     */
    Map<String,Integer> mapPage=new HashMap<>();

    /**
     * Cleared and refilled from mapData, then notified, rather than handed to the adapter again.
     */
    List<PlanItemBean> planItemBeans = new ArrayList<>();//当前tab显示的方案
    /**
     * Holds every item loaded so far for each key, so switching back to a tab shows its items
     * without a new request.
     */
    Map<String, List<PlanItemBean>> mapData = new HashMap<>();//按tab缓存的方案，key为topType+secondType

    @Override
    public ActivityMyCustomBinding getViewBinding() {
        return ActivityMyCustomBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

        // Registered here and unregistered in onDestroy, so refresh(RefreshPageEvent) only
        // receives events while the screen exists.
        EventBus.getDefault().register(this);

        mPresenter = new MyCustomPresenter();
        mPresenter.attachView(this);
        setTitle("我的定制");
        // The title, back icon and title bar are recoloured white on login_bg_color, which
        // getStatusBarColor also returns so the status bar matches.
        getTitleView().setTextColor(ContextCompat.getColor(this, R.color.white));
        getLeftIconView().setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        getTitleParent().setBackgroundColor(ContextCompat.getColor(this, R.color.login_bg_color));

        adapter = new CustomAdapter();

        adapter.setNewInstance(planItemBeans);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        View empty = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        TextView text = empty.findViewById(R.id.tv_empty);
        text.setText("暂无方案");
        adapter.setEmptyView(empty);

        // Both the reset and the detail buttons route to onItemChildClick, which tells them apart
        // by view id.
        adapter.addChildClickViewIds(R.id.tv_to_detail, R.id.tv_reset);
        adapter.setOnItemChildClickListener(this);
        mBinding.rvData.setAdapter(adapter);
        mBinding.rvData.setLayoutManager(linearLayoutManager);
        mBinding.rvData.addItemDecoration(new CommonItemDecoration(this)
                .setDividerHeight(SizeUtils.dp2px(15))
                .setColor(R.color.background));

        // Tabs are added before addListener attaches the listeners, so the first tab of each row
        // becomes selected without firing onTabSelected. This is why the first top tab is styled
        // by hand and getData is called directly for the starting pair 0 and 0.
        initTab();

        addListener();

        getData();
    }

    private void initTab() {
        mBinding.tabKind.addTab(mBinding.tabKind.newTab().setText("营养"));
        mBinding.tabKind.addTab(mBinding.tabKind.newTab().setText("康复"));
        mBinding.tabKind.addTab(mBinding.tabKind.newTab().setText("运动"));
        // Reads the stored user to decide whether a fourth category tab appears; when
        // getCurrentMode() is 2, that tab becomes secondType 3.
        String userExtensionDtoJson = SPUtils.getInstance("USER").getString("USER_INFO");
        UserBean userBean = GsonUtils.fromJson(userExtensionDtoJson, UserBean.class);
        if (userBean.getUserExtensionDto() != null) {
            if (userBean.getUserExtensionDto().getCurrentMode() == 2) {
                //判断是否为产后康复会员
                mBinding.tabKind.addTab(mBinding.tabKind.newTab().setText("产后康复"));
            }
        }
        // The top row uses custom tab views so the listener can swap text styles; the first tab
        // starts with the selected style, matching its automatic selection.
        TabLayout.Tab customTabTwo = mBinding.tabKind1.newTab().setCustomView(R.layout.tab_layout);
        ((TextView) customTabTwo.getCustomView().findViewById(R.id.tv_text)).setText("智能方案");
        ((TextView) customTabTwo.getCustomView().findViewById(R.id.tv_text)).setTextAppearance(R.style.my_custom_selected_tablayout);

        TabLayout.Tab customTabThree = mBinding.tabKind1.newTab().setCustomView(R.layout.tab_layout);
        ((TextView) customTabThree.getCustomView().findViewById(R.id.tv_text)).setText("专家方案");
        ((TextView) customTabThree.getCustomView().findViewById(R.id.tv_text)).setTextAppearance(R.style.my_custom_tablayout);

        mBinding.tabKind1.addTab(customTabTwo);
        mBinding.tabKind1.addTab(customTabThree);


    }

    private void addListener() {
        mBinding.tabKind1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tabs with a custom view are handled; the restyling, the new topType and the
                // tab switch all happen after this check.
                if (tab.getCustomView() == null) {
                    return;
                }
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).
                        setTextAppearance(R.style.my_custom_selected_tablayout);
                // The adapter is told the new type before changeTab refreshes the list it draws.
                topType = tab.getPosition();
                adapter.setTopType(topType);

                changeTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextAppearance
                        (R.style.my_custom_tablayout);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mBinding.tabKind.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A category change alone can cause a request, since changeTab fetches whenever
                // the new key has no cached items.
                secondType = tab.getPosition();
                adapter.setSecondType(secondType);
                changeTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mBinding.srlPlan.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The current key's page is set back to 1 and its cache to a new empty list before
                // fetching, so getPlanSuccess appends to nothing.
                mapPage.put(topType+""+secondType,1);//重置页号
                mapData.put(topType+""+secondType,new ArrayList<>());//重置数据
                getData();
            }
        });
        mBinding.srlPlan.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The pair 0 and 0 loads through getSystemFood with no page number, so it never
                // pages. Other keys stop when their cached count is not a multiple of 20: 45 items
                // leave 5 and show the toast, while 40 items move the page from 2 to 3.
                if((topType==0&&secondType==0)||mapData.getOrDefault(topType+""+secondType,new ArrayList<>()).size()%20>0){
                    MyToastUtils.showToast("暂无更多方案");
                    mBinding.srlPlan.finishLoadMore();
                }else {
                    mapPage.put(topType+""+secondType,mapPage.getOrDefault(topType+""+secondType,1)+1);
                    getData();
                }
            }
        });
    }

    /**
     * Picks a request by the current pair: 0 and 0 loads system food with no paging; any other top
     * tab with category 0 loads doctor food by page. Any nonzero category sends a JSON body; for
     * example top 1 and category 2 give orderType 2, programmeType 2 and the stored page.
     */
    private void getData() {
        if (secondType == 0) {
            if (topType == 0) {
                mPresenter.getSystemFood();
            } else {
                int pageNum= mapPage.getOrDefault(topType+""+secondType,1);
                BasePageVo basePageVo = new BasePageVo(pageNum,20);
                mPresenter.getDoctorFood(basePageVo);
            }
        } else {
            int orderType = topType + 1;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("orderType",orderType);
                jsonObject.put("programmeType",secondType);
                jsonObject.put("pageSize",20);
                jsonObject.put("pageIndex", mapPage.getOrDefault(topType+""+secondType,1));
                mPresenter.getDoctorPlan(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.login_bg_color;
    }

    @Override
    public void getPlanSuccess(List<PlanItemBean> list) {
        mBinding.srlPlan.finishLoadMore();
        mBinding.srlPlan.finishRefresh();
        // The response is added under the key current when it arrives, then the whole cached list
        // for that key is copied into the displayed list.
        List<PlanItemBean> oldPlans = mapData.getOrDefault(topType+""+secondType,new ArrayList<>());//旧数据
        oldPlans.addAll(list);
        mapData.put(topType+""+secondType,oldPlans);
        planItemBeans.clear();
        planItemBeans.addAll(oldPlans);
        adapter.notifyDataSetChanged();
    }

    private void changeTab() {
        // An empty cache clears the view and fetches for the new key; a non-empty one is shown at
        // once with no request, so data only renews through refresh or load-more.
        List<PlanItemBean> oldPlans = mapData.getOrDefault(topType+""+secondType,new ArrayList<>());//旧数据
        if (oldPlans.size()==0){
            planItemBeans.clear();
            adapter.notifyDataSetChanged();
            getData();
            return;
        }
        planItemBeans.clear();
        planItemBeans.addAll(oldPlans);
        adapter.notifyDataSetChanged();
    }

    /**
     * 条目子View点击监听
     *
     * @param adapter  Adapter
     * @param view     被点击的View
     * @param position 当前项
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Builds the web page parameters for the tapped item and starts WebActivity with them as
        // the "params" extra. The reset button needs getVipType() to equal 20, and the detail
        // button needs getIsCanExaminePlan() to be nonzero; otherwise toVip opens the VIP page and
        // nothing more happens.
        PlanItemBean planItemBean = planItemBeans.get(position);
        Intent intent = new Intent(this, WebActivity.class);

        JSONObject jsonObject = new JSONObject();
        if (view.getId() == R.id.tv_reset) {
            //重新定制
            if (planItemBean.getVipType() != 20) {
                //不是vip就跳转到vip页面
                toVip();
                return;
            }
            try {
                String type;
                // For reset, category 0 maps to type "10", 2 to "20", and any other category, 1 or
                // 3, to "30".
                if (secondType == 0) {
                    type = "10";
                } else if (secondType == 2) {
                    type = "20";
                } else {
                    type = "30";
                }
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
                jsonObject.put("params", "?type=" + type);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (view.getId() == R.id.tv_to_detail) {
            //查看方案
            if (planItemBean.getIsCanExaminePlan() == 0) {
                //不可查看就跳转到vip页面
                toVip();
                return;
            }
            // Category 0 opens the diet detail page, and every other category opens the exercise
            // detail page.
            if (secondType == 0) {
                //跳转营养方案
                try {
                    jsonObject.put("URL", "dietProgramDetail");
                    jsonObject.put("showNav", "1");
                    jsonObject.put("navType", "0");
                    jsonObject.put("bgColor", "#ff6652");
                    jsonObject.put("titleText", "营养方案");
                    jsonObject.put("textColor", "#ffffff");
                    jsonObject.put("leftIcon", "1");
                    jsonObject.put("goBack", "1");
                    jsonObject.put("rightIcon", "0");
                    jsonObject.put("rightText", "");
                    // typeId is "30" for smart plans (topType 0) and "10" for expert plans, and
                    // the item's vipType is passed along.
                    jsonObject.put("params", "?id=" + planItemBean.getId() + "&typeId=" + (topType == 0 ? "30" : "10") + "&vipType=" + planItemBean.getVipType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                //跳转运动方案
                try {
                    String type;
                    // For exercise details, category 2 maps to "20", 1 to "30" and any other, 3 in
                    // practice, to "40"; the raw secondType goes in typeId.
                    if (secondType == 2) {
                        type = "20";
                    } else if (secondType == 1) {
                        type = "30";
                    } else {
                        type = "40";
                    }
                    jsonObject.put("URL", "sportProgramDetail");
                    jsonObject.put("showNav", "1");
                    jsonObject.put("navType", "0");
                    jsonObject.put("bgColor", "#ff6652");
                    jsonObject.put("titleText", "运动方案");
                    jsonObject.put("textColor", "#ffffff");
                    jsonObject.put("leftIcon", "1");
                    jsonObject.put("goBack", "1");
                    jsonObject.put("rightIcon", "0");
                    jsonObject.put("rightText", "");
                    jsonObject.put("params", "?id=" + planItemBean.getId() + "&typeId=" + secondType + "&type=" + type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // WebActivity receives the settings as one JSON string under "params"; the URL field names
        // the page to load.
        intent.putExtra("params", jsonObject.toString());
        startActivity(intent);
    }

    /**
     * Opens the VIP web page, using the same parameter layout as the other pages but with empty
     * params.
     */
    private void toVip() {
        JSONObject jsonObject = new JSONObject();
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
            jsonObject.put("rightText", "");
            jsonObject.put("params", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(this, WebActivity.class).putExtra("params", jsonObject.toString()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * On the main thread, an event for the page "custom_list" resets the current key's page and
     * cache and fetches again, as a pull-to-refresh does; other pages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPageEvent event) {
        if (StringUtils.equals(event.getPage(), "custom_list")) {
            //重新定制
            mapPage.put(topType+""+secondType,1);
            mapData.put(topType+""+secondType,new ArrayList<>());
            getData();
        }
    }
}
