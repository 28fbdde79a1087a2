/*
 * Gives NutritionPresenter its network calls: the list of nutrient elements, saving the user's
 * chosen elements, a month's mark records, one day's nutrient marks, and posting a new mark. Every
 * method returns the shared Retrofit API's Observable unsubscribed, so nothing here handles
 * threads, errors or lifetime.
 */
package com.talrivex.huasheng.ui.home.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.home.bean.MonthMarkRecordBean;
import com.talrivex.huasheng.ui.home.bean.NutrientElementBean;
import com.talrivex.huasheng.ui.home.bean.NutrientMarkBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class NutritionModel {
    public Observable<BaseResponse<List<NutrientElementBean>>> getNutrientElement() {
        return RetrofitClient.getInstance().getApi().getNutrientElement();
    }
    /**
     * The ids arrive as one string and are passed on unchanged, so any joining of several ids
     * happens in the caller.
     */
    public Observable<BaseResponse<Object>> addUserElements(String ids) {
        return RetrofitClient.getInstance().getApi().addUserElements(ids);
    }

    /**
     * Unlike MarkManagerModel, this month query carries no type.
     */
    public Observable<BaseResponse<List<MonthMarkRecordBean>>> getMonthRecord(String month) {
        return RetrofitClient.getInstance().getApi().getMonthRecord(month);
    }

    public Observable<BaseResponse<List<NutrientMarkBean>>> getDayMarkInfo(String date) {
        return RetrofitClient.getInstance().getApi().getDayMarkInfo(date);
    }
    public Observable<BaseResponse<Object>> markNutrition(RequestBody body) {
        return RetrofitClient.getInstance().getApi().markNutrition(body);
    }
}
