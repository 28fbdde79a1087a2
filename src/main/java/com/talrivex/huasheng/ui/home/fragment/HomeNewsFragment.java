/*
 * Shows one category of news in a paged two-column staggered grid, with the category code taken
 * from newInstance arguments. initView wires the presenter, adapter, empty view, click routing and
 * spacing, then loads page 1 through getData. Paging is driven by HomeNewsEvent on EventBus: an
 * event of type 0 carrying this fragment's code advances pageIndex and fetches the next page.
 * backInformation appends the results and posts a type 1 event after every response. Clicks open a
 * video player for type 2 items and a web page otherwise.
 */
package com.talrivex.huasheng.ui.home.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseFragment;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.FragmentHomeNewsBinding;
import com.talrivex.huasheng.event.HomeNewsEvent;
import com.talrivex.huasheng.ui.h5.CommonWebctivity;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.home.activity.VideoPlayActivity;
import com.talrivex.huasheng.ui.home.adapter.HomeNewsAdapter;
import com.talrivex.huasheng.ui.home.bean.HomeNewsBean;
import com.talrivex.huasheng.ui.home.contract.HomeNewsContract;
import com.talrivex.huasheng.ui.home.presenter.HomeNewsPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeNewsFragment extends BaseFragment<FragmentHomeNewsBinding, HomeNewsPresenter> implements HomeNewsContract.ViewImpl {
    private HomeNewsAdapter adapter;
    /**
     * The adapter is given this same list instance, so backInformation appends here and then
     * notifies the adapter; click handlers index into it by position.
     */
    private List<HomeNewsBean> data = new ArrayList<>();
    /**
     * Category code sent as categoryCode and compared with each incoming event's code, so only the
     * matching fragment loads more.
     */
    String code;
    int pageSize = 6;
    /**
     * One-based page number, incremented before each load-more request and decremented again when
     * a page comes back empty.
     */
    int pageIndex = 1;

    /**
     * type is stored under the "type" key and read back in initView as the category code.
     */
    public static HomeNewsFragment newInstance(String type) {
        HomeNewsFragment fragment = new HomeNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentHomeNewsBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeNewsBinding.inflate(inflater);
    }


    @Override
    protected void initView() {
        if (getArguments() != null) {
            code = getArguments().getString("type");

        }
        mPresenter = new HomeNewsPresenter();
        mPresenter.attachView(this);
        adapter = new HomeNewsAdapter();
        adapter.setNewInstance(data);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
        TextView tvTips = view.findViewById(R.id.tv_empty);
        tvTips.setText("暂无数据噢～");
        adapter.setEmptyView(view);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvData.setLayoutManager(staggeredGridLayoutManager);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Type 2 items are passed whole as a Serializable extra under "data", so
                // HomeNewsBean must be Serializable for this cast to succeed.
                if (data.get(position).getType() == 2) {
                    Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", (Serializable) data.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // Without a URL, the item opens as a rich-text page by id in WebActivity,
                    // which takes its page settings as a JSON string in the "params" extra; an
                    // item with a URL opens directly in CommonWebctivity.
                    if (StringUtils.isEmpty(data.get(position).getUrl())) {
                        JSONObject jsonBody = new JSONObject();
                        try {
                            jsonBody.put("URL", "informationRichText?id=" + data.get(position).getId());
                            jsonBody.put("showNav", "1");
                            jsonBody.put("navType", "0");
                            jsonBody.put("bgColor", "#ffffff");
                            jsonBody.put("textColor", "#3d3d3d");
                            jsonBody.put("leftIcon", "2");
                            jsonBody.put("goBack", "1");
                            jsonBody.put("rightIcon", "0");
                            jsonBody.put("titleText", "");
                            jsonBody.put("params", "");
                            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("params", jsonBody.toString()));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent webIntent = new Intent(getActivity(), CommonWebctivity.class);
                        webIntent.putExtra("url", data.get(position).getUrl());
                        webIntent.putExtra("title", "");
                        getActivity().startActivity(webIntent);
                    }
                }
            }
        });
        mBinding.rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //双列的情况下 相邻两个item 左右间隔10dp  上下间隔10dp
                outRect.top = SizeUtils.dp2px(10);
                // In a two-span grid, span index 1 is the right column, so only right-column items
                // get a left gap, giving 10dp between columns.
                int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                if (spanIndex % 2 != 0) {
                    //如果是右边一列，设置左间距
                    outRect.left = SizeUtils.dp2px(10);

                }

            }
        });
        mBinding.rvData.setAdapter(adapter);
        getData();
    }

    /**
     * Builds the page request from code, pageIndex and pageSize plus shelfStatus 1; a
     * JSONException is only logged, and no request is sent.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("categoryCode", code);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("shelfStatus", 1);
            RequestBody requestBody = RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON);
            mPresenter.getInformation(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void backInformation(List<HomeNewsBean> list) {
        // An empty page undoes the increment made in finishLoadMore, so the next load-more asks
        // for the same page again: requesting page 3 with no results sets pageIndex back to 2, and
        // the next event moves it to 3 again.
        if (list.size() == 0) {
            pageIndex--;
        } else {
            data.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Posted after every response, empty or not, with type 1, which finishLoadMore ignores
        // because it acts only on type 0.
        HomeNewsEvent event = new HomeNewsEvent(1);
        EventBus.getDefault().post(event);
    }

    /**
     * Delivered on the main thread, so the pageIndex change and the request both start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishLoadMore(HomeNewsEvent event) {
        if (event.getType() == 0 && StringUtils.equals(event.getCode(), code)) {
            pageIndex++;
            getData();
        }
    }
}
