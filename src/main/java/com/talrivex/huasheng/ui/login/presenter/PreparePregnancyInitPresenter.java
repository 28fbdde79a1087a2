/*
 * Saves the identity body for the preparation stage, then fetches the user profile, stores it
 * under USER_INFO as JSON and tells the view onSuccess. Both calls are scheduled by
 * RxScheduler.Obs_io_main, bound to the view through bindAutoDispose, and handled by MyObserver
 * subclasses. Loading appears at each subscribe and is hidden once, when the profile call ends or
 * either call fails, so the indicator spans the whole save-then-refresh sequence. The view
 * therefore sees exactly one of onSuccess or onError per save that completes.
 */
package com.talrivex.huasheng.ui.login.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.login.contract.PreparePregnancyInitContract;
import com.talrivex.huasheng.ui.login.model.PreparePregnancyInitModel;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class PreparePregnancyInitPresenter extends BasePresenter<PreparePregnancyInitContract.View> implements PreparePregnancyInitContract.Presenter {
    /**
     * The stateless model only forwards to the shared client, so holding one per presenter costs
     * nothing between calls.
     */
    PreparePregnancyInitModel model = new PreparePregnancyInitModel();

    @Override
    public void save(RequestBody body) {
        // Requires an attached view at call time, because bindAutoDispose is reached through mView
        // without a check.
        model.save(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseResponse<String>>bindAutoDispose())
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The save response body is ignored. Success only triggers the profile
                        // refresh, which keeps loading visible and decides the final callback.
                        getUserInfo();
                    }

                    // A failed save hides loading and reports the error to the view, as the
                    // profile request does.
                    @Override
                    public void onFailure(Throwable t, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.onError(msg);
                        }
                    }
                });
    }

    private void getUserInfo() {
        model.getUserInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseResponse<UserBean>>bindAutoDispose())
                .subscribe(new MyObserver<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(UserBean bean) {
                        if (mView != null) {
                            mView.hideLoading();
                            Gson gson = new Gson();
                            String userStr = gson.toJson(bean);
                            // USER_INFO is overwritten with the new JSON before onSuccess, so the
                            // next screen reads the profile that includes this save.
                            SPUtils.getInstance("USER").put("USER_INFO", userStr);
                            mView.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                            // A profile failure after a successful save is still reported as
                            // onError, so the view cannot tell which of the two requests failed.
                            mView.onError(msg);
                        }
                    }
                });
    }
}
