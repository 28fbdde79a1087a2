/*
 * Shows the user's consultation records as a paged list with pull-to-refresh and load-more, and
 * opens a chat from any record. Each page request goes through the presenter, and the result comes
 * back in onGetChatListSuccess, which appends to the shared list that the adapter displays.
 * Tapping a record's detail button asks the presenter to create a chat for that doctor. A
 * successful creation then opens ChatActivity with the returned chat.
 */
package com.talrivex.huasheng.ui.mine.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.base.BasePageVo;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityMyConsultationBinding;
import com.talrivex.huasheng.ui.consultation.activity.ChatActivity;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.mine.adapter.MyConsultationAdapter;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.ui.mine.contract.MyConsultationContact;
import com.talrivex.huasheng.ui.mine.presenter.MyConsultationPresenter;
import com.talrivex.huasheng.widget.toast.MyToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的咨询
 */
public class MyConsultationActivity extends BaseActivity<ActivityMyConsultationBinding, MyConsultationPresenter> implements MyConsultationContact.ViewImpl, OnItemChildClickListener {

    private MyConsultationAdapter myConsultationAdapter;

    /**
     * The next page to request, counted from 1; pageSize is also written as the literal 20 in the
     * load-more check, so the two must change together.
     */
    int pageIndex=1;
    int pageSize=20;

    /**
     * Filled in place and followed by notifyDataSetChanged rather than given to the adapter again,
     * so refresh and append must edit this same list.
     */
    List<ChatBean> myConsultationItemBeans=new ArrayList<>();  //聊天列表


    @Override
    public ActivityMyConsultationBinding getViewBinding() {
        return ActivityMyConsultationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setTitle("我的咨询");

        mPresenter=new MyConsultationPresenter();
        mPresenter.attachView(this);

        myConsultationAdapter = new MyConsultationAdapter();
        // Shown by the adapter whenever the list is empty, for example before the first response
        // or after a refresh that returns nothing.
        View empty = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        TextView text = empty.findViewById(R.id.tv_empty);
        text.setText("当前暂无咨询记录哦~");

        myConsultationAdapter.setEmptyView(empty);
        myConsultationAdapter.setNewInstance(myConsultationItemBeans);
        myConsultationAdapter.addChildClickViewIds(R.id.tv_to_detail);
        // 设置子View的点击事件
        myConsultationAdapter.setOnItemChildClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvChat.setLayoutManager(linearLayoutManager);
        // Adds 14dp above every row, the first one included, so the list starts 14dp below its top
        // edge.
        mBinding.rvChat.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top= SizeUtils.dp2px(14);
            }
        });
        mBinding.rvChat.setAdapter(myConsultationAdapter);


        mBinding.srlChat.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A remainder means the last page came back partial, so there is nothing more to
                // fetch. For example, 35 items gives 15 and shows the toast, while 40 gives 0 and
                // requests page 3; an empty list also gives 0 and tries page 2.
                if (myConsultationItemBeans.size()%20>0){
                    MyToastUtils.showToast("暂无更多咨询");
                    mBinding.srlChat.finishLoadMore();
                }else {
                    // The page is advanced before the request; onGetChatListSuccess rolls it back
                    // if that page turns out empty.
                    pageIndex++;
                    initData();
                }
            }
        });

        mBinding.srlChat.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex=1;

                // Clearing and notifying before the request removes stale rows at once, and lets
                // the response's addAll start from an empty list.
                myConsultationItemBeans.clear();
                myConsultationAdapter.notifyDataSetChanged();

                initData();
            }
        });

        initData();
    }

    /**
     * Builds the page request from the current pageIndex and fixed pageSize; the result arrives
     * asynchronously in onGetChatListSuccess.
     */
    private void initData() {
        BasePageVo basePageVo = new BasePageVo(pageIndex, pageSize);

        mPresenter.getChatList(basePageVo);
    }

    @Override
    public void onGetChatListSuccess(List<ChatBean> chatBeans) {
        // Both indicators are stopped because this one callback serves both refresh and load-more.
        mBinding.srlChat.finishLoadMore();
        mBinding.srlChat.finishRefresh();
        if (chatBeans!=null&&chatBeans.size()>0){
            myConsultationItemBeans.addAll(chatBeans);
        }else {
            // An empty or null page undoes the increment from load-more, so the next attempt asks
            // for the same page again; page 1 is never lowered.
            if (pageIndex!=1){
                pageIndex--;
            }
        }

        myConsultationAdapter.notifyDataSetChanged();

    }

    @Override
    public void createChatSuccess(ChatBean chatBean) {
        // Opens the chat screen with the whole ChatBean under "chat", and adds the doctor's real
        // name under "name" only when doctor info is present.
        Intent intent = new Intent(this, ChatActivity.class);
        Bundle bundle=new Bundle();
        if (chatBean.getDoctorInfo()!=null){
            bundle.putString("name",chatBean.getDoctorInfo().getRealName());
        }
        bundle.putSerializable("chat",chatBean);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Reads the tapped record and the locally stored user, then builds the JSON body for
        // creating a chat: askType 2, the record's plan fields and doctorId, and an objectId
        // derived from the user id and doctor id.
        ChatBean itemBean = myConsultationItemBeans.get(position);
        String localInfo = SPUtils.getInstance("USER").getString("USER_INFO");
        UserBean userBean = GsonUtils.fromJson(localInfo, UserBean.class);

        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("askType",2);
            jsonObject.put("canProgrammeType",itemBean.getCanProgrammeType());
            jsonObject.put("canProgramme",itemBean.getCanProgramme());
            jsonObject.put("doctorId",itemBean.getDoctorId());
            jsonObject.put("objectId",userBean.getId()+itemBean.getDoctorId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sends the body as JSON; on success the presenter calls back createChatSuccess, which
        // opens the chat.
        mPresenter.createChat(RequestBody.Companion.create(jsonObject.toString() ,Constant.TYPE_JSON));
    }
}
