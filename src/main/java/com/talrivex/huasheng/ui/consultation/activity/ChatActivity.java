/*
 * Runs a one-to-one consultation chat with a peer whose IM user id is otherId. The peer is either
 * a service contact, when the screen is opened with an "id" extra, or the doctor of a ChatBean
 * record passed as "chat". Messages go out and come in through V2TIMManager, and sends and replies
 * move the record's isReply and isWarning flags on the server through mPresenter.updateChat. Each
 * successful update or rights deduction reloads the record, and setView then shows the pay window
 * or starts the countdown. Once a session has ended (askStatus 2), the user spends a remaining use
 * or creates an order, picks a pay type and pays, and the order status is queried before the
 * record is reloaded.
 */
package com.talrivex.huasheng.ui.consultation.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityChatBinding;
import com.talrivex.huasheng.event.WxPaySuccessEvent;
import com.talrivex.huasheng.inter.ChatListener;
import com.talrivex.huasheng.inter.DialogListener;
import com.talrivex.huasheng.ui.consultation.contract.ChatContract;
import com.talrivex.huasheng.ui.consultation.presenter.ChatPresenter;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.ui.mine.bean.OrderItemBean;
import com.talrivex.huasheng.utils.PayUtils;
import com.talrivex.huasheng.widget.dialog.SelectPayTypeDialog;
import com.talrivex.huasheng.widget.toast.MyToastUtils;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the ChatContract.ViewImpl callbacks that the presenter calls when its requests
 * succeed.
 */
public class ChatActivity extends BaseActivity<ActivityChatBinding, ChatPresenter> implements ChatContract.ViewImpl {

    /**
     * For service chats this is an empty ChatBean; otherwise each getChatBeanDetailSuccess
     * replaces it, so flag changes made only locally last until the next reload.
     */
    ChatBean chatBean;

    @Override
    public ActivityChatBinding getViewBinding() {
        return ActivityChatBinding.inflate(getLayoutInflater());
    }

    /**
     * Peer user id: it filters incoming messages, is the target of every send, and keys history
     * loading and read marking.
     */
    private String otherId;
    /**
     * True only when opened with the "id" extra; it suppresses the isReply updates and most
     * isWarning updates.
     */
    boolean isService;
    /**
     * Order from the latest createOrderSuccess; mHandler and wxPaySuccess read its order id to
     * query payment status.
     */
    OrderItemBean orderItemBean;
    SelectPayTypeDialog selectPayTypeDialog;
    /**
     * At most one countdown runs: startTimer cancels any previous one, and onDestroy cancels the
     * last.
     */
    CountDownTimer timer;

    @Override
    protected void initView() {
        setRightText("· · ·");
        mPresenter = new ChatPresenter();
        mPresenter.attachView(this);
        if (getIntent().hasExtra("id")) {
            otherId = getIntent().getStringExtra("id");
            isService = true;
            chatBean = new ChatBean();
            mBinding.viewChat.setService(true);
        } else {
            // A record launch needs a serialized ChatBean under "chat"; getNewData then refreshes
            // it from the server by its id.
            chatBean = (ChatBean) getIntent().getExtras().getSerializable("chat");
            otherId = chatBean.getDoctorId();
            getNewData();
        }
        setTitle(getIntent().getExtras().getString("name"));
        // The listener registered here is removed in onDestroy, so messages stop reaching this
        // screen once it is destroyed.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(v2TIMSimpleMsgListener);
        mBinding.viewChat.setChatListener(chatListener);
        mPresenter.getHistoryMessage(otherId);
        // When the soft keyboard appears, the list scrolls to the bottom so the newest message
        // stays visible above it.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (KeyboardUtils.isSoftInputVisible(ChatActivity.this)) {
                    mBinding.viewChat.toBottom();
                }
            }
        });
        V2TIMManager.getMessageManager().markC2CMessageAsRead(otherId, null);
        EventBus.getDefault().register(this);
    }

    /**
     * Moves isReply from 0 to 1 on the user's first send. The local flag is set before posting, so
     * further sends before the reload skip the update. Example: isReply 0 leads to posting
     * {"id":…, "isReply":1}, and a second send sees 1 and does nothing.
     */
    private void updateReplyState() {
        if (chatBean.getIsReply() == 0 && !isService) {
            chatBean.setIsReply(1);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", chatBean.getId());
                jsonObject.put("isReply", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPresenter.updateChat(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON));
        }
    }

    V2TIMAdvancedMsgListener v2TIMSimpleMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
            // Messages from other senders are ignored here. A reply while isReply is 1 posts
            // isReply 2. updateSuccess then reloads the record, and setView starts the countdown
            // because isReply is 2.
            if (v2TIMMessage.getSender().equals(otherId)) {
                mBinding.viewChat.addMessage(v2TIMMessage);
                if (chatBean.getIsReply() == 1 && !isService) {
                    chatBean.setIsReply(2);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("id", chatBean.getId());
                        jsonObject.put("isReply", 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mPresenter.updateChat(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON));
                }
            }

        }
    };

    // Strips punctuation, then matches against the comma-separated sensitive word list
    private boolean checkText(String str) {
        // Punctuation is removed from the text first, so a listed word split by punctuation still
        // matches. Example: with "xy" in the list, "x.y" becomes "xy" and is blocked.
        String pString = str.replaceAll("[\\p{P}\\p{Punct}]", "");
        // The list is read from the "SYSTEM" SPUtils store. Empty entries, such as one left by a
        // trailing comma, are skipped, because contains with an empty string is always true and
        // would block every message.
        String profanity = SPUtils.getInstance("SYSTEM").getString("PROFANITY");
        String[] dataPunish = profanity.split(",");
        for (int i = 0; i < dataPunish.length; i++) {
            if (!dataPunish[i].isEmpty() && pString.contains(dataPunish[i])) {
                return false;
            }
        }
        return true;
    }

    ChatListener chatListener = new ChatListener() {
        @Override
        public void onSendText(String str) {
            // The reply-state and warning updates run before the sensitive-word check, so they are
            // posted even when the text is then rejected.
            updateReplyState();
            if (chatBean.getIsWarning() == 0 && !isService) {
                // sendFirstTip posts isWarning 1 but does not change the local flag; only a reload
                // sets it.
                sendFirstTip();
            }
            if (!checkText(str)) {
                MyToastUtils.showToast("要发送内容包含敏感词汇");
                return;
            }
            // The message is added to the view only in onSuccess, so a failed send is never shown.
            V2TIMManager.getInstance().sendC2CTextMessage(str, otherId, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    mBinding.viewChat.addMessage(v2TIMMessage);

                }

                @Override
                public void onError(int i, String s) {
                    MyToastUtils.showToast("消息发送失败");
                }

            });
        }

        @Override
        public void onSendImages(List<String> list) {
            updateReplyState();
            if (chatBean.getIsWarning() == 0 && !isService) {
                sendFirstTip();
            }
            // Each image path becomes its own message and is added to the view on its own success
            // callback.
            for (String path : list) {
                V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(path);
                V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, otherId, null, 2, false, null, new V2TIMSendCallback<V2TIMMessage>() {

                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        mBinding.viewChat.addMessage(v2TIMMessage);

                    }

                    @Override
                    public void onError(int i, String s) {
                        MyToastUtils.showToast("消息发送失败");
                    }
                });

            }
        }

        @Override
        public void useTimesToPay() {
            if (chatBean.getRemainUseTimes() > 0) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("doctorId", chatBean.getDoctorId());
                    jsonObject.put("recordId", chatBean.getAskRecordId());
                    jsonObject.put("type", chatBean.getCanProgrammeType());
                    mPresenter.reduceRightsRemainTimes(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                createOrder();
            }
        }

        @Override
        public void payMoney() {
            createOrder();
        }

        @Override
        public void sendPlanEdit(String objectJson) {
            updateReplyState();
            if (chatBean.getIsWarning() == 0) {
                sendFirstTip();
            }
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(objectJson.getBytes(StandardCharsets.UTF_8));
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, otherId, null, 2, false, null, new V2TIMSendCallback<V2TIMMessage>() {

                @Override
                public void onProgress(int i) {

                }

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    mBinding.viewChat.addMessage(v2TIMMessage);
                    // The record update goes out only after the plan message is delivered. It
                    // marks a plan as requested and not yet handled.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // If objectJson does not parse, the exception is printed and an empty JSON
                        // object is still posted.
                        JSONObject jsonObject1 = new JSONObject(objectJson);
                        jsonObject.put("programmeType", jsonObject1.optString("type"));
                        jsonObject.put("id", chatBean.getId());
                        jsonObject.put("isRequestProgramme", 1);
                        jsonObject.put("isDealProgramme", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mPresenter.updateChat(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON));
                }

                @Override
                public void onError(int i, String s) {
                    MyToastUtils.showToast("消息发送失败");
                }
            });
        }
    };

    @Override
    public void getHistorySuccess(List<V2TIMMessage> list) {
        Collections.reverse(list);
        mBinding.viewChat.addHistory(list);
    }

    @Override
    public void getChatBeanDetailSuccess(ChatBean bean) {
        chatBean = bean;
        setView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        V2TIMManager.getMessageManager().markC2CMessageAsRead(otherId, null);
        EventBus.getDefault().unregister(this);
        V2TIMManager.getMessageManager().markC2CMessageAsRead(otherId, null);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(v2TIMSimpleMsgListener);
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Free time is used before bought time, and both are in seconds. Example: free 0 and bought 90
     * give a 90000 ms countdown. With no time left while askStatus is 1, the session is ended at
     * once by posting askStatus 2, and the reload then shows the pay window.
     */
    private void startTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        int leftTime = 0;
        if (chatBean.getFreeLeftTime() > 0) {
            leftTime = chatBean.getFreeLeftTime();
        } else if (chatBean.getBuyLeftTime() > 0) {
            leftTime = chatBean.getBuyLeftTime();
        }
        if (leftTime <= 0 && chatBean.getAskStatus() == 1) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", chatBean.getId());
                jsonObject.put("askStatus", 2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPresenter.updateChat(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON));
        } else {
            timer = new CountDownTimer(leftTime * 1000, 1000L) {
                @Override
                public void onTick(long l) {
                    // Example: l = 3725000 gives second 3725 and minute 62, which the label shows
                    // as 1 hour, 2 minutes and 5 seconds.
                    long second = l / 1000;
                    long minute = second / 60;
                    long hour = (minute / 60) % 60;
                    long minutes = minute % 60;
                    long seconds = second % 60;
                    mBinding.viewChat.setCountTime("正在咨询中...剩余时间:" + hour + "小时" + minutes + "分" + seconds + "秒");
                }

                @Override
                public void onFinish() {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("id", chatBean.getId());
                        jsonObject.put("askStatus", 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mPresenter.updateChat(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON));

                }
            }.start();
        }
    }

    /**
     * Every server-side change ends here; the request uses the current record's id.
     */
    private void getNewData() {
        mPresenter.getChatBeanDetail(chatBean.getId());
    }

    private void setView() {
        // The tools are set from imgUrls on every reload. An ended session (askStatus 2) shows the
        // pay window. Otherwise the window is hidden and the countdown starts only after the peer
        // has replied (isReply 2).
        mBinding.viewChat.setTools(chatBean.getImgUrls());
        if (chatBean.getAskStatus() == 2) {
            setPriceWindow();
        } else {
            mBinding.viewChat.hidePayWindow();
            if (chatBean.getIsReply() == 2) {
                startTimer();
            }
        }


    }

    @Override
    public void updateSuccess() {
        getNewData();
    }

    @Override
    public void reduceRightsRemainTimesSuccess() {
        getNewData();
    }

    private void setPriceWindow() {
        // PRICE is a cached JSON array in the "SYSTEM" store. The first entry whose type equals
        // canProgrammeType supplies the price. Example: canProgrammeType 1 picks the price of the
        // first entry with type 1. With no match, or with cached text that does not parse, the
        // price stays an empty string.
        String priceStr = SPUtils.getInstance("SYSTEM").getString("PRICE");
        String priceStr1 = "";
        try {
            JSONArray jsonArray = new JSONArray(priceStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject.optInt("type") == chatBean.getCanProgrammeType()) {
                    priceStr1 = jsonObject.optString("price");
                    break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mBinding.viewChat.showPayWindow(chatBean.getRemainUseTimes(), priceStr1);
    }

    private void createOrder() {
        // orderSource carries canProgrammeType and giving is fixed at 0.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("doctorId", chatBean.getDoctorId());
            jsonObject.put("giving", 0);
            jsonObject.put("orderSource", chatBean.getCanProgrammeType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON);
        mPresenter.createOrder(body);
    }

    @Override
    public void createOrderSuccess(OrderItemBean orderItemBean) {
        // The order is kept for the later status query. Confirming the dialog requests a payment
        // order for the chosen pay type. Cancelling does nothing, and the order stays stored.
        this.orderItemBean = orderItemBean;
        selectPayTypeDialog = new SelectPayTypeDialog();
        selectPayTypeDialog.setNameStr(orderItemBean.getDesc());
        selectPayTypeDialog.setMoney(orderItemBean.getAmount() + "");
        selectPayTypeDialog.setListener(new DialogListener() {
            @Override
            public void onConfirm(String payType) {
                mPresenter.createExternalOrder(orderItemBean.getOrderId(), payType);
            }

            @Override
            public void onCancel() {

            }
        });
        selectPayTypeDialog.show(getSupportFragmentManager(), "pay-type");
    }

    @Override
    public void createExternalOrderSuccess(Object payData, String payType) {
        // mHandler is passed to PayUtils; any message it receives starts a status query for the
        // stored order.
        PayUtils.pay(payData, payType, this, mHandler);
    }

    @Override
    public void queryOrderPayStatusSuccess(boolean status) {
        // A false status does nothing. A true status closes the dialog, hides the pay window and
        // shows loading, then reloads the record after 1500 ms.
        if (status) {
            if (selectPayTypeDialog != null) {
                selectPayTypeDialog.dismiss();
            }
            mBinding.viewChat.hidePayWindow();
            showLoading();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getNewData();
                }
            }, 1500);
        }
    }

    /**
     * Created by the no-argument Handler constructor while the activity is being built, so it runs
     * on that thread's looper. It relies on orderItemBean, which createOrderSuccess sets before
     * any payment can start.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mPresenter.queryOrderPayStatus(orderItemBean.getOrderId());
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(WxPaySuccessEvent event) {
        // Events that arrive before this screen has created an order are ignored.
        if (orderItemBean == null) {
            return;
        }
        mPresenter.queryOrderPayStatus(orderItemBean.getOrderId());
    }

    @Override
    protected void clickRightText() {
        // Opens ComplaintActivity against the peer with a fixed fromType value.
        startActivity(new Intent(this, ComplaintActivity.class).putExtra("fromType", 10).putExtra("complaintToId", otherId));
    }

    private void sendFirstTip() {
        // Two independent steps: the server record gets isWarning 1, then a custom tip message
        // with messageType "2" and businessID "text_link" is sent to the peer. The tip appears
        // locally only if it is sent, and a send failure is silent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", chatBean.getId());
            jsonObject.put("isWarning", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.updateChat(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON));
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("messageType", "2");
            jsonObject1.put("businessID", "text_link");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(jsonObject1.toString().getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, otherId, null, 2, false, null, new V2TIMSendCallback<V2TIMMessage>() {

            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                mBinding.viewChat.addMessage(v2TIMMessage);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }
}
