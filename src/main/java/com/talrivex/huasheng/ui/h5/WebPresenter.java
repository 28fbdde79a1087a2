/*
 * Presenter for the web screen. Each WebContract.Presenter call takes a WebModel Observable,
 * composes RxScheduler.Obs_io_main(), binds it to the view through mView.bindAutoDispose(), and
 * subscribes a MyObserver. Five calls share one shape: show loading on subscribe, then hide it and
 * forward the result on success, or hide it and drop the error on failure. reUserInfo instead runs
 * silently and only refreshes the user JSON cached in SPUtils. mView comes from BasePresenter and
 * must be attached before any call, because bindAutoDispose is invoked on it without a null check.
 */
package com.talrivex.huasheng.ui.h5;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.mine.bean.BuyVipBean;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.ui.mine.bean.VipInfoBean;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class WebPresenter extends BasePresenter<WebContract.View> implements
        WebContract.Presenter {
    /**
     * One model instance serves every call; WebModel holds no fields, so calls share no state
     * through it.
     */
    WebModel webModel = new WebModel();

    @Override
    public void createChat(RequestBody body) {
        // The callbacks below guard against mView being null when they run, unlike the
        // bindAutoDispose call made at subscription time.
        webModel.createChat(body).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<ChatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // super.onSubscribe runs first so MyObserver still receives the Disposable
                        // before loading is shown.
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(ChatBean bean) {
                        if (mView != null) {
                            mView.hideLoading();
                            // A null ChatBean still hides loading but skips createChatSuccess,
                            // whereas the other success handlers in this class forward the bean
                            // without checking it.
                            if (bean != null)
                                mView.createChatSuccess(bean);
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
    public void buyVip(String id) {
        // Same flow as createChat, calling the model's buyBip, and the result is forwarded even
        // when null.
        webModel.buyBip(id).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<BuyVipBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BuyVipBean bean) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.buyVipSuccess(bean);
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
    public void createExternalOrder(String payway, String orderNo) {
        // payway and orderNo are passed through unchanged, and the untyped success body is handed
        // to createExternalOrderSuccess as is.
        webModel.createExternalOrder(payway, orderNo).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.createExternalOrderSuccess(bean);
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
    public void queryOrderPayStatus(String orderNo) {
        // Each call shows and then hides the loading state, so a caller that checks the status
        // repeatedly sees it toggle every time.
        webModel.queryOrderPayStatus(orderNo).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Boolean bean) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.queryOrderPayStatusSuccess(bean);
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
    public void getUserBaseVipInfo() {
        // Same loading and forwarding flow; the request takes no arguments.
        webModel.getUserBaseVipInfo().compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<VipInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(VipInfoBean bean) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.getUserBaseVipInfoSuccess(bean);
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
    public void reUserInfo() {
        // Silent refresh with no loading indicator and no View callback, so the result surfaces
        // only through the cached user data.
        webModel.getUserInfo().compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(UserBean bean) {
                        // Stores the UserBean as Gson JSON under key USER_INFO in the SPUtils
                        // store named USER, replacing any earlier value. Code that reads it back
                        // must use the same store and key names and parse the same JSON shape.
                        String json = new Gson().toJson(bean);
                        SPUtils.getInstance("USER").put("USER_INFO", json);
                    }

                    // Failure is ignored, so the previously cached user JSON stays in place.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }
}
