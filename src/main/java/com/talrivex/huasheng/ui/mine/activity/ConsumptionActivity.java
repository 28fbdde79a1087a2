/*
 * Shows a paged list of the user's orders, requested with status 2 and 20 rows per page through
 * ConsumptionPresenter. Every page is appended to one list that the adapter shares.
 * Pull-to-refresh empties the list and reloads page 1. Load-more asks for the next page only while
 * the list size is a whole multiple of 20. getOrderListSuccess ends whichever animation is running
 * and appends the rows.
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
import com.talrivex.huasheng.databinding.ActivityConsumptionBinding;
import com.talrivex.huasheng.ui.mine.adapter.ConsumptionAdapter;
import com.talrivex.huasheng.ui.mine.bean.OrderItemBean;
import com.talrivex.huasheng.ui.mine.contract.ConsumptionContract;
import com.talrivex.huasheng.ui.mine.presenter.ConsumptionPresenter;
import com.talrivex.huasheng.widget.itemdecoration.CommonItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsumptionActivity extends BaseActivity<ActivityConsumptionBinding, ConsumptionPresenter> implements ConsumptionContract.ViewImpl{
    ConsumptionAdapter adapter = new ConsumptionAdapter();
    /**
     * The adapter gets this same list through setNewInstance, so changes here must be followed by
     * notifyDataSetChanged.
     */
    List<OrderItemBean>orderItemBeans = new ArrayList<>();
    int pageSize = 20;
    /**
     * Pages are counted from 1, and refresh resets the count to 1.
     */
    int pageIndex = 1;
    @Override
    public ActivityConsumptionBinding getViewBinding() {
        return ActivityConsumptionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mPresenter = new ConsumptionPresenter();
        mPresenter.attachView(this);
        setTitle("消费明细");
        mBinding.srlData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared before page 1 is requested because success appends. Without
                // the clear, a refresh would show the old rows twice.
                orderItemBeans.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                getData();
            }
        });
        mBinding.srlData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A full last page means more may exist. For example, 40 rows requests page 3, but
                // 35 rows means the last page was short, so loading stops. The literal 20 must
                // match pageSize.
                if (orderItemBeans.size() % 20 == 0){
                    pageIndex = pageIndex + 1;
                    getData();
                } else {
                    mBinding.srlData.finishLoadMore();
                }
            }
        });
        adapter.setNewInstance(orderItemBeans);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The adapter shows this view whenever the shared list holds no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty,null);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText("暂无消费明细");
        adapter.setEmptyView(emptyView);
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rlData.setLayoutManager(manager);
        mBinding.rlData.setAdapter(adapter);
        mBinding.rlData.addItemDecoration(new CommonItemDecoration(this)
                .setDividerHeight(SizeUtils.dp2px(1)));
        getData();
    }

    @Override
    public void getOrderListSuccess(List<OrderItemBean> orderItemBeans) {
        // Both animations are finished because this callback cannot tell whether a refresh or a
        // load-more started the request.
        mBinding.srlData.finishLoadMore();
        mBinding.srlData.finishRefresh();
        this.orderItemBeans.addAll(orderItemBeans);
        adapter.notifyDataSetChanged();
    }

    private void getData(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageSize",pageSize);
            // status is sent as the fixed value 2 on every page.
            jsonObject.put("status",2);
            jsonObject.put("pageIndex",pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getOrderList(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON));
    }
}
