/*
 * Connects the nutrition screen to NutritionModel: loading the nutrient element list, saving the
 * user's chosen elements, fetching a month's mark records and one day's marks, and posting a new
 * mark. Every request gets the RxScheduler transformer, is bound to the view via bindAutoDispose
 * and is subscribed with a MyObserver whose onSuccess calls the matching view method when mView is
 * non-null. Results are passed on without a null check, and the failure handlers are empty, so
 * errors produce no view callback.
 */
package com.talrivex.huasheng.ui.home.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.home.bean.MonthMarkRecordBean;
import com.talrivex.huasheng.ui.home.bean.NutrientElementBean;
import com.talrivex.huasheng.ui.home.bean.NutrientMarkBean;
import com.talrivex.huasheng.ui.home.contract.NutritionContract;
import com.talrivex.huasheng.ui.home.model.NutritionModel;

import java.util.List;

import okhttp3.RequestBody;

public class NutritionPresenter extends BasePresenter<NutritionContract.ViewImpl> implements NutritionContract.Presenter {
    /**
     * The model holds no state and is reused by every request.
     */
    NutritionModel model = new NutritionModel();

    @Override
    public void getElementItems() {


        // mView is dereferenced here before subscribing, so every method in this class needs the
        // view attached when called; the null checks protect only the later callbacks.
        model.getNutrientElement().compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new MyObserver<List<NutrientElementBean>>() {
            @Override
            public void onSuccess(List<NutrientElementBean> result) {
                if (mView != null) {
                    mView.getElementItemsBack(result);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });


    }

    @Override
    public void addUserElements(String ids) {
        // Success is reported without data, and the server's returned body is ignored.
        model.addUserElements(ids).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new MyObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (mView != null) {
                    mView.addUserElementsSuccess();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });

    }

    @Override
    public void getMonthRecords(String yearMonth) {
        // Same month query as MarkManagerPresenter but without a type.
        model.getMonthRecord(yearMonth).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new MyObserver<List<MonthMarkRecordBean>>() {
            @Override
            public void onSuccess(List<MonthMarkRecordBean> result) {
                if (mView != null) {
                    mView.getMonthRecordsBack(result);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });


    }

    @Override
    public void getDayMarkState(String date) {
        model.getDayMarkInfo(date).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new MyObserver<List<NutrientMarkBean>>() {
            @Override
            public void onSuccess(List<NutrientMarkBean> result) {
                if (mView != null) {
                    mView.getDayMarkStateBack(result);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    @Override
    public void markNutrition(RequestBody body) {

        // As with addUserElements, only a success signal reaches the view, and a failed mark gets
        // no callback.
        model.markNutrition(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new MyObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (mView != null) {
                    mView.markNutritionSuccess();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });
    }
}
