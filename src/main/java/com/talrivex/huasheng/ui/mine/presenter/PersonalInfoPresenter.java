/*
 * Saves the user's edited profile: saveUser sends a UserBean through PersonalInfoModel and shows
 * loading while the request runs. On success it hides the indicator and tells the view the save
 * finished, discarding the returned string. On failure it only clears the indicator.
 */
package com.talrivex.huasheng.ui.mine.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.mine.contract.PersonalInfoContract;
import com.talrivex.huasheng.ui.mine.model.PersonalInfoModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoContract.View> implements PersonalInfoContract.Presenter {
    PersonalInfoModel model = new PersonalInfoModel();

    @Override
    public void saveUser(UserBean userForm) {
        // mView must be non-null here because bindAutoDispose is called on it directly. The
        // callbacks recheck it in case the view detaches before the reply.
        model.saveUser(userForm)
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
                            // The view only learns that the save succeeded; it receives no updated
                            // user data from this call.
                            mView.onSaveUserSuccess();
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
