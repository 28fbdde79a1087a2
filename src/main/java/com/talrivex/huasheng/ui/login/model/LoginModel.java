/*
 * Exposes three API calls as Observables. sendMessage passes the phone to getPhoneCode,
 * loginByCode sends the LoginVo to the register call, and getUserInfo fetches the profile. None of
 * them subscribes or transforms the response.
 */
package com.talrivex.huasheng.ui.login.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.login.bean.LoginResBean;
import com.talrivex.huasheng.ui.login.bean.LoginVo;
import com.talrivex.huasheng.ui.login.bean.UserBean;

import io.reactivex.rxjava3.core.Observable;

public class LoginModel {

    public Observable<BaseResponse<String>> sendMessage(String phone) {
        return RetrofitClient.getInstance().getApi().getPhoneCode(phone);
    }

    public Observable<BaseResponse<LoginResBean>> loginByCode(LoginVo vo) {
        return RetrofitClient.getInstance().getApi().register(vo);
    }

    public Observable<BaseResponse<UserBean>> getUserInfo() {
        return RetrofitClient.getInstance().getApi().getUserInfo();
    }
}
