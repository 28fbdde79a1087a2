/*
 * Two passthrough requests on the shared Retrofit API: user info as a UserBean, and an app setting
 * chosen by setting type, the same call CustomModel makes. Both return Observables for the caller
 * to subscribe.
 */
package com.talrivex.huasheng.ui.main.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.main.bean.SettingBean;

import io.reactivex.rxjava3.core.Observable;

public class SplashModel {
    public Observable<BaseResponse<UserBean>> getUserInfo() {
        return RetrofitClient.getInstance().getApi().getUserInfo();
    }

    public Observable<BaseResponse<SettingBean>> getAppSetting(String settingType) {
        return RetrofitClient.getInstance().getApi().getAppSetting(settingType);
    }
}
