/*
 * Forwards blacklist requests to the API object from RetrofitClient and returns each observable as
 * is, leaving scheduling and subscription to the presenter.
 */
package com.talrivex.huasheng.ui.social.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.social.bean.FansBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * 黑名单列表
 **/
public class BlackModel {

    /**
     * Uses the same follow-and-fans endpoint as FansModel, so any narrowing to the blacklist has
     * to come from params.
     */
    public Observable<BaseResponse<List<FansBean>>> getFollowAndFansList (RequestBody params) {
        return RetrofitClient.getInstance().getApi().getFollowAndFansList (params);
    }
    public Observable<BaseResponse<Object>> handleFav (@Body RequestBody params) {
        return RetrofitClient.getInstance().getApi().handleFav (params);
    }
}
