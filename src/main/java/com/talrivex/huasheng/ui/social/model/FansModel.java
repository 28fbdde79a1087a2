/*
 * Passes each fans-screen request straight to the API object that RetrofitClient.getInstance()
 * supplies and returns the observable untouched. Nothing is subscribed here; the presenter applies
 * the scheduler, the lifecycle binding and the observer that unwraps each BaseResponse.
 */
package com.talrivex.huasheng.ui.social.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.social.bean.FansBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 粉丝列表
 **/
public class FansModel {

    /**
     * Sends no arguments, so the request carries nothing from the caller to shape which users come
     * back.
     */
    public Observable<BaseResponse<List<FansBean>>> recommendFollowUsers () {
        return RetrofitClient.getInstance().getApi().recommendFollowUsers ();
    }
    /**
     * The payload is an untyped Object, so a caller learns only whether the call succeeded or
     * failed.
     */
    public Observable<BaseResponse<Object>> batchFollowUsers (RequestBody params) {
        return RetrofitClient.getInstance().getApi().batchFollowUsers (params);
    }
    public Observable<BaseResponse<List<FansBean>>> getFollowAndFansList (RequestBody params) {
        return RetrofitClient.getInstance().getApi().getFollowAndFansList (params);
    }
    public Observable<BaseResponse<Object>> handleFav (RequestBody params) {
        return RetrofitClient.getInstance().getApi().handleFav (params);
    }
    /**
     * Params go through unchanged, and this class never reads the Object reply.
     */
    public Observable<BaseResponse<Object>> mdfMyFansIsNew (RequestBody params) {
        return RetrofitClient.getInstance().getApi().mdfMyFansIsNew (params);
    }
}
