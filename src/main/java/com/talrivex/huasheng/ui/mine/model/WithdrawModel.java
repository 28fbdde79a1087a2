/*
 * Forwards three calls used around withdrawals: bindAccount and withdraw post caller-built bodies,
 * and getUserInfo fetches the current UserBean through the same API call ChangeModeModel uses.
 * Observables are returned unchanged, so callers handle subscription and threading.
 */
package com.talrivex.huasheng.ui.mine.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.login.bean.UserBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class WithdrawModel {

    public Observable<BaseResponse<Object>> bindAccount(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().bindAccount(requestBody);
    }

    public Observable<BaseResponse<UserBean>> getUserInfo(){
        return RetrofitClient.getInstance().getApi().getUserInfo();
    }

    public Observable<BaseResponse<String>> withdraw(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().withdraw(requestBody);
    }
}
