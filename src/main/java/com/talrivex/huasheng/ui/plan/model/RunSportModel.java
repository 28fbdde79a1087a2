/*
 * Ends a sport session by posting the request body through the API's upLoadSportStart call, which
 * ExerciseModel also uses to start one.
 */
package com.talrivex.huasheng.ui.plan.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class RunSportModel {
    //结束运动
    public Observable<BaseResponse<String>> endSport(RequestBody body) {
        return RetrofitClient.getInstance().getApi().upLoadSportStart(body);
    }


}
