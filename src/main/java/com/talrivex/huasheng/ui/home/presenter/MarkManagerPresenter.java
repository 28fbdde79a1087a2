/*
 * Drives the mark manager screen through MarkManagerModel: each method builds a request, applies
 * the RxScheduler transformer, binds it to the view with bindAutoDispose and subscribes with a
 * MyObserver. Month records and statistics go back to the view, while saving and deleting a clock
 * report nothing to it. No failure handler notifies the view, so errors leave the screen
 * unchanged.
 */
package com.talrivex.huasheng.ui.home.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.home.bean.MarkStatisticsBean;
import com.talrivex.huasheng.ui.home.bean.MonthMarkRecordBean;
import com.talrivex.huasheng.ui.home.contract.MarkManagerContract;
import com.talrivex.huasheng.ui.home.model.MarkManagerModel;

import java.util.List;

import okhttp3.RequestBody;

public class MarkManagerPresenter extends BasePresenter<MarkManagerContract.ViewImpl> implements MarkManagerContract.Presenter {
    /**
     * The model holds no state, so one instance serves every call.
     */
    MarkManagerModel model = new MarkManagerModel();


    @Override
    public void getMonthRecords(String yearMonth,int type) {
        // Needs mView attached at call time because bindAutoDispose is invoked on it directly; the
        // null check inside onSuccess guards only the later callback.
        model.getMonthRecord(yearMonth,type).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new MyObserver<List<MonthMarkRecordBean>>() {
            @Override
            public void onSuccess(List<MonthMarkRecordBean> result) {
                if (mView != null) {
                    // result is forwarded even when null, unlike getStatistics, which drops a null
                    // result.
                    mView.getMonthRecordsBack(result);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });


    }

    @Override
    public void getStatistics(int type) {
        model.getStatistics(type).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new MyObserver<MarkStatisticsBean>() {
            @Override
            public void onSuccess(MarkStatisticsBean result) {

                if (mView != null && result != null) {
                    mView.getStatisticsBack(result);
                }

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });
    }

    @Override
    public void saveClock(RequestBody body) {

        // onSuccess is empty, so the view learns of neither success nor failure of the save.
        model.saveClock(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new MyObserver<Object>() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });
    }

    @Override
    public void deleteCLock(int clockId) {
        // Same silent handling as saveClock: no view callback on success or on failure.
        model.deleteClock(clockId).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new MyObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });
    }
}
