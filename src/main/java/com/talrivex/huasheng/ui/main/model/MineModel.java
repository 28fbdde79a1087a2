/*
 * Two passthrough requests on the shared Retrofit API: ad banners selected by a caller-built
 * request body and returned as HomeDataBean.Banner items, and a MyNotifyNumBean. Both return
 * Observables for the caller to subscribe.
 */
package com.talrivex.huasheng.ui.main.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.main.bean.HomeDataBean;
import com.talrivex.huasheng.ui.main.bean.MyNotifyNumBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class MineModel {
    public Observable<BaseResponse<List<HomeDataBean.Banner>>> getAd(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAd(body);
    }

    public Observable<BaseResponse<MyNotifyNumBean>> getMyNotifyNum() {
        return RetrofitClient.getInstance().getApi().getMyNotifyNum();
    }
}
