/*
 * Fetches a page of withdrawal records through WithdrawListModel, showing loading while the
 * request runs, and hands only the records list to the view.
 */
package com.talrivex.huasheng.ui.mine.presenter;

import com.talrivex.huasheng.base.BasePageBean;
import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.mine.bean.WithdrawBean;
import com.talrivex.huasheng.ui.mine.contract.WithdrawListContract;
import com.talrivex.huasheng.ui.mine.model.WithdrawListModel;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class WithdrawListPresenter extends BasePresenter<WithdrawListContract.ViewImpl> implements WithdrawListContract.Presenter{
    WithdrawListModel model = new WithdrawListModel();
    @Override
    public void getWithdrawRecordList(RequestBody body) {
        // mView must be non-null at call time, because bindAutoDispose is called on it before the
        // callbacks' null checks.
        model.getWithdrawRecordList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<BasePageBean<WithdrawBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasePageBean<WithdrawBean> withdrawBeanBasePageBean) {
                        if (mView != null) {
                            mView.hideLoading();
                            // A null page becomes a null list, so the view gets the same argument
                            // for an empty response as for a failure.
                            if (withdrawBeanBasePageBean != null) {
                                mView.resultWithdrawRecordList(withdrawBeanBasePageBean.getRecords());

                            } else {
                                mView.resultWithdrawRecordList(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                            // Failure also reports null, unlike the other presenters here. While
                            // the view is attached, each request therefore ends with exactly one
                            // resultWithdrawRecordList call, whichever way it finishes.
                            mView.resultWithdrawRecordList(null);
                        }
                    }
                });

    }
}
