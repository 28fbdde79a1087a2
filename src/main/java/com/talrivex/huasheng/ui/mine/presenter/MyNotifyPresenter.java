/*
 * Drives the notification screen: each public method sends a request body to MyNotifyModel,
 * applies the RxScheduler.Obs_io_main transformer, ties the subscription to the view through
 * bindAutoDispose and passes results to the view. Two calls deliver lists and hide the loading
 * indicator on either outcome. One checks whether a plan has expired. One sends a fans update
 * whose outcome is not passed on.
 */
package com.talrivex.huasheng.ui.mine.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.mine.bean.MyNotifyBean;
import com.talrivex.huasheng.ui.mine.bean.NotifyRepeatBean;
import com.talrivex.huasheng.ui.mine.contract.MyNotifyContract;
import com.talrivex.huasheng.ui.mine.model.MyNotifyModel;

import java.util.List;

import okhttp3.RequestBody;

public class MyNotifyPresenter extends BasePresenter<MyNotifyContract.ViewImpl> implements MyNotifyContract.Presenter {
    /**
     * One model instance is shared by all four requests, and each call builds a new observable
     * from it.
     */
    MyNotifyModel model = new MyNotifyModel();
    @Override
    public void getMyHomeReplyLikeList(RequestBody body) {
        // mView is dereferenced here before subscribing, so the view must be attached when this is
        // called. The null checks inside the callbacks only cover the view detaching before the
        // response arrives.
        model.getMyHomeReplyLikeList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<NotifyRepeatBean>>() {
                    @Override
                    public void onSuccess(List<NotifyRepeatBean> notifyRepeatBeans) {
                        // The data is delivered before hideLoading. No showLoading happens in this
                        // presenter, so the loading state is raised by whoever calls it.
                        if (mView != null) {
                            mView.onBackData(notifyRepeatBeans);
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // On failure only the indicator is cleared and the view receives no list,
                        // so it keeps whatever it showed before.
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getNotifyListByPage(RequestBody body) {
        // This follows the same flow as getMyHomeReplyLikeList, but the results go to
        // onBackNotifyData instead of onBackData.
        model.getNotifyListByPage(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<MyNotifyBean>>() {
                    @Override
                    public void onSuccess(List<MyNotifyBean> myNotifyBeans) {
                        if (mView != null) {
                            mView.onBackNotifyData(myNotifyBeans);
                            mView.hideLoading();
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
    public void mdfMyFansIsNew(RequestBody body) {
        // Both the result and any error are left unhandled, so the view gets no callback from this
        // request either way.
        model.mdfMyFansIsNew(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    @Override
    public void checkPlanIsExpired(RequestBody body) {
        model.checkPlanIsExpired(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (mView != null) {
                            // aBoolean is passed on as received. On failure no callback is made,
                            // so the view gets no result to wait for.
                            mView.checkPlanIsExpiredResult(aBoolean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }
}
