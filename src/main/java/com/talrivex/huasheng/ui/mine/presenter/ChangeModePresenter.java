/*
 * Saves a mode change to the server, then fetches the user profile again and caches it as JSON in
 * the "USER" SPUtils file under "USER_INFO" before telling the view. The two requests run one
 * after the other. Success of save starts getUserInfo, and the view hears saveSuccess only once
 * that second request has succeeded and the cache has been written.
 */
package com.talrivex.huasheng.ui.mine.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.mine.contract.ChangeModeContract;
import com.talrivex.huasheng.ui.mine.model.ChangeModeModel;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class ChangeModePresenter extends BasePresenter<ChangeModeContract.ViewImpl> implements ChangeModeContract.Presenter {
    /**
     * Created once in the constructor and used by both save and getUserInfo.
     */
    ChangeModeModel model;

    public ChangeModePresenter() {
        model = new ChangeModeModel();
    }

    @Override
    public void save(RequestBody requestBody) {
        model.save(requestBody)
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
                        // Loading is not hidden here. getUserInfo shows it again and hides it when
                        // the profile request ends, so the loading state stays up across both
                        // calls.
                        getUserInfo();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    private void getUserInfo()  {
        model.getUserInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null){
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(UserBean userBean) {
                        if (mView != null){
                            mView.hideLoading();
                            // The cache is written before saveSuccess, so the view can read the
                            // new profile from "USER_INFO" inside that callback. If the profile
                            // request fails, the cache keeps its old value and saveSuccess is
                            // never called, even though the save itself went through.
                            String strJson = new Gson().toJson(userBean);
                            SPUtils.getInstance("USER").put("USER_INFO", strJson);
                            mView.saveSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        if (mView != null){
                            mView.hideLoading();
                        }
                    }
                });

    }
}
