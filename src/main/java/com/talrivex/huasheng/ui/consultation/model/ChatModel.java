/*
 * Wraps the chat-related endpoints of the shared Retrofit API: each method looks up the API
 * through the RetrofitClient singleton and returns its Observable as is, with no threading,
 * mapping or error handling, leaving those to the presenter that subscribes. The model keeps no
 * state between calls.
 */
package com.talrivex.huasheng.ui.consultation.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.ui.mine.bean.OrderItemBean;
import com.talrivex.huasheng.ui.mine.bean.VipInfoBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class ChatModel {
    public Observable<BaseResponse<ChatBean>> getAskDetail(String askId) {
        return RetrofitClient.getInstance().getApi().getAskDetail(askId);
    }

    public Observable<BaseResponse<VipInfoBean>> getRightsRemainTimes(String userId) {
        return RetrofitClient.getInstance().getApi().getRightsRemainTimes(userId);
    }

    public Observable<BaseResponse<Object>> updateAsk(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().updateAsk(requestBody);
    }

    public Observable<BaseResponse<Object>> reduceRightsRemainTimes(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().reduceRightsRemainTimes(requestBody);
    }

    /**
     * Goes to the API's consultation order endpoint, not a general order one.
     */
    public Observable<BaseResponse<OrderItemBean>> createOrder(RequestBody body) {
        return RetrofitClient.getInstance().getApi().createConsultationOrder(body);
    }

    public Observable<BaseResponse<Object>> createExternalOrder(String askId, String type) {
        return RetrofitClient.getInstance().getApi().createExternalOrder(askId, type);
    }

    /**
     * The response wraps a Boolean pay flag for the given order id.
     */
    public Observable<BaseResponse<Boolean>> queryOrderPayStatus(String orderId) {
        return RetrofitClient.getInstance().getApi().queryOrderPayStatus(orderId);
    }
}
