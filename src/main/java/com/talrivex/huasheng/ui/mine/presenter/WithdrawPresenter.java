/*
 * Runs the withdrawal screen's three network calls through WithdrawModel and reports each result
 * to the attached view: binding an account, loading the user profile and submitting a withdrawal.
 * Each request uses the same pattern. The stream is composed with RxScheduler.Obs_io_main() and
 * tied to the view's auto-dispose binding. A loading indicator is shown on subscribe and hidden on
 * success or failure. Loading the profile also caches it in shared preferences, where PlanActivity
 * later reads it.
 */
package com.talrivex.huasheng.ui.mine.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.mine.contract.WithdrawContract;
import com.talrivex.huasheng.ui.mine.model.WithdrawModel;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.ViewImpl> implements WithdrawContract.Presenter {

    /**
     * One model instance per presenter. Every call below gets its stream from it and subscribes to
     * that stream here.
     */
    WithdrawModel model = new WithdrawModel();

    @Override
    public void bindAccount(RequestBody body) {
        model.bindAccount(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Calling super first keeps MyObserver's own subscribe handling. The
                        // loading indicator appears only once the request is actually subscribed.
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.bindAccountSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failed bind only hides the indicator. The view gets no error callback,
                        // unlike a failed withdraw.
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getUserInfo() {
        model.getUserInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(UserBean data) {
                        if (mView != null) {

                            mView.hideLoading();

                            // The whole UserBean is serialized with Gson into the "USER"
                            // preferences file under "USER_INFO". PlanActivity parses that same
                            // key back with GsonUtils, so field names must stay compatible. It is
                            // stored before getUserInfoSuccess, so the view can read the fresh
                            // copy inside that callback.
                            String info = new Gson().toJson(data);
                            SPUtils.getInstance("USER").put("USER_INFO", info);
                            mView.getUserInfoSuccess();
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

    @Override
    public void withdraw(RequestBody body) {
        model.withdraw(body)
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
                            mView.withdrawSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Withdraw is the only call here that reports a failure to the view,
                        // through withdrawError after the indicator is hidden.
                        if (mView != null) {
                            mView.hideLoading();
                            mView.withdrawError();
                        }
                    }
                });
    }
}
