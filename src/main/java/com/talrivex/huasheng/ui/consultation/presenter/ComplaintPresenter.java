/*
 * Submits a complaint through the model and, once the request succeeds, tells the attached view to
 * hide loading and show success; the request runs through the shared scheduler transformer and the
 * view's auto-dispose hook.
 */
package com.talrivex.huasheng.ui.consultation.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.consultation.contract.ComplaintContract;
import com.talrivex.huasheng.ui.consultation.model.ComplaintModel;

import okhttp3.RequestBody;

public class ComplaintPresenter extends BasePresenter<ComplaintContract.ViewImpl> implements ComplaintContract.Presenter {
    ComplaintModel model = new ComplaintModel();

    @Override
    public void save(RequestBody body) {
        model.addComplaint(body).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    // Loading is hidden before success is reported, so the view's success handling
                    // runs with the indicator already gone.
                    @Override
                    public void onSuccess(Object object) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.success();
                        }
                    }

                    // A failed request produces no view call at all, so neither loading nor
                    // success is touched.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }
}
