/*
 * Drives phone rebinding through three separate server calls: sending a verification code to a
 * phone number, checking an EditPhoneVo, and submitting the edit as a request body. Each call
 * shows loading when it is subscribed and hides it when it finishes, whether it succeeds or fails.
 * Each reports success through its own view callback: getCodeSuccess, checkSuccess or editSuccess.
 * Nothing here enforces an order between the calls.
 */
package com.talrivex.huasheng.ui.mine.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.mine.bean.EditPhoneVo;
import com.talrivex.huasheng.ui.mine.contract.EditPhoneBindContract;
import com.talrivex.huasheng.ui.mine.model.EditPhoneBindModel;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class EditPhoneBindPresenter extends BasePresenter<EditPhoneBindContract.View> implements EditPhoneBindContract.Presenter {
    /**
     * Created in the constructor and shared by all three calls.
     */
    EditPhoneBindModel model;

    public EditPhoneBindPresenter() {
        model = new EditPhoneBindModel();
    }

    @Override
    public void sendMessage(String phone) {
        // Only this call reports a failure to the view. getCodeError receives the message string
        // that MyObserver passes as the second onFailure argument, so the screen can show why no
        // code was sent.
        model.sendMessage(phone)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null){
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (mView != null){
                            mView.hideLoading();
                            mView.getCodeSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        if (mView != null){
                            mView.hideLoading();
                            mView.getCodeError(s);
                        }
                    }
                });
    }

    @Override
    public void edit(RequestBody requestBody) {
        // Submits the new binding. A failure here only hides loading and sends the view no error
        // callback, unlike sendMessage.
        model.edit(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null){
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (mView != null){
                            mView.hideLoading();
                            mView.editSuccess();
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

    @Override
    public void check(EditPhoneVo editPhoneVo) {
        // Sends the values in editPhoneVo to the model for checking. The view learns the outcome
        // only through checkSuccess, and a failed check produces nothing beyond hideLoading.
        model.check(editPhoneVo)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null){
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (mView != null){
                            mView.hideLoading();
                            mView.checkSuccess();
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
