/*
 * Shows the user's withdrawal records in a paged list with pull-to-refresh. getData posts the
 * current pageIndex and pageSize to the presenter, and resultWithdrawRecordList appends each
 * returned page to orderItemBeans, the list given to the adapter. Refresh clears the list and
 * restarts at page 1, and load-more moves on to the next page. A short or empty page turns
 * load-more off until the next refresh.
 */
package com.talrivex.huasheng.ui.mine.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityWithdrawListBinding;
import com.talrivex.huasheng.ui.mine.adapter.WithdrawAdapter;
import com.talrivex.huasheng.ui.mine.bean.WithdrawBean;
import com.talrivex.huasheng.ui.mine.contract.WithdrawListContract;
import com.talrivex.huasheng.ui.mine.presenter.WithdrawListPresenter;
import com.talrivex.huasheng.widget.itemdecoration.CommonItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawListActivity extends BaseActivity<ActivityWithdrawListBinding, WithdrawListPresenter> implements WithdrawListContract.ViewImpl {
    WithdrawAdapter adapter = new WithdrawAdapter();
    List<WithdrawBean> orderItemBeans = new ArrayList<>();
    int pageSize = 20;
    /**
     * pageIndex starts at 1; onRefresh resets it to 1 and onLoadMore increments it before each
     * getData call.
     */
    int pageIndex = 1;

    @Override
    public ActivityWithdrawListBinding getViewBinding() {
        return ActivityWithdrawListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mPresenter = new WithdrawListPresenter();
        mPresenter.attachView(this);
        setTitle("提现明细");
        mBinding.srlData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is turned back on because a previous short page may have disabled it.
                // Clearing the list before the request stops the first page from being appended to
                // old rows.
                mBinding.srlData.setEnableLoadMore(true);
                orderItemBeans.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                getData();
            }
        });
        mBinding.srlData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                getData();
            }
        });
        // orderItemBeans is given to the adapter here and later changed in place by clear and
        // addAll, each followed by notifyDataSetChanged.
        adapter.setNewInstance(orderItemBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无提现明细");
        adapter.setEmptyView(emptyView);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rlData.setLayoutManager(linearLayoutManager);
        mBinding.rlData.setAdapter(adapter);
        mBinding.rlData.addItemDecoration(new CommonItemDecoration(this).setDividerHeight(SizeUtils.dp2px(1)));
        getData();
    }

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("pageIndex", pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON);
        mPresenter.getWithdrawRecordList(body);
    }

    @Override
    public void resultWithdrawRecordList(List<WithdrawBean> data) {
        // Both finish calls run on every response, so whichever spinner is active stops.
        mBinding.srlData.finishLoadMore();
        mBinding.srlData.finishRefresh();
        if (data != null && data.size() > 0) {
            orderItemBeans.addAll(data);
            adapter.notifyDataSetChanged();
            // a short page means there is nothing more to load
            if (data.size() % pageSize != 0) {
                mBinding.srlData.setEnableLoadMore(false);
            }
        } else {
            mBinding.srlData.setEnableLoadMore(false);
        }
    }
}
