/*
 * Supplies the network calls for notification lists; each one forwards a caller-built body to the
 * shared API and returns its observable. getMyHomeReplyLikeList yields NotifyRepeatBean lists, the
 * item type the reply fragment shows, and getNotifyListByPage yields MyNotifyBean lists.
 * mdfMyFansIsNew carries an id-and-type body and returns untyped data, and checkPlanIsExpired
 * returns a Boolean.
 */
package com.talrivex.huasheng.ui.mine.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.mine.bean.MyNotifyBean;
import com.talrivex.huasheng.ui.mine.bean.NotifyRepeatBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class MyNotifyModel {

    public Observable<BaseResponse<List<NotifyRepeatBean>>> getMyHomeReplyLikeList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().getMyHomeReplyLikeList(requestBody);
    }

    public Observable<BaseResponse<List<MyNotifyBean>>> getNotifyListByPage(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().getNotifyListByPage(requestBody);
    }

    public Observable<BaseResponse<Object>> mdfMyFansIsNew(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().mdfMyFansIsNew(requestBody);
    }

    public Observable<BaseResponse<Boolean>> checkPlanIsExpired(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().checkPlanIsExpired(requestBody);
    }
}
