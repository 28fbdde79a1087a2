/*
 * Fetches the home page's paged information feed by passing the caller's request body straight to
 * the shared Retrofit API and returning its Observable unsubscribed.
 */
package com.talrivex.huasheng.ui.home.model;

import com.talrivex.huasheng.base.BasePageBean;
import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.home.bean.HomeNewsBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class HomeNewsModel {
    public Observable<BaseResponse<BasePageBean<HomeNewsBean>>> getHomeInformation(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getHomeInformation(body);
    }

}
