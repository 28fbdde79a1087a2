/*
 * Shows a paged, pull-to-refresh list of social posts for one category code and lets the user
 * open, share, collect, like, report or delete a post. Pages are requested through the presenter
 * with code, pageIndex and pageSize in a JSON body, and getArticleListSuccess appends each result
 * to the data list the adapter displays. Collect and like taps change the local item first and
 * then send the new state through handleFav. EventBus events aimed at page 1 apply the same
 * toggles, or a removal, made elsewhere. The first fetch waits for the first onResume, after
 * initView has created the presenter.
 */
package com.talrivex.huasheng.ui.social.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseFragment;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.FragmentSocialChildBinding;
import com.talrivex.huasheng.event.HandleFvEvent;
import com.talrivex.huasheng.inter.ConfirmListener;
import com.talrivex.huasheng.inter.SocialDialogListener;
import com.talrivex.huasheng.ui.consultation.activity.ComplaintActivity;
import com.talrivex.huasheng.ui.main.adapter.SocialChildAdapter;
import com.talrivex.huasheng.ui.main.bean.SocialItemBean;
import com.talrivex.huasheng.ui.social.activity.OtherHomePageActivity;
import com.talrivex.huasheng.ui.social.activity.SocialDetailActivity;
import com.talrivex.huasheng.ui.social.contract.SocialChildContract;
import com.talrivex.huasheng.ui.social.presenter.SocialChildPresenter;
import com.talrivex.huasheng.widget.dialog.ConfirmDialog;
import com.talrivex.huasheng.widget.dialog.ShowShareDialog;
import com.talrivex.huasheng.widget.dialog.SocialMenuDialog;
import com.talrivex.huasheng.widget.itemdecoration.CommonItemDecoration;
import com.talrivex.huasheng.widget.toast.MyToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialChildFragment extends BaseFragment<FragmentSocialChildBinding, SocialChildPresenter>
        implements SocialChildContract.ViewImpl, OnItemChildClickListener, OnItemClickListener {


    /**
     * Bundle keys written by newInstance; initView reads the first one back into code.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    SocialChildAdapter socialChildAdapter;

    /**
     * Category code sent with every page request; stays null when the fragment has no arguments.
     */
    String code;
    /**
     * One-based page number, reset to 1 on refresh and incremented before each load-more request.
     */
    private int pageIndex = 1;
    /**
     * Also the last-page test: a reply with fewer items than this turns off load-more.
     */
    private int pageSize = 20;
    /**
     * This exact list instance is handed to the adapter by setNewInstance, so it is changed in
     * place and then followed by a notify call; assigning a new list here would detach it from the
     * adapter.
     */
    List<SocialItemBean> data = new ArrayList<>();

    /**
     * Running sum of vertical scroll in pixels since the list was last at the top, driving the
     * back-to-top button.
     */
    int totalScroll = 0;

    public SocialChildFragment() {
        // Required empty public constructor
    }

    public static SocialChildFragment newInstance(String param1, String param2) {
        SocialChildFragment fragment = new SocialChildFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public FragmentSocialChildBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSocialChildBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // The presenter must exist and be attached before onResume calls getData.
        mPresenter = new SocialChildPresenter();
        mPresenter.attachView(this);

        if (getArguments() != null) {
            code = getArguments().getString(ARG_PARAM1);
        }

        socialChildAdapter = new SocialChildAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        CommonItemDecoration commonItemDecoration = new CommonItemDecoration(getActivity());
        // Inflated with no parent and installed as the adapter's empty view, which is shown while
        // data holds no items.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
        TextView emptText = emptyView.findViewById(R.id.tv_empty);
        emptText.setText("暂无数据哦～");
        socialChildAdapter.setEmptyView(emptyView);
        mBinding.rvData.addItemDecoration(commonItemDecoration);
        mBinding.rvData.setLayoutManager(linearLayoutManager);
        mBinding.rvData.setAdapter(socialChildAdapter);
        socialChildAdapter.setNewInstance(data);
        socialChildAdapter.setOnItemClickListener(this);

        mBinding.ivTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is reset by hand so that the next scroll measures from the top again
                // and the button stays hidden.
                mBinding.rvData.scrollToPosition(0);
                totalScroll = 0;
                mBinding.ivTop.setVisibility(View.GONE);
            }
        });

        // Taps on these child views go to onItemChildClick; taps elsewhere on a row go to
        // onItemClick.
        socialChildAdapter.addChildClickViewIds(R.id.ll_share, R.id.ll_collection, R.id.ll_repeat, R.id.ll_star, R.id.rl_more, R.id.iv_head);
        socialChildAdapter.setOnItemChildClickListener(this);

        mBinding.srlData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A short final page may have turned load-more off, so a refresh turns it back on.
                mBinding.srlData.setEnableLoadMore(true);
                // Old items are cleared and redrawn before the request, because
                // getArticleListSuccess only appends.
                data.clear();
                socialChildAdapter.notifyDataSetChanged();
                pageIndex = 1;
                getData();
            }
        });
        mBinding.srlData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so after the first page the next call asks for
                // page 2.
                pageIndex++;
                getData();
            }
        });

        mBinding.rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Show the back-to-top button once the list has scrolled three screens down
                totalScroll += dy;
                // With a 2000 px app screen, the button appears once totalScroll reaches 6000 and
                // hides again when scrolling back up brings it below that.
                if (totalScroll >= ScreenUtils.getAppScreenHeight()*3) {
                    mBinding.ivTop.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivTop.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The inherited isLoadData flag limits this automatic fetch to the first resume; later
        // pages come only from refresh or load-more.
        if (!isLoadData){
            getData();
            isLoadData = true;
        }
    }

    /**
     * Builds {"code","pageIndex","pageSize"} and sends it as a JSON body; the reply arrives in
     * getArticleListSuccess. If building the JSON throws, the trace is printed and no request is
     * sent.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            mPresenter.getIndexArticleList(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getArticleListSuccess(List<SocialItemBean> itemBeanList) {
        // For example, a reply of 12 items with pageSize 20 disables load-more until the next
        // refresh.
        if (itemBeanList.size() < pageSize) {
            mBinding.srlData.setEnableLoadMore(false);
        }
        // Both finish calls are made so that whichever gesture started this request stops its
        // indicator.
        mBinding.srlData.finishRefresh();
        mBinding.srlData.finishLoadMore();
        data.addAll(itemBeanList);
        socialChildAdapter.notifyDataSetChanged();
    }







    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter shows data itself, so the row position indexes it directly.
        SocialItemBean socialItemBean = data.get(position);
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is put for every branch, but only the collection and star branches send the
            // body.
            jsonObject.put("id", socialItemBean.getId());
            switch (view.getId()) {
                case R.id.ll_share:
                    ShowShareDialog showShareDialog = new ShowShareDialog();
                    showShareDialog.setSocialItemBean(socialItemBean);
                    showShareDialog.setListener(new ShowShareDialog.ShareListener() {
                        @Override
                        public void share(SocialItemBean socialItemBean) {
                            // Bumps the forward count of the row tapped and redraws only that row.
                            data.get(position).setTransmitNum(data.get(position).getTransmitNum() + 1);
                            adapter.notifyItemChanged(position);
                        }
                    });
                    showShareDialog.show(getParentFragmentManager(), "share");


                    break;
                case R.id.ll_collection:
                    jsonObject.put("type", 20);
                    // Toggle rule: if already collected, send flag 0 and decrease the count;
                    // otherwise send flag 1 and increase it. For example, a collected item with
                    // count 5 becomes uncollected with 4.
                    if (socialItemBean.getIsCollect() == 1) {
                        jsonObject.put("flag", 0);
                        socialItemBean.setIsCollect(0);
                        socialItemBean.setCollectNum(socialItemBean.getCollectNum() - 1);
                    } else {
                        jsonObject.put("flag", 1);
                        socialItemBean.setIsCollect(1);
                        socialItemBean.setCollectNum(socialItemBean.getCollectNum() + 1);
                    }
                    // The local item is updated before the request, and the request's reply is not
                    // used here.
                    handleFav(jsonObject.toString());
                    break;

                case R.id.ll_repeat:
                    startActivity(new Intent(getActivity(), SocialDetailActivity.class).putExtra("id", socialItemBean.getId()));
                    break;
                case R.id.ll_star:
                    // Same toggle rule as collection, sent with type 30 and applied to the like
                    // state and count.
                    jsonObject.put("type", 30);
                    if (socialItemBean.getIsLike() == 1) {
                        jsonObject.put("flag", 0);
                        socialItemBean.setIsLike(0);
                        socialItemBean.setLikeNum(socialItemBean.getLikeNum() - 1);
                    } else {
                        jsonObject.put("flag", 1);
                        socialItemBean.setIsLike(1);
                        socialItemBean.setLikeNum(socialItemBean.getLikeNum() + 1);
                    }
                    handleFav(jsonObject.toString());
                    break;
                case R.id.rl_more:
                    showMoreDialog(socialItemBean);
                    break;
                case R.id.iv_head:
                    startActivity(new Intent(getActivity(), OtherHomePageActivity.class).putExtra("id", socialItemBean.getUserId()));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the whole list with the already changed item, then passes the body to the presenter.
     */
    private void handleFav(String json) {
        socialChildAdapter.notifyDataSetChanged();
        mPresenter.handleFav(RequestBody.Companion.create(json, Constant.TYPE_JSON));
    }

    private void showMoreDialog(SocialItemBean socialItemBean) {
        SocialMenuDialog socialMenuDialog = new SocialMenuDialog();
        // Tag 2 is set for items whose getIsSelf is 1, and tag 0 for all other items.
        if (socialItemBean.getIsSelf() == 1) {
            socialMenuDialog.setTag(2);
        } else {
            socialMenuDialog.setTag(0);
        }

        socialMenuDialog.setListener(new SocialDialogListener() {
            @Override
            public void complaint() {
                // The item id is passed as a string extra together with a fromType of 20.
                startActivity(new Intent(getActivity(), ComplaintActivity.class)
                        .putExtra("fromType", 20)
                        .putExtra("complaintToId", socialItemBean.getId() + ""));
            }

            @Override
            public void takeInBlack() {

            }

            @Override
            public void delete() {
                ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.setContent("是否确认删除该圈子");
                confirmDialog.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        MyToastUtils.showToast("删除成功");
                        mPresenter.removeArticle(socialItemBean.getId() + "");
                        data.remove(socialItemBean);
                        socialChildAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                confirmDialog.show(getParentFragmentManager(), "confirm");
            }
        });
        socialMenuDialog.show(getParentFragmentManager(), "dialog");
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Tapping a row outside its child views opens the same detail screen as the ll_repeat
        // button, keyed by the item id.
        SocialItemBean socialItemBean = data.get(position);
        startActivity(new Intent(getActivity(), SocialDetailActivity.class).putExtra("id", socialItemBean.getId()));
    }

    /**
     * Delivered on the main thread because the handler changes data and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandFlv(HandleFvEvent handleFvEvent) {
        // Only events whose toPage is 1 are handled here; all others are ignored.
        if (handleFvEvent.getToPage() != 1)
            return;
        SocialItemBean socialItemBean = null;
        int index = -1;

        // Linear search by id that stops at the first match; if no item matches, the event is
        // dropped.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == handleFvEvent.getId()) {
                socialItemBean = data.get(i);
                index = i;
                break;
            }
        }
        if (socialItemBean == null) return;

        // 1: toggle collect, 2: toggle like, 3: remove the item
        switch (handleFvEvent.getType()) {
            case 1:
                if (socialItemBean.getIsCollect() == 1) {
                    socialItemBean.setIsCollect(0);
                    socialItemBean.setCollectNum(socialItemBean.getCollectNum() - 1);
                } else {
                    socialItemBean.setIsCollect(1);
                    socialItemBean.setCollectNum(socialItemBean.getCollectNum() + 1);
                }
                socialChildAdapter.notifyItemChanged(index);
                break;
            case 2:
                if (socialItemBean.getIsLike() == 1) {
                    socialItemBean.setIsLike(0);
                    socialItemBean.setLikeNum(socialItemBean.getLikeNum() - 1);
                } else {
                    socialItemBean.setIsLike(1);
                    socialItemBean.setLikeNum(socialItemBean.getLikeNum() + 1);
                }
                socialChildAdapter.notifyItemChanged(index);
                break;
            case 3:
                // Removed by index and announced with notifyItemRemoved, so only that row is
                // animated out instead of redrawing the whole list.
                data.remove(index);
                socialChildAdapter.notifyItemRemoved(index);
                break;
        }
    }
}
