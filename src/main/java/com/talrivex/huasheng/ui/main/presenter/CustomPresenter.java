/*
 * Fetches app settings and order eligibility through CustomModel and reports them to the
 * CustomContract view. Both requests show the loading indicator on subscribe and hide it when they
 * finish, on success or failure. Both check mView before each view call. getImages picks one image
 * field of the returned SettingBean according to the same type string it sent to the model.
 */
package com.talrivex.huasheng.ui.main.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.main.bean.SettingBean;
import com.talrivex.huasheng.ui.main.contract.CustomContract;
import com.talrivex.huasheng.ui.main.model.CustomModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class CustomPresenter extends BasePresenter<CustomContract.ViewImpl> implements CustomContract.Presenter {
    /**
     * One model instance serves both requests.
     */
    CustomModel model = new CustomModel();

    /**
     * 获取图片资源
     *
     * @param type
     */
    @Override
    public void getImages(String type) {
        model.getAppSetting(type)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<SettingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null)
                            mView.showLoading();
                    }

                    @Override
                    public void onSuccess(SettingBean settingBean) {
                        // The branch is chosen from the type captured from the enclosing call.
                        // "SPORT_IMG" yields getSPORT_IMG(), and "NUTRITION_IMG" yields
                        // getNUTRITION_IMG(). Any other value, including null, falls through to
                        // getASKDOCTOR_IMG().
                        if (mView != null) {
                            mView.hideLoading();
                            if (StringUtils.equals(type, "SPORT_IMG")) {
                                mView.getImageSuccess(settingBean.getSPORT_IMG());
                            } else if (StringUtils.equals(type, "NUTRITION_IMG")) {
                                mView.getImageSuccess(settingBean.getNUTRITION_IMG());
                            } else {
                                mView.getImageSuccess(settingBean.getASKDOCTOR_IMG());
                            }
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

    /**
     * 判断是否能下单
     *
     * @param type
     */
    @Override
    public void isCanOrder(String type) {
        // The type string goes to the model unchanged; the view only learns the outcome through
        // getOrderStatus.
        model.isCanOrder(type)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null)
                            mView.showLoading();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (mView != null) {
                            mView.hideLoading();
                            // The response is passed on untyped as Object; interpreting it is left
                            // to the view.
                            mView.getOrderStatus(response);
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
