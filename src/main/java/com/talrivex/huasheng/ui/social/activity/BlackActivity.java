/*
 * Shows the signed-in user's block list as a paged, pull-to-refresh list and lets the user unblock
 * entries. getData builds a JSON page request from pageIndex, pageSize and the user id stored in
 * preferences. getBlackListSuccess appends each returned page to blackBeans, the same list the
 * adapter displays. Refresh restarts at page 1, load-more moves to the next page, and a short page
 * switches load-more off. Tapping a row opens that user's home page, and tapping its remove
 * control sends an unblock request and drops the row at once.
 */
package com.talrivex.huasheng.ui.social.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityBlackBinding;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.social.adapter.BlackAdapter;
import com.talrivex.huasheng.ui.social.bean.FansBean;
import com.talrivex.huasheng.ui.social.contract.BlackContract;
import com.talrivex.huasheng.ui.social.presenter.BlackPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class BlackActivity extends BaseActivity<ActivityBlackBinding, BlackPresenter> implements
        BlackContract.ViewImpl{

    /**
     * Created later in initView than the first getData call; it wraps blackBeans directly, so
     * in-place changes to that list show after a notify call.
     */
    BlackAdapter adapter;

    /**
     * One-based page number sent with each request; refresh resets it to 1 and load-more
     * increments it.
     */
    private int pageIndex = 1;
    /**
     * Page length; a response shorter than this is treated as the last page.
     */
    private int pageSize = 20;
    /**
     * Shared with the adapter through setNewInstance, so it is changed in place and never
     * replaced.
     */
    List<FansBean> blackBeans = new ArrayList<>();

    @Override
    public ActivityBlackBinding getViewBinding() {
        return ActivityBlackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setTitle("黑名单");
        // The presenter must be attached before getData, which uses it straight away.
        mPresenter = new BlackPresenter();
        mPresenter.attachView(this);
        getData();

        mBinding.srlData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Old rows are cleared before page 1 is requested so the new page is not appended
                // after them.
                blackBeans.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                getData();
                // Turned back on because getBlackListSuccess may have switched load-more off after
                // a short last page.
                mBinding.srlData.setEnableLoadMore(true);
            }
        });
        mBinding.srlData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 1 returned 20 rows this requests page 2, and its rows are
                // appended below.
                pageIndex += 1;
                getData();
            }
        });

        adapter = new BlackAdapter();
        adapter.setNewInstance(blackBeans);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        TextView tv_empty = inflate.findViewById(R.id.tv_empty);
        tv_empty.setText("暂无数据～");
        // This view is displayed while blackBeans has no rows.
        adapter.setEmptyView(inflate);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.rvBlack.setLayoutManager(linearLayoutManager);
        mBinding.rvBlack.setAdapter(adapter);

        // Taps on tv_remove go to the child click listener below instead of the item click
        // listener.
        adapter.addChildClickViewIds(R.id.tv_remove);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                startActivity(new Intent(BlackActivity.this, OtherHomePageActivity.class)
                        .putExtra("id", blackBeans.get(position).getUserId()));
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //更改拉黑状态
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("flag",0);
                    // The body carries flag 0, type 60 and the row's user id, and is sent through
                    // handleFav.
                    jsonObject.put("id",blackBeans.get(position).getUserId());
                    jsonObject.put("type",60);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.handleFav(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON));
                // The row is removed as soon as the request is handed to the presenter, without
                // waiting for its response.
                blackBeans.remove(position);
                adapter.notifyItemRemoved(position);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData(){
        // The user is read from the "USER" preferences on every call; getId needs that entry to
        // parse into a non-null UserBean.
        UserBean userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex",pageIndex);
            jsonObject.put("pageSize",pageSize);
            jsonObject.put("userId",userBean.getId());
            jsonObject.put("type",30);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getBlackList(RequestBody.create(jsonObject.toString(),Constant.TYPE_JSON));
    }

    @Override
    public void getBlackListSuccess(@NotNull List<FansBean> data) {
        blackBeans.addAll(data);
        adapter.notifyDataSetChanged();
        mBinding.srlData.finishRefresh();
        mBinding.srlData.finishLoadMore();
        // Example: with pageSize 20, a page of 7 rows disables load-more, while exactly 20 leaves
        // it on so the next load may return an empty page.
        if (data.size() < pageSize) {
            mBinding.srlData.setEnableLoadMore(false);
        }
    }

}
