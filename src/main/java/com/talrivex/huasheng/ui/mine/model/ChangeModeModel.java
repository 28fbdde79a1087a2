/*
 * Forwards two API calls: save posts the given body to saveIdentityInfo, and getUserInfo fetches
 * the current UserBean. Both return the API observable unchanged.
 */
package com.talrivex.huasheng.ui.mine.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.login.bean.UserBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class ChangeModeModel {
    public Observable<BaseResponse<String>> save(RequestBody requestBody){
        return RetrofitClient.getInstance().getApi().saveIdentityInfo(requestBody);
    }

    public Observable<BaseResponse<UserBean>> getUserInfo(){
        return RetrofitClient.getInstance().getApi().getUserInfo();
    }
}
