/*
 * Forwards four order-related API calls and returns each observable unchanged. getOrderList and
 * createAsk post caller-built bodies, and createAsk gets back a ChatBean. createExternalOrder and
 * queryOrderPayStatus pass plain strings instead of a body.
 */
package com.talrivex.huasheng.ui.mine.model;

import com.talrivex.huasheng.base.BasePageBean;
import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.ui.mine.bean.OrderItemBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public class OrderListModel {

    public Observable<BaseResponse<BasePageBean<OrderItemBean>>> getOrderList(RequestBody request){
        return RetrofitClient.getInstance().getApi().getOrderList(request);
    }

    public Observable<BaseResponse<Object>> createExternalOrder(String type, String extenalOrderId){
        return RetrofitClient.getInstance().getApi().createExternalOrder(type, extenalOrderId);
    }

    /**
     * Returns the server's Boolean pay status for the given order id, with no local checking.
     */
    public Observable<BaseResponse<Boolean>>queryOrderPayStatus(String orderId){
        return RetrofitClient.getInstance().getApi().queryOrderPayStatus(orderId);
    }
    public Observable<BaseResponse<ChatBean>> createAsk(@Body RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().createAsk(requestBody);
    }
}
