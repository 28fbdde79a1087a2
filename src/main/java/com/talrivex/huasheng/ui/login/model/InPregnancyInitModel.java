/*
 * Forwards save to saveIdentityInfo and getUserInfo to the profile endpoint on the shared client's
 * API. It returns each Observable as is, without subscribing or changing the result.
 */
package com.talrivex.huasheng.ui.login.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.login.bean.UserBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class InPregnancyInitModel {
    public Observable<BaseResponse<String>> save(RequestBody body) {
        return RetrofitClient.getInstance().getApi().saveIdentityInfo(body);
    }

    public Observable<BaseResponse<UserBean>> getUserInfo() {
        return RetrofitClient.getInstance().getApi().getUserInfo();
    }
}
