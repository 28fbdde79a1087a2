/*
 * Wraps the Retrofit bindAccount endpoint and returns its Observable without subscribing, so
 * WXPresenter chooses scheduling and lifecycle binding.
 */
package com.talrivex.huasheng.wxapi;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class WXModel {
    public Observable<BaseResponse<Object>> bindAccount(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().bindAccount(requestBody);
    }

}
