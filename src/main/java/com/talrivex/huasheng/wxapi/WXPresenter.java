/*
 * Sends the bind request through WXModel, applies RxScheduler.Obs_io_main, and ties the
 * subscription to the view via bindAutoDispose; on success the view's bindAccountSuccess runs.
 */
package com.talrivex.huasheng.wxapi;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class WXPresenter extends BasePresenter<WXContract.ViewImpl> implements WXContract.Presenter {
    WXModel model = new WXModel();

    @Override
    public void bindAccount(RequestBody requestBody) {
        // mView is dereferenced here without a null check, so attachView must have been called
        // first, as WXEntryActivity.initView does.
        model.bindAccount(requestBody)
                .compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(Object s) {
                        // Skips the callback if mView is null by the time the response arrives.
                        if (mView != null) {
                            mView.bindAccountSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });

    }

}
