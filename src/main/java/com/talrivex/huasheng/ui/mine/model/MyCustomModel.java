/*
 * Forwards three plan-related API calls and returns their observables untouched. getSystemFoodPlan
 * takes no input and yields one PlanItemBean, and getFoodPlanList pages with a BasePageVo and
 * yields a plain list. getUserProgramme takes a raw body and yields a BasePageBean whose item type
 * is left as Object.
 */
package com.talrivex.huasheng.ui.mine.model;

import com.talrivex.huasheng.base.BasePageBean;
import com.talrivex.huasheng.base.BasePageVo;
import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.mine.bean.PlanItemBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class MyCustomModel {

    public Observable<BaseResponse<PlanItemBean>> getSystemFoodPlan() {
        return RetrofitClient.getInstance().getApi().getSystemFoodPlan();
    }

    public Observable<BaseResponse<List<PlanItemBean>>> getFoodPlanList(BasePageVo basePageVo) {
        return RetrofitClient.getInstance().getApi().getFoodPlanList(basePageVo);
    }

    public Observable<BaseResponse<BasePageBean<Object>>> getUserProgramme(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().getUserProgramme(requestBody);
    }
}
