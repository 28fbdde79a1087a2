/*
 * Thin wrappers over the shared Retrofit API for consultation data: doctor rules, a paged doctor
 * list, creating an ask and remaining rights counts. Each method forwards its argument unchanged
 * and returns the Observable, leaving subscription and threading to the caller.
 */
package com.talrivex.huasheng.ui.main.model;

import com.talrivex.huasheng.base.BasePageBean;
import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.main.bean.DoctorBean;
import com.talrivex.huasheng.ui.main.bean.DoctorRule;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.ui.mine.bean.VipInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public class ConsultationModel {

    public Observable<BaseResponse<List<DoctorRule>>> getDoctorRules() {
        return RetrofitClient.getInstance().getApi().getDoctorRules();
    }

    public Observable<BaseResponse<BasePageBean<DoctorBean>>> getDoctorList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getDoctorList(body);
    }

    public Observable<BaseResponse<ChatBean>> createAsk(@Body RequestBody body) {
        return RetrofitClient.getInstance().getApi().createAsk(body);
    }

    /**
     * The authority code goes to the API as given, and the reply arrives wrapped in a VipInfoBean.
     */
    public Observable<BaseResponse<VipInfoBean>> getRightsRemainTimes(String authorityCode) {
        return RetrofitClient.getInstance().getApi().getRightsRemainTimes(authorityCode);
    }
}
