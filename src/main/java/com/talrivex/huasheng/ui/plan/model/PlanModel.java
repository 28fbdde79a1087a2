/*
 * Wraps five plan-screen API calls. Each call fetches the RetrofitClient singleton's API and
 * returns its Observable as is, and this class applies no schedulers or error handling.
 */
package com.talrivex.huasheng.ui.plan.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.main.bean.HomeDataBean;
import com.talrivex.huasheng.ui.main.bean.SpecialClassBean;
import com.talrivex.huasheng.ui.plan.bean.PlanFoodData;
import com.talrivex.huasheng.ui.plan.bean.SportBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class PlanModel {

    public Observable<BaseResponse<PlanFoodData>> getRecipeDetail() {
        return RetrofitClient.getInstance().getApi().getFoodData();
    }

    public Observable<BaseResponse<SportBean>> getDayPlanApp( String param) {
        return RetrofitClient.getInstance().getApi().getDayPlanApp(param);
    }


    public Observable<BaseResponse<List<SpecialClassBean>>> getSpecial() {
        return RetrofitClient.getInstance().getApi().getTSCourseGroup();
    }

    public Observable<BaseResponse<Object>> isCanOrder() {
        return RetrofitClient.getInstance().getApi().isCanOrder();
    }

    /**
     * Only the body is sent, so the action int from PlanContract.findByPage must be kept by the
     * caller to reach getPage.
     */
    public Observable<BaseResponse<HomeDataBean.Page>> findByPage(RequestBody body) {
        return RetrofitClient.getInstance().getApi().findByPage(body);
    }
}
