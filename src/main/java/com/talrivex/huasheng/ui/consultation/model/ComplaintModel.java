/*
 * Sends a complaint request body through the shared Retrofit API and returns the Observable for a
 * presenter to subscribe to.
 */
package com.talrivex.huasheng.ui.consultation.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class ComplaintModel {
    public Observable<BaseResponse<Object>> addComplaint(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().addComplaint(requestBody);
    }
}
