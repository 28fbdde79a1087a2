/*
 * Thin data layer for the web screen. Each method forwards straight to the API object from
 * RetrofitClient.getInstance() and returns that Observable unchanged, with no threading, caching
 * or error handling. WebPresenter adds those by composing and subscribing.
 */
package com.talrivex.huasheng.ui.h5;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.mine.bean.BuyVipBean;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.ui.mine.bean.VipInfoBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class WebModel {
    public Observable<BaseResponse<ChatBean>> createChat(RequestBody body) {
        // Maps to the API's createAsk method, not to one named createChat.
        return RetrofitClient.getInstance().getApi().createAsk(body);
    }

    /**
     * Spelled buyBip here but calls the API's buyVip; WebPresenter.buyVip calls it under this
     * spelling.
     */
    public Observable<BaseResponse<BuyVipBean>> buyBip(String id) {
        return RetrofitClient.getInstance().getApi().buyVip(id);
    }

    public Observable<BaseResponse<Object>> createExternalOrder(String payway, String orderNo) {
        return RetrofitClient.getInstance().getApi().createExternalOrder(payway, orderNo);
    }

    public Observable<BaseResponse<Boolean>> queryOrderPayStatus(String orderNo) {
        return RetrofitClient.getInstance().getApi().queryOrderPayStatus(orderNo);
    }

    public Observable<BaseResponse<VipInfoBean>> getUserBaseVipInfo() {
        return RetrofitClient.getInstance().getApi().getUserBaseVipInfo();
    }

    public Observable<BaseResponse<UserBean>> getUserInfo() {
        return RetrofitClient.getInstance().getApi().getUserInfo();
    }
}
