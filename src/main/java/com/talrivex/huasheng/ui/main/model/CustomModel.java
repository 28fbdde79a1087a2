/*
 * Two passthrough calls to the shared Retrofit API: an app setting looked up by setting type, and
 * an order check. Each returns the Observable for the caller to subscribe.
 */
package com.talrivex.huasheng.ui.main.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.main.bean.SettingBean;

import io.reactivex.rxjava3.core.Observable;

public class CustomModel {

    public Observable<BaseResponse<SettingBean>> getAppSetting(String settingType) {
        return RetrofitClient.getInstance().getApi().getAppSetting(settingType);
    }

    public Observable<BaseResponse<Object>> isCanOrder(String code) {
        return RetrofitClient.getInstance().getApi().isCanOrder();
    }
}
