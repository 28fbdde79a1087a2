/*
 * Drives the code-login screen with three independent requests: sending a phone code, logging in
 * with a LoginVo, and fetching the user profile. Each one is moved by RxScheduler.Obs_io_main,
 * bound to the view through bindAutoDispose, and shows loading on subscribe and hides it on the
 * outcome. A successful login writes USER_ID and TOKEN to the USER preferences. A successful
 * profile fetch writes USER_INFO as JSON. The presenter keeps no order between the calls; it is up
 * to the view to call getUserInfo after loginSuccess if it needs the profile. The view gets a
 * dedicated callback for every outcome except a failed profile fetch.
 */
package com.talrivex.huasheng.ui.login.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.login.bean.LoginResBean;
import com.talrivex.huasheng.ui.login.bean.LoginVo;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.login.contract.LoginContract;
import com.talrivex.huasheng.ui.login.model.LoginModel;
import com.talrivex.huasheng.widget.toast.MyToastUtils;

import io.reactivex.rxjava3.disposables.Disposable;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    LoginModel model = new LoginModel();

    @Override
    public void sendMessage(String phone) {
        // mView is dereferenced without a null check, so each request here needs an attached view
        // when it starts.
        model.sendMessage(phone)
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
                        if (mView != null) {
                            // A fixed toast confirms the send, and the raw result is written to
                            // the log at error level before loading is hidden.
                            MyToastUtils.showToast("验证码发送成功");
                            LogUtils.e(result);
                            mView.hideLoading();
                            mView.getCodeSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                            // On failure the server or network message goes straight to
                            // getCodeError, and no toast is shown.
                            mView.getCodeError(msg);
                        }
                    }
                });
    }

    @Override
    public void login(LoginVo vo) {
        // loginByCode posts the LoginVo to the register call, so the same request serves both
        // login and sign-up.
        model.loginByCode(vo)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.<BaseResponse<LoginResBean>>bindAutoDispose())
                .subscribe(new MyObserver<LoginResBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(LoginResBean bean) {
                        // Both keys are stored before the view null check, so the id and token
                        // persist even if the view is gone when the response arrives. loginSuccess
                        // fires only after both writes, so anything it starts next can read them.
                        SPUtils.getInstance("USER").put("USER_ID", bean.getUserId());
                        SPUtils.getInstance("USER").put("TOKEN", bean.getAccessToken());

                        if (mView != null) {
                            mView.hideLoading();
                            mView.loginSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.loginError(msg);
                        }
                    }
                });
    }

    @Override
    public void getUserInfo() {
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
                            // The profile is serialized with a fresh Gson and overwrites USER_INFO
                            // before getUserInfoSuccess is called.
                            SPUtils.getInstance("USER").put("USER_INFO", userStr);
                            mView.getUserInfoSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        // A failed profile fetch only hides loading. The view receives no callback
                        // and must not wait for one.
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }
}
