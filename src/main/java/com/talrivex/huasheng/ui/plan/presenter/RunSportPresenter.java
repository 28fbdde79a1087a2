/*
 * Sends the end-of-run record to a RunSportModel and reports the server's string reply to the
 * RunSportContract.View. endSport composes RxScheduler.Obs_io_main, passes the stream through the
 * view's bindAutoDispose, and wraps the call in showLoading on subscribe and hideLoading on
 * success or failure.
 */
package com.talrivex.huasheng.ui.plan.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.plan.contract.RunSportContract;
import com.talrivex.huasheng.ui.plan.model.RunSportModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import okhttp3.RequestBody;

/*
 *跑步存储运动相关
 * */
public class RunSportPresenter extends BasePresenter<RunSportContract.View> implements RunSportContract.Presenter {
    /**
     * Created in the constructor and used by endSport.
     */
    RunSportModel model;

    public RunSportPresenter() {
        model = new RunSportModel();
    }


    @Override
    public void exceptionExit(Map<String, String> map) {
    }

    @Override
    public void endSport(RequestBody body) {
        // mView must be attached when endSport is called, since bindAutoDispose is invoked on it
        // directly; a failure only hides the indicator and tells the user nothing.
        model.endSport(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.onEndSportSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });

    }
}
