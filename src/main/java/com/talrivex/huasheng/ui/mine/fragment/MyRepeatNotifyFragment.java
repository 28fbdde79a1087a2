/*
 * Shows a paged list of notification items of one kind, chosen by the "type" argument, and opens
 * the post or comment a tapped item points to. initView attaches the presenter, binds the adapter
 * to the shared notifyRepeatBeans list, and then requests page 1. Pull-to-refresh clears that list
 * and starts again at page 1, and load-more asks for the next page. Each page arrives in
 * onBackData, which appends it to the same list. Tapping an item opens the item's target and, if
 * the item is new, marks it read both in the host activity's count and on the server.
 */
package com.talrivex.huasheng.ui.mine.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseFragment;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.FragmentMyRepeatNotifyBinding;
import com.talrivex.huasheng.ui.mine.activity.MyNotifyActivity;
import com.talrivex.huasheng.ui.mine.adapter.RepeatNotifyAdapter;
import com.talrivex.huasheng.ui.mine.bean.MyNotifyBean;
import com.talrivex.huasheng.ui.mine.bean.NotifyRepeatBean;
import com.talrivex.huasheng.ui.mine.contract.MyNotifyContract;
import com.talrivex.huasheng.ui.mine.presenter.MyNotifyPresenter;
import com.talrivex.huasheng.ui.social.activity.RepeatDetailActivity;
import com.talrivex.huasheng.ui.social.activity.SocialDetailActivity;
import com.talrivex.huasheng.widget.toast.MyToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyRepeatNotifyFragment extends BaseFragment<FragmentMyRepeatNotifyBinding, MyNotifyPresenter> implements MyNotifyContract.ViewImpl {
    /**
     * 1-based page to request next; refresh resets it to 1 and load-more raises it before asking.
     */
    int pageIndex = 1;
    /**
     * Sent as the page size and also used as the end marker: a reply with fewer items than this
     * means no more pages.
     */
    int pageSize = 20;
    RepeatNotifyAdapter repeatNotifyAdapter;
    /**
     * The adapter holds this same list through setNewInstance, so clearing or appending here and
     * then calling a notify method updates the rows.
     */
    List<NotifyRepeatBean> notifyRepeatBeans = new ArrayList<>();
    /**
     * Sent with every list request and chooses the branch in readItem (10 versus anything else);
     * stays 0 when no arguments were passed.
     */
    int type = 0;

    @Override
    public FragmentMyRepeatNotifyBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMyRepeatNotifyBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // getInt yields 0 when the key is absent.
            type = getArguments().getInt("type");
        }
        // The presenter must be attached before getData, which calls it.
        mPresenter = new MyNotifyPresenter();
        mPresenter.attachView(this);
        // The adapter must exist before the first reply reaches onBackData, which notifies it.
        initAdapter();
        getData();
        mBinding.srlData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Load-more is turned back on because an earlier short page may have turned it
                // off.
                mBinding.srlData.setEnableLoadMore(true);
                // The old items are dropped before the new request so that page 1 is not appended
                // after them.
                notifyRepeatBeans.clear();
                repeatNotifyAdapter.notifyDataSetChanged();
                getData();
            }
        });
        mBinding.srlData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after page 1 returned 20 items, the next request asks for page 2.
                pageIndex++;
                getData();
            }
        });
    }

    private void initAdapter() {
        repeatNotifyAdapter = new RepeatNotifyAdapter();
        repeatNotifyAdapter.setNewInstance(notifyRepeatBeans);
        repeatNotifyAdapter.setOnItemClickListener((adapter, view, pos) -> {
            // pos indexes notifyRepeatBeans directly, because the adapter shows that same list.
            NotifyRepeatBean bean = notifyRepeatBeans.get(pos);
            readItem(bean);
        });
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty,null);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无数据哦～");
        // The adapter shows this view whenever the list is empty, for example after a refresh
        // clears it.
        repeatNotifyAdapter.setEmptyView(view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvData.setLayoutManager(layoutManager);
        mBinding.rvData.setAdapter(repeatNotifyAdapter);
    }

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("type", type);
            mPresenter.getMyHomeReplyLikeList(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackData(List<NotifyRepeatBean> notifyRepeatBean) {
        // Both are finished because either spinner may be the one running.
        mBinding.srlData.finishLoadMore();
        mBinding.srlData.finishRefresh();
        notifyRepeatBeans.addAll(notifyRepeatBean);
        repeatNotifyAdapter.notifyDataSetChanged();
        // With 20 items load-more stays on; with 7 it is turned off until the next refresh.
        if (notifyRepeatBean.size() < pageSize) {
            mBinding.srlData.setEnableLoadMore(false);
        }
    }

    public void clearAllNotify() {
        // Only sets a flag on the adapter; the list itself is left unchanged.
        repeatNotifyAdapter.setClear(true);
    }

    /**
     * Builds the navigation intent and the mark-read payload together; type 10 sends 30, and any
     * other type sends 50.
     */
    private void readItem(NotifyRepeatBean bean) {
        Intent intent = new Intent();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", bean.getId());
            if(type == 10)
            {
                jsonObject.put("type", 30);
                // commIndex 0 opens the article; any other value opens the reply thread by its
                // first id.
                if(bean.getCommIndex()==0) {
                    intent.setClass(getActivity(), SocialDetailActivity.class);
                    intent.putExtra("id", bean.getArticleId());
                    intent.putExtra("fromId", bean.getId());
                } else {
                    intent.setClass(getActivity(), RepeatDetailActivity.class);
                    intent.putExtra("id", bean.getFirstId());
                    intent.putExtra("fromId", bean.getId());
                }
            }  else {
                jsonObject.put("type", 50);
                if(bean.getCommIndex()==0) {
                    intent.setClass(getActivity(), SocialDetailActivity.class);
                    intent.putExtra("id", bean.getArticleId());
                } else {
                    intent.setClass(getActivity(), RepeatDetailActivity.class);
                    intent.putExtra("id", bean.getFirstId());
                    intent.putExtra("fromId", bean.getLinkId());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Navigation happens only when replyStatus is 1, but the mark-read step below runs either
        // way.
        if (bean.getReplyStatus() == 1) {
            startActivity(intent);
        }else{
            MyToastUtils.showToast("该帖子/评论已删除");
        }
        // Only new items lower the unread count and are reported. The local flag flip redraws the
        // row without refetching.
        if (bean.getIsNew() == 1) {
            ((MyNotifyActivity) getActivity()).reduceUnreadCount(type);
            mPresenter.mdfMyFansIsNew(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON));
            // Clearing the flag means a second tap on the same item skips this block.
            bean.setIsNew(0);
            repeatNotifyAdapter.notifyItemChanged(notifyRepeatBeans.indexOf(bean));
        }
    }

    /**
     * Required by the contract; this fragment does nothing with these results.
     */
    @Override
    public void onBackNotifyData(List<MyNotifyBean> myNotifyBeans) {

    }

    @Override
    public void checkPlanIsExpiredResult(boolean isExpired) {

    }
}
