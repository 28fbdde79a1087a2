/*
 * Wraps four calls on the shared Retrofit API for mark records: month records and statistics
 * filtered by an int type, and saving or deleting a clock entry. Each method returns the API's
 * Observable without subscribing, leaving threading and disposal to the presenter.
 */
package com.talrivex.huasheng.ui.home.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.home.bean.MarkStatisticsBean;
import com.talrivex.huasheng.ui.home.bean.MonthMarkRecordBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class MarkManagerModel {

    public Observable<BaseResponse<List<MonthMarkRecordBean>>> getMonthRecord(String month ,int type) {
        // Uses the typed getMonthRecordForOne endpoint rather than the type-less getMonthRecord.
        return RetrofitClient.getInstance().getApi().getMonthRecordForOne(month, type);
    }

    public Observable<BaseResponse<MarkStatisticsBean>> getStatistics(int type) {
        return RetrofitClient.getInstance().getApi().getStatistics(type);
    }

    public Observable<BaseResponse<Object>> saveClock(RequestBody body) {
        return RetrofitClient.getInstance().getApi().saveClock(body);
    }
    public Observable<BaseResponse<Object>> deleteClock(int clockId) {
        return RetrofitClient.getInstance().getApi().deleteClock(clockId);
    }
}
