/*
 * Shows two paged lists of the signed-in user's relations, one per tab, sharing one RecyclerView
 * and one refresh layout. Each tab's rows, page number and load-more flag live in maps keyed by
 * the tab position selectIndex, and showBeans holds a copy of the current tab's rows for the
 * adapter. getData sends a page request tagged with selectIndex, and getFollowAndFansListBack
 * drops answers for a tab no longer selected, appends the rest to that tab's cached list and
 * copies it into showBeans. Switching tabs restores cached rows or fetches when there are none.
 * Row taps open a profile or toggle follow state.
 */
package com.talrivex.huasheng.ui.social.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.tabs.TabLayout;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityFansBinding;
import com.talrivex.huasheng.inter.RecommendFollowListener;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.social.adapter.FansAdapter;
import com.talrivex.huasheng.ui.social.bean.FansBean;
import com.talrivex.huasheng.ui.social.contract.FansContract;
import com.talrivex.huasheng.ui.social.presenter.FansPresenter;
import com.talrivex.huasheng.widget.dialog.RecommendFollowDialog;
import com.talrivex.huasheng.widget.itemdecoration.CommonItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class FansActivity extends BaseActivity<ActivityFansBinding, FansPresenter> implements
        FansContract.ViewImpl, OnItemChildClickListener {

    FansAdapter fansAdapter;

    /**
     * Position of the selected tab, 0 or 1; taken from the "type" extra at start and updated by
     * the tab listener.
     */
    int selectIndex = 0;
    /**
     * Per-tab one-based page number; a missing key is read as page 1.
     */
    Map<Integer, Integer> mapPageIndex = new HashMap<>();
    /**
     * Per-tab rows loaded so far; the FansBean objects are the same ones referenced from
     * showBeans.
     */
    Map<Integer, List<FansBean>> mapData = new HashMap<>();
    /**
     * Per-tab load-more state, restored onto the shared refresh layout when a tab is selected.
     */
    Map<Integer, Boolean> mapEnableLoadMore = new HashMap<>();
    /**
     * The adapter's own list; it is cleared and refilled, never reassigned after initAdapter.
     */
    List<FansBean> showBeans = new ArrayList<>();
    int pageSize = 20;

    /**
     * Makes the recommendation request happen at most once per activity.
     */
    boolean hasShowRecommend = false;
    RecommendFollowDialog recommendFollowDialog;
    /**
     * Makes clearNews run only on the first list response for tab 1.
     */
    boolean isClear = false;

    @Override
    public ActivityFansBinding getViewBinding() {
        return ActivityFansBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        selectIndex = getIntent().getIntExtra("type", 0);
        hideTitle();

        mPresenter = new FansPresenter();
        mPresenter.attachView(this);

        initAdapter();

        mBinding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.srlData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only the selected tab is reset; the other tab keeps its cached rows and page.
                mapData.put(selectIndex, new ArrayList<>());
                mBinding.srlData.setEnableLoadMore(true);
                mapEnableLoadMore.put(selectIndex, true);
                mapPageIndex.put(selectIndex, 1);

                getData();
            }
        });
        mBinding.srlData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: a tab with no stored page counts as 1, so the first load-more requests
                // page 2.
                mapPageIndex.put(selectIndex, mapPageIndex.getOrDefault(selectIndex, 1) + 1);
                getData();
            }
        });
        initTop();
    }

    private void initAdapter(){
        showBeans = new ArrayList<>();
        fansAdapter = new FansAdapter();
        fansAdapter.setNewInstance(showBeans);
        // Taps on the avatar and the state control go to onItemChildClick instead of a whole-row
        // click.
        fansAdapter.addChildClickViewIds(R.id.iv_head, R.id.tv_state);
        fansAdapter.setOnItemChildClickListener(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        TextView tv_empty = view.findViewById(R.id.tv_empty);
        tv_empty.setText("暂无数据哦～");
        fansAdapter.setEmptyView(view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvData.setLayoutManager(linearLayoutManager);
        mBinding.rvData.addItemDecoration(new CommonItemDecoration(this));
        mBinding.rvData.setAdapter(fansAdapter);
    }

    /**
     * 获取数据
     */
    private void getData(){
        UserBean userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", mapPageIndex.getOrDefault(selectIndex, 1));
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("userId", userBean.getId());
            // Tab 0 sends type 10 and tab 1 type 20; any other index sends no type.
            if(selectIndex == 0) {
                jsonObject.put("type", 10);
            }else if(selectIndex == 1){
                jsonObject.put("type", 20);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The tab index travels with the request so the response can be matched to the tab that
        // asked.
        mPresenter.getFollowAndFansList(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON), selectIndex);
    }

    /**
     * 推荐关注
     */
    RecommendFollowListener recommendFollowListener = new RecommendFollowListener() {
        @Override
        public void lookDetail(String id) {
            // Launched through mResultLauncher rather than startActivity, unlike the row taps
            // below.
            mResultLauncher.launch(new Intent(FansActivity.this, OtherHomePageActivity.class).putExtra("id", id));
        }

        @Override
        public void follow(String id, int flag) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", id);
                jsonObject.put("type", 40);
                jsonObject.put("flag", flag);
                mPresenter.handleFav(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void followAll(String ids) {
            mPresenter.batchFollowUsers(RequestBody.create(ids, Constant.TYPE_JSON));
            // The dialog is dismissed right away; the list reloads in batchFollowUsersSuccess.
            recommendFollowDialog.dismiss();
        }

        @Override
        public void exit() {
            // Clears the cached rows of the selected tab and reloads with its stored page number.
            mapData.put(selectIndex, new ArrayList<>());
            getData();
        }
    };

    @Override
    public void recommendFollowUsersBack(@NonNull List<FansBean> data) {
        // The dialog is shown only when at least one user is recommended.
        if (data != null && data.size() > 0) {
            recommendFollowDialog = new RecommendFollowDialog();
            recommendFollowDialog.setData(data);
            recommendFollowDialog.setListener(recommendFollowListener);
            recommendFollowDialog.show(getSupportFragmentManager(), "tip");
        }
    }

    @Override
    public void getFollowAndFansListBack(@NotNull List<FansBean> data, int index) {
        mBinding.srlData.finishRefresh();
        mBinding.srlData.finishLoadMore();
        // A list for a tab that is no longer shown is dropped; that tab asks for the page again.
        if (index != selectIndex) {
            // Example: if tab 1 was on page 3 when the user switched away, it goes back to 2, so
            // its next load-more requests page 3 again.
            if (mapPageIndex.getOrDefault(index, 1) > 1) mapPageIndex.put(index, mapPageIndex.get(index) - 1);
            return;
        }

        // Runs once, on the first response received while tab 1 is selected.
        if (selectIndex == 1 && !isClear) {
            clearNews();
            isClear = true;
        }

        if(data != null && data.size() > 0) {
            // The cached list is extended and then copied into showBeans, so the adapter never
            // holds the cache itself.
            List<FansBean> beans = mapData.getOrDefault(selectIndex, new ArrayList<>());
            beans.addAll(data);
            showBeans.clear();
            showBeans.addAll(beans);
            fansAdapter.notifyDataSetChanged();
            mapData.put(selectIndex, beans);
            // Example: 20 rows keep load-more on; 12 rows mark this tab as finished in both the
            // map and the layout.
            if (data.size() < pageSize) {
                mapEnableLoadMore.put(selectIndex, false);
                mBinding.srlData.setEnableLoadMore(false);
            }
        }else{
            // An empty first page empties the visible list; an empty later page keeps the rows
            // already shown.
            if (mapPageIndex.getOrDefault(selectIndex, 1) == 1) {
                showBeans.clear();
                fansAdapter.notifyDataSetChanged();
            }
            mBinding.srlData.setEnableLoadMore(false);
            // The recommendation is requested only for an empty first page of tab 0, and only
            // once.
            if(selectIndex == 0 && mapPageIndex.getOrDefault(selectIndex, 1) == 1 && !hasShowRecommend) {
                hasShowRecommend = true;
                mPresenter.getRecommendFollowUsers();
            }
        }
    }

    @Override
    public void batchFollowUsersSuccess() {
        // Rows are dropped and reloaded so the new follow states come from the server.
        mapData.put(selectIndex, new ArrayList<>());
        getData();
    }

    /**
     * 顶部切换
     */
    private void initTop(){
        // Both tabs use the same custom layout; the styles applied to tv_text mark which one looks
        // selected.
        TabLayout.Tab tab = mBinding.tabType.newTab().setCustomView(R.layout.tab_layout);
        ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setText("我的关注");
        ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextColor(ContextCompat.getColor(
                this, R.color.second_title
        ));
        ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextAppearance(R.style.my_custom_selected_tablayout);
        // The first tab added to an empty TabLayout becomes selected automatically, before the
        // listener below exists.
        mBinding.tabType.addTab(tab);

        tab = mBinding.tabType.newTab().setCustomView(R.layout.tab_layout);
        ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setText("我的粉丝");
        ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextColor(ContextCompat.getColor(
                this, R.color.second_title
        ));
        ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextAppearance(R.style.my_custom_tablayout);
        mBinding.tabType.addTab(tab);

        mBinding.tabType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are ignored entirely, including the data switch.
                if (tab.getCustomView() == null) return;
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextAppearance(R.style.my_custom_selected_tablayout);

                selectIndex = tab.getPosition();
                // Tabs never loaded default to load-more enabled.
                mBinding.srlData.setEnableLoadMore(mapEnableLoadMore.getOrDefault(selectIndex, true));

                showBeans.clear();
                showBeans.addAll(mapData.getOrDefault(selectIndex, new ArrayList<>()));
                // An empty cache triggers a fetch, and the response fills showBeans and notifies
                // the adapter.
                if (showBeans.size() == 0) {
                    getData();
                }else{
                    fansAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) return;
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextAppearance(R.style.my_custom_tablayout);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // For index 1 this fires onTabSelected, which fetches the second tab; tab 0 is already
        // selected, so selecting it again calls only onTabReselected.
        mBinding.tabType.selectTab(mBinding.tabType.getTabAt(selectIndex));
        // Tab 0 gets no onTabSelected call on start, so its first page is requested here.
        if(selectIndex == 0) {
            getData();
        }
    }

    @Override
    public void onItemChildClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        // Rows are looked up in the cached list, which holds the same objects and order as
        // showBeans.
        List<FansBean> beans = mapData.getOrDefault(selectIndex, new ArrayList<>());
        FansBean fansBean = beans.get(position);
        switch (view.getId()){
            case R.id.iv_head:
                startActivity(new Intent(this, OtherHomePageActivity.class).putExtra("id", fansBean.getUserId()));
                break;
            case R.id.tv_state:
                //取关/关注
                int state = Math.abs(fansBean.getIsFollow() - 1);
                // Because showBeans refers to the same object, the adapter shows the new state on
                // notifyItemChanged.
                fansBean.setIsFollow(state);
                follow(fansBean.getUserId(), fansBean.getIsFollow());
                mapData.put(selectIndex, beans);
                adapter.notifyItemChanged(position);
                break;
        }
    }

    /**
     * 关注/取关
     */
    private void follow(String id, int flag){
        // Same body as the dialog's follow callback: the user id, type 40 and the new follow flag.
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("type", 40);
            jsonObject.put("flag", flag);
            mPresenter.handleFav(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空新消息
     */
    private void clearNews(){
        JSONObject jsonObject =new JSONObject();
        try {
            // The body has only type 20, sent through mdfMyFansIsNew.
            jsonObject.put("type", 20);
            mPresenter.mdfMyFansIsNew(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
