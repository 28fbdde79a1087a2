/*
 * Shows the user's notifications in a paged list with pull-to-refresh and load-more, and handles
 * taps on entries. initView wires up the presenter, adapter and listeners, then requests page one.
 * Each request sends pageIndex and pageSize as JSON, and onBackNotifyData appends the returned
 * page to the shared notifyBeans list. A tap marks a new entry as read. For plan types 30, 40, 50
 * and 60 it also asks the presenter to check the plan, and the result callback opens the plan page
 * in WebActivity using the remembered clickNotifyBean.
 */
package com.talrivex.huasheng.ui.mine.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseFragment;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.FragmentMyNotifyBinding;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.mine.activity.MyNotifyActivity;
import com.talrivex.huasheng.ui.mine.adapter.NotifyAdapter;
import com.talrivex.huasheng.ui.mine.bean.MyNotifyBean;
import com.talrivex.huasheng.ui.mine.bean.NotifyRepeatBean;
import com.talrivex.huasheng.ui.mine.contract.MyNotifyContract;
import com.talrivex.huasheng.ui.mine.presenter.MyNotifyPresenter;
import com.talrivex.huasheng.widget.toast.MyToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyNotifyFragment extends BaseFragment<FragmentMyNotifyBinding, MyNotifyPresenter> implements MyNotifyContract.ViewImpl, OnItemClickListener {

    /**
     * Backing list handed to the adapter with setNewInstance, so changes made here appear after
     * notifyDataSetChanged. Refresh clears it and each page result appends to it.
     */
    List<MyNotifyBean> notifyBeans = new ArrayList<>();
    NotifyAdapter adapter;
    /**
     * One-based page number sent with each request; refresh resets it to 1, and load-more
     * increments it before requesting.
     */
    int pageIndex = 1;
    /**
     * Sent as the page size and also used as the end-of-data threshold: a returned page shorter
     * than this turns load-more off.
     */
    int pageSize = 20;

    @Override
    public FragmentMyNotifyBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentMyNotifyBinding.inflate(layoutInflater);
    }
    @Override
    protected void initView() {
        // The presenter must be created and attached before getData runs below, because getData
        // calls it straight away.
        mPresenter=new MyNotifyPresenter();
        mPresenter.attachView(this);

        adapter=new NotifyAdapter();
        adapter.setNewInstance(notifyBeans);
        // Empty-state view that the adapter shows while notifyBeans has no items.
        View empty=LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty,null);
        TextView tvText=empty.findViewById(R.id.tv_empty);
        tvText.setText("暂无数据哦～");
        adapter.setEmptyView(empty);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvData.setLayoutManager(manager);
        mBinding.rvData.setAdapter(adapter);
        getData();


        mBinding.srlData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page one and re-enables load-more, which a short page may
                // have turned off. It empties the list before requesting, so the new first page is
                // not appended after stale entries.
                pageIndex = 1;
                mBinding.srlData.setEnableLoadMore(true);
                notifyBeans.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        mBinding.srlData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances to the next page; onBackNotifyData appends the result after the
                // existing items.
                pageIndex++;
                getData();
            }
        });
    }

    /**
     * Builds the body from the current paging state; after one load-more it is
     * {"pageIndex":2,"pageSize":20}. A JSONException is only printed, and in that case no request
     * is sent.
     */
    private void getData(){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("pageIndex",pageIndex);
            jsonObject.put("pageSize",pageSize);
            RequestBody body=RequestBody.Companion.create(jsonObject.toString(),Constant.TYPE_JSON);
            mPresenter.getNotifyListByPage(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackData(List<NotifyRepeatBean> list) {

    }

    @Override
    public void onBackNotifyData(List<MyNotifyBean> list) {
        // Both spinners are stopped whichever of refresh or load-more started the request.
        mBinding.srlData.finishLoadMore();
        mBinding.srlData.finishRefresh();
        notifyBeans.addAll(list);
        adapter.notifyDataSetChanged();
        // A short page means there is no more data. With pageSize 20, a page of 7 items disables
        // load-more until the next refresh; a full page of 20 keeps it on, so only a later short
        // or empty page ends it.
        if (list.size() < pageSize){
            mBinding.srlData.setEnableLoadMore(false);
        }
    }


    /**
     * Runs after checkPlanIsExpired is sent from onItemClick and reads clickNotifyBean, so the
     * tapped item must have been stored first. On true it opens WebActivity with a page-config
     * JSON; on false it shows a toast.
     */
    @Override
    public void checkPlanIsExpiredResult(boolean isExpired) {
        if (isExpired) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", clickNotifyBean.getId());
                jsonObject.put("type", 80);
                JSONObject params = new JSONObject();
                params.put("showNav", "1");
                params.put("navType", "0");
                params.put("bgColor", "#ff6652");
                params.put("textColor", "#ffffff");
                params.put("leftIcon", "1");
                params.put("goBack", "1");
                params.put("rightIcon", "0");
                params.put("rightText", "");
                // Type 30 opens the diet program page with typeId=10 added, for example linkId 12
                // gives "?id=12&typeId=10". Any other type opens the sport program page with the
                // id alone, "?id=12".
                if (clickNotifyBean.getType() == 30L) {//饮食方案
                    params.put("URL", "dietProgramDetail");
                    params.put("titleText", "营养方案");
                    params.put("params", "?id=" + clickNotifyBean.getLinkId() + "&typeId=10");
                } else {//运动方案
                    params.put("URL", "sportProgramDetail");
                    params.put("titleText", "运动方案");
                    params.put("params", "?id=" + clickNotifyBean.getLinkId());
                }
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // WebActivity receives the whole page config as one JSON string under the key
                // params.
                intent.putExtra("params", params.toString());
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();

            }
        } else {
            MyToastUtils.showToast("方案已过期");
        }
    }

    /**
     * Only sets the adapter's clear flag; notifyBeans itself is left unchanged.
     */
    public void clearAllNotify(){
        adapter.setClear(true);
    }

    /**
     * Item from the last tap, kept for checkPlanIsExpiredResult, which arrives later and needs its
     * id, type and linkId. It stays null until the first tap.
     */
    MyNotifyBean clickNotifyBean = null;

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Position i indexes notifyBeans directly; this matches the adapter's data because both
        // use the same list.
        MyNotifyBean itemBean = notifyBeans.get(i);
        clickNotifyBean = itemBean;
        JSONObject object=new JSONObject();
        try {
            object.put("id",itemBean.getId());
            object.put("type",80);
            // Only unread entries (isNew 1) are updated. The flag is cleared locally first so the
            // badge disappears at once, then the unread count is reduced, then the read state is
            // sent using the id and type 80 body built above. The cast below requires the host
            // activity to be MyNotifyActivity.
            if(itemBean.getIsNew() == 1){
                itemBean.setIsNew(0L);
                baseQuickAdapter.notifyDataSetChanged();//未读下标消失
                ((MyNotifyActivity)getActivity()).reduceUnreadCount(30);
                //标记为已读
                RequestBody body=RequestBody.Companion.create(object.toString(),Constant.TYPE_JSON);
                // The request body for this call is the id and type 80 object built at the start
                // of the tap handler.
                mPresenter.mdfMyFansIsNew(body);
            }

            // Only plan notifications of types 30, 40, 50 and 60 trigger the expiry check, which
            // sends the item's linkId as planId together with its type. Other types stop after the
            // read update.
            if (itemBean.getType() == 30L || itemBean.getType() == 40L ||
                    itemBean.getType() == 50L || itemBean.getType() == 60L) {//判断方案是否过期
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("planId", itemBean.getLinkId());
                jsonObject.put("type", itemBean.getType());
                RequestBody requestBody = RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON);
                mPresenter.checkPlanIsExpired(requestBody);
            }

        } catch (JSONException e) {
            // A JSONException skips every later step of the tap, so neither the read update nor
            // the expiry check is sent once one has been thrown.
            e.printStackTrace();
        }
    }
}
