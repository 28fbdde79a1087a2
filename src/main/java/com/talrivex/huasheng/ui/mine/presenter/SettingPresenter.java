/*
 * Handles the settings screen's two account actions, logging out and deleting the user, each as
 * one request through SettingModel. Both follow the same sequence: show loading on subscribe, then
 * on success hide it and call the matching view callback, or on failure only hide it. The String
 * results are discarded, so the view acts only on the success signal.
 */
package com.talrivex.huasheng.ui.mine.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.mine.contract.SettingContract;
import com.talrivex.huasheng.ui.mine.model.SettingModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    SettingModel model = new SettingModel();

    @Override
    public void logout() {
        // This needs an attached view, because mView.bindAutoDispose() is called before any null
        // check. The subscription is then tied to the view through that binding.
        model.logout()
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
                    public void onSuccess(String s) {
                        if (mView != null) {
                            mView.hideLoading();
                            // logoutSuccess fires only after the server call succeeds. On failure
                            // the view is not told, so any sign-out steps tied to this callback do
                            // not run.
                            mView.logoutSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });

    }

    @Override
    public void delUser() {
        model.delUser()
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
                    public void onSuccess(String s) {
                        if (mView != null) {
                            mView.hideLoading();
                            // As with logout, delUserSuccess is reached only on success, and a
                            // failed delete leaves the view with just hideLoading.
                            mView.delUserSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }
}
