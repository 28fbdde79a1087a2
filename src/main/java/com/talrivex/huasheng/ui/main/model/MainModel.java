/*
 * Requests version info from the shared Retrofit API with two fixed arguments, "2" and "user", so
 * callers pass nothing. The Observable is returned for the caller to subscribe.
 */
package com.talrivex.huasheng.ui.main.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.main.bean.VersionInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class MainModel {
    public Observable<BaseResponse<List<VersionInfoBean>>> getVersionInfo() {
        return RetrofitClient.getInstance().getApi().getVersionInfo("2", "user");
    }
}
