/*
 * Fetches the signed-in user's profile and the app settings through SplashModel, runs each request
 * on an IO thread, delivers results on the main thread, and ties each subscription to the view's
 * lifecycle through bindAutoDispose. The profile is cached as Gson JSON under "USER_INFO" in the
 * "USER" preferences file. Selected settings go to the "SYSTEM" preferences file for other screens
 * to read. Both methods use mView while building the chain, so attachView must run before either
 * is called.
 */
package com.talrivex.huasheng.ui.main.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.main.bean.SettingBean;
import com.talrivex.huasheng.ui.main.contract.SplashContract;
import com.talrivex.huasheng.ui.main.model.SplashModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class SplashPresenter extends BasePresenter<SplashContract.ViewImpl> implements SplashContract.Presenter {

    SplashModel model = new SplashModel();

    @Override
    public void getUserInfo() {
        // Loading is shown on subscribe and hidden on success or failure. The cache write sits
        // inside the mView null check, so a response that arrives with no view attached is not
        // stored.
        model.getUserInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView != null){
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(UserBean userBean) {
                        if (mView != null){
                            mView.hideLoading();
                            // This JSON is what EditPhoneBindActivity later parses back into a
                            // UserBean, so the UserBean field names form the stored format.
                            String str = new Gson().toJson(userBean);
                            SPUtils.getInstance("USER").put("USER_INFO",str);
                            mView.getUserInfoSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null){
                            mView.hideLoading();
                            mView.getUserInfoError();
                        }
                    }
                });
    }

    @Override
    public void getSetting() {
        // One request asks for three setting groups as a comma-separated code list, and each group
        // comes back in its own SettingBean getter.
        model.getAppSetting("PRICE,COMPLAINT_CONFIG,PROFANITY_CODE")
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<SettingBean>() {
                    @Override
                    public void onSuccess(SettingBean settingBean) {
                        if (settingBean != null) {
                            // Only the first PRICE entry's codeVal is kept. A null or empty list
                            // leaves any earlier stored PRICE unchanged.
                            if (settingBean.getPRICE() != null&& settingBean.getPRICE().size()>0) {
                                if (settingBean.getPRICE().get(0)!=null) {
                                    String value = settingBean.getPRICE().get(0).getCodeVal();
                                    SPUtils.getInstance("SYSTEM").put("PRICE",value);
                                }
                            }
                            if (settingBean.getPROFANITY_CODE() != null&&settingBean.getPROFANITY_CODE().size()>0){
                                if (settingBean.getPROFANITY_CODE().get(0)!=null) {
                                    String value = settingBean.getPROFANITY_CODE().get(0).getCodeVal();
                                    // The PROFANITY_CODE group is stored under the shorter key
                                    // "PROFANITY", so readers must use that key.
                                    SPUtils.getInstance("SYSTEM").put("PROFANITY",value);
                                }
                            }
                            if (settingBean.getCOMPLAINT_CONFIG() != null){
                                // The whole complaint config is stored as one JSON string, unlike
                                // the two single values above.
                                SPUtils.getInstance("SYSTEM").put("COMPLAINT_TYPE", GsonUtils.toJson(settingBean.getCOMPLAINT_CONFIG()));
                            }
                        }
                    }

                    // A failed settings request stores nothing and shows nothing, so values cached
                    // by an earlier run stay in place.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }
}
