/*
 * Shows the user's orders in a tabbed, paged list and takes payment for unpaid ones. Each tab maps
 * to a server status code. Pages of 20 are fetched through the presenter, cached per status in
 * mapData with the last page number in mapIndex, and copied into dataShow, the list the adapter
 * draws. Tapping an unpaid order opens a pay-type dialog; the presenter creates an external order,
 * and the WeChat or Alipay SDK takes the payment. Both payment routes end in queryOrderPayStatus,
 * and payItemBean carries the chosen order across all of these callbacks.
 */
package com.talrivex.huasheng.ui.mine.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.tabs.TabLayout;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityOrderListBinding;
import com.talrivex.huasheng.event.WxPaySuccessEvent;
import com.talrivex.huasheng.inter.DialogListener;
import com.talrivex.huasheng.ui.consultation.activity.ChatActivity;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.mine.adapter.OrderListAdapter;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.ui.mine.bean.OrderItemBean;
import com.talrivex.huasheng.ui.mine.contract.OrderListContract;
import com.talrivex.huasheng.ui.mine.presenter.OrderListPresenter;
import com.talrivex.huasheng.widget.dialog.GiveUpOpenVipDialog;
import com.talrivex.huasheng.widget.dialog.SelectPayTypeDialog;
import com.talrivex.huasheng.widget.toast.MyToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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

public class OrderListActivity extends BaseActivity<ActivityOrderListBinding, OrderListPresenter> implements OrderListContract.ViewImpl {

    /**
     * Draws dataShow and runs per-item timers, which must be cleared before the list is rebuilt
     * and when the screen is destroyed.
     */
    OrderListAdapter adapter;

    /**
     * Server status code of the selected tab. It is also the key for both caches, and it is sent
     * with every list request. It starts at 0, matching the first tab.
     */
    int status = 0;

    /**
     * Orders loaded so far for each status code. Each successful response appends to the current
     * status's list, so the list grows page by page.
     */
    Map<Integer, List<OrderItemBean>> mapData = new HashMap<>();

    /**
     * Last page requested for each status code. An absent entry means page 1.
     */
    Map<Integer, Integer> mapIndex = new HashMap<>();

    /**
     * Handed to the adapter as its data list, so the list is refilled in place with clear/addAll
     * and then notified rather than replaced.
     */
    List<OrderItemBean> dataShow;

    SelectPayTypeDialog selectPayTypeDialog;

    /**
     * Pay type returned by the dialog; "wx" selects WeChat, and any other value goes to Alipay.
     */
    private String payType;

    /**
     * Order being paid or viewed, set in toDetail. It must be set before any payment callback,
     * because the handler, the event subscriber and the chat steps all read it.
     */
    private OrderItemBean payItemBean;

    /**
     * Tags the Alipay result message. The handler does not check it.
     */
    private static final int SDK_PAY_FLAG = 111;

    @Override
    public ActivityOrderListBinding getViewBinding() {
        return ActivityOrderListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setTitle("我的订单");
        EventBus.getDefault().register(this);
        // The presenter is attached before the first getOrderList call at the end of this method,
        // which needs it.
        mPresenter = new OrderListPresenter();
        mPresenter.attachView(this);
        dataShow = new ArrayList<>();
        adapter = new OrderListAdapter();
        View v = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        TextView textView = v.findViewById(R.id.tv_empty);
        textView.setText("目前还没有订单哦～");
        adapter.setEmptyView(v);
        // dataShow is still empty here, so the empty view shows until the first page arrives.
        adapter.setNewInstance(dataShow);
        // Lets the adapter ask for a full reload of every tab through refreshData.
        adapter.setListener(new OrderListAdapter.RefreshDataListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        adapter.addChildClickViewIds(R.id.tv_to_detail);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes dataShow because that same list backs the adapter.
                toDetail(dataShow.get(position));
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvOrder.setLayoutManager(manager);
        mBinding.rvOrder.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts a 20dp gap above every item, including the first.
                outRect.top = SizeUtils.dp2px(20);
            }
        });
        mBinding.rvOrder.setAdapter(adapter);
        mBinding.tabKind.addTab(mBinding.tabKind.newTab().setText("全部"));
        mBinding.tabKind.addTab(mBinding.tabKind.newTab().setText("待支付"));
        mBinding.tabKind.addTab(mBinding.tabKind.newTab().setText("已失效"));
        mBinding.tabKind.addTab(mBinding.tabKind.newTab().setText("已完成"));
        mBinding.tabKind.addTab(mBinding.tabKind.newTab().setText("赠送"));
        mBinding.tabKind.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Cleared first, so a tab with no cache shows the empty view while its first page
                // loads; notify then comes from getOrderListSuccess.
                dataShow.clear();
                // Tab positions 0 to 4 map to status 0, 1, 13, 2 and 14. For example, the third
                // tab (position 2) queries status 13.
                if (tab.getPosition() == 0)
                    status = 0;
                else if (tab.getPosition() == 1)
                    status = 1;
                else if (tab.getPosition() == 2)
                    status = 13;
                else if (tab.getPosition() == 3)
                    status = 2;
                else if (tab.getPosition() == 4)
                    status = 14;
                // Reuses the cached orders for this status, so switching back to a tab does not
                // refetch it.
                dataShow.addAll(mapData.getOrDefault(status, new ArrayList<>()));
                if (dataShow.size() == 0) {
                    getOrderList();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mBinding.srlOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mBinding.srlOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A short last page means the end of the list. With 40 loaded, 40 % 20 is 0, so
                // mapIndex goes from the default 1 to 2 and page 2 is requested. With 45 loaded,
                // the toast shows and no request is made.
                if (dataShow.size() % 20 > 0) {
                    mBinding.srlOrder.finishLoadMore();
                    MyToastUtils.showToast("暂无更多订单");
                    return;
                }
                int i = mapIndex.getOrDefault(status, 1);
                i++;
                mapIndex.put(status, i);
                getOrderList();
            }
        });
        getOrderList();
    }

    @Override
    public void getOrderListSuccess(List<OrderItemBean> data) {
        mBinding.srlOrder.finishRefresh();
        mBinding.srlOrder.finishLoadMore();
        dataShow.clear();
        // A fresh list is stored when the status has no entry yet, for example after refreshData
        // cleared mapData.
        List<OrderItemBean> list = mapData.getOrDefault(status, new ArrayList<OrderItemBean>());
        list.addAll(data);
        mapData.put(status, list);
        dataShow.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Requests one page of 20 for the current status. The page index comes from mapIndex and is 1
     * when there is no entry.
     */
    private void getOrderList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageSize", 20);
            jsonObject.put("status", status);
            jsonObject.put("pageIndex", mapIndex.getOrDefault(status, 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getOrderList(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timers and drops the EventBus registration made in initView, so no
        // event reaches a destroyed screen.
        if (adapter != null)
            adapter.clearAllTimer();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by pull-to-refresh, by the adapter, and after a confirmed payment. With mapIndex
     * cleared the request goes out for page 1; other tabs refetch when next selected, because
     * their cache is gone.
     */
    private void refreshData() {
        // The timers are stopped before the list is rebuilt from a fresh first page. Every tab's
        // cache goes, as a payment moves an order from one status to another.
        adapter.clearAllTimer();
        mapIndex.clear();
        mapData.clear();
        getOrderList();
    }

    private void toDetail(OrderItemBean data) {
        payItemBean = data;
        // Only orders with status 1 go to payment; every other order opens the detail screen with
        // the bean put in as a Serializable.
        if (data.getStatus() != 1) {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            intent.putExtras(bundle);
            startActivity(intent);
            return;
        }
        showPayDialog(data);
    }

    private void showPayDialog(OrderItemBean data) {
        selectPayTypeDialog = new SelectPayTypeDialog();
        // On confirm the chosen type is stored for createExternalOrderSuccess, and the presenter
        // creates the external order. Cancelling an order with source "90" asks, through
        // giveUpPayVip, whether to give up.
        selectPayTypeDialog.setListener(new DialogListener() {
            @Override
            public void onConfirm(String msg) {
                payType = msg;
                mPresenter.createExternalOrder(data.getOrderId(), msg);
            }

            @Override
            public void onCancel() {
                if (data.getSource().equals("90")) {
                    giveUpPayVip();
                }
            }
        });
        selectPayTypeDialog.setMoney(data.getAmount() + "");
        if (StringUtils.equals(payItemBean.getSource(), "90")) {
            // For source "90" the name line adds the nickname from the user info JSON stored in
            // SPUtils under "USER".
            UserBean userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
            selectPayTypeDialog.setNameStr(payItemBean.getDesc() + "(" + userBean.getNickname() + ")");
        } else {
            selectPayTypeDialog.setNameStr(payItemBean.getDesc());
        }
        selectPayTypeDialog.show(getSupportFragmentManager(), "payType");
    }

    @Override
    public void createExternalOrderSuccess(Object object) {
        if (StringUtils.equals("wx", payType)) {
            wxPay(object);
        } else {
            aliPay(object);
        }
    }

    /**
     * Created on the main thread, so handleMessage runs there even though the Alipay thread sends
     * the message. The result map in msg.obj is not read; the server is asked for the order's paid
     * state instead.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            //只对支付宝支付做处理
            mPresenter.queryOrderPayStatus(payItemBean.getOrderId());
        }
    };

    @Override
    public void queryOrderPayStatusSuccess(boolean isPay) {
        if (isPay) {
            if (selectPayTypeDialog != null)
                selectPayTypeDialog.dismiss();
            refreshData();
            if (StringUtils.equals(payItemBean.getSource(), "90")) {
                startActivity(new Intent(OrderListActivity.this, WebActivity.class).putExtra("params", mPresenter.getToVipParams()));
            } else {
                UserBean userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("askType", 2);
                    jsonObject.put("canProgrammeType", payItemBean.getSource());
                    jsonObject.put("canProgramme", 1);
                    jsonObject.put("doctorId", payItemBean.getDoctorId());
                    // objectId combines the user's id with the doctor's id.
                    jsonObject.put("objectId", userBean.getId() + payItemBean.getDoctorId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.createChat(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON));
            }
        }
    }

    @Override
    public void createChatSuccess(ChatBean bean) {
        Intent intent = new Intent(this, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", payItemBean.getDoctorInfo().getRealName());
        bundle.putSerializable("chat", bean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void wxPay(Object object) {
        try {
            // The object is turned into JSON with Gson and reread with org.json. A missing key
            // raises JSONException, which is only printed, and no request is sent.
            JSONObject jsonObject = new JSONObject(GsonUtils.toJson(object));
            LogUtils.e(jsonObject.toString());
            PayReq req = new PayReq();
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            if (!msgApi.isWXAppInstalled()) {
                MyToastUtils.showToast("请先安装微信客户端");
                return;
            }
            // 将该app注册到微信
            msgApi.registerApp("YOUR_WECHAT_APP_ID");
            req.appId = jsonObject.getString("appid");
            req.partnerId = jsonObject.getString("partnerid");
            req.prepayId = jsonObject.getString("prepayid");
            // Fixed package value that the WeChat pay request carries; the other fields come from
            // the server response.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = jsonObject.getString("noncestr");
            req.timeStamp = jsonObject.getString("timestamp");
            req.sign = jsonObject.getString("sign");
            // The result comes back later as a WxPaySuccessEvent, which wxPaySuccess handles.
            msgApi.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void aliPay(final Object object) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and reports back
        // through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderListActivity.this);
                Map<String, String> result = alipay.payV2(String.valueOf(object), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(WxPaySuccessEvent event) {
        mPresenter.queryOrderPayStatus(payItemBean.getOrderId());
    }

    private void giveUpPayVip() {
        // Confirming reopens the pay dialog for the same order; cancelling leaves the order
        // unpaid.
        GiveUpOpenVipDialog giveUpOpenVipDialog = new GiveUpOpenVipDialog();
        giveUpOpenVipDialog.setListener(new DialogListener() {
            @Override
            public void onConfirm(String msg) {
                showPayDialog(payItemBean);
            }

            @Override
            public void onCancel() {

            }
        });
        giveUpOpenVipDialog.show(getSupportFragmentManager(), "confirm");
    }

}
