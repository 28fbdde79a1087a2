/*
 * Connects the fans screen to FansModel. Every method follows one pattern: it takes the model's
 * observable, composes RxScheduler.Obs_io_main(), binds it to the view through
 * mView.bindAutoDispose() and subscribes with a MyObserver. mView is dereferenced at bind time, so
 * it must be non-null when a method is called. Success callbacks check it again because the view
 * can go away before the reply arrives. onFailure is empty in every method, so the view is never
 * told about errors. handleFav and mdfMyFansIsNew also send nothing back on success.
 */
package com.talrivex.huasheng.ui.social.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.social.bean.FansBean;
import com.talrivex.huasheng.ui.social.contract.FansContract;
import com.talrivex.huasheng.ui.social.model.FansModel;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 粉丝列表
 **/
public class FansPresenter extends BasePresenter<FansContract.ViewImpl> implements
        FansContract.Presenter {
    
    /**
     * Stateless model, created once with the presenter.
     */
    FansModel model=new FansModel ();
    
    @Override
    public void getRecommendFollowUsers () {
        // No parameters are sent; the reply list goes to the view as received.
        model
                .recommendFollowUsers ()
                .compose (RxScheduler.Obs_io_main ())
                .to (mView.bindAutoDispose ())
                .subscribe (new MyObserver<List<FansBean>> () {
                    @Override
                    public void onSuccess (List<FansBean> data) {
                        // Guards against a detached view before delivering recommendations.
                        if (mView!=null) {
                            mView.recommendFollowUsersBack (data);
                        }
                    }
                    
                    @Override
                    public void onFailure (Throwable e, String errorMsg) {
                    
                    }
                });
    }
    
    @Override
    public void batchFollowUsers (RequestBody params) {
        // On success the view gets a bare callback with no data, since the payload is an untyped
        // Object.
        model
                .batchFollowUsers (params)
                .compose (RxScheduler.Obs_io_main ())
                .to (mView.bindAutoDispose ())
                .subscribe (new MyObserver<Object> () {
                    
                    @Override
                    public void onSuccess (Object data) {
                        if (mView!=null) {
                            // The view must reload or update itself; the Object payload is not
                            // passed along.
                            mView.batchFollowUsersSuccess ();
                        }
                    }
                    
                    @Override
                    public void onFailure (Throwable e, String errorMsg) {
                    
                    }
                });
    }
    
    @Override
    public void getFollowAndFansList (RequestBody params, int index) {
        // The index is captured by the observer and returned with the list, unchanged. For
        // example, a call with index 1 answers through getFollowAndFansListBack(data, 1), whatever
        // the list holds.
        model
                .getFollowAndFansList (params)
                .compose (RxScheduler.Obs_io_main ())
                .to (mView.bindAutoDispose ())
                .subscribe (new MyObserver<List<FansBean>> () {
                    @Override
                    public void onSuccess (List<FansBean> data) {
                        if (mView!=null) {
                            // Returns the caller's own index so the view can tell which request
                            // this list answers.
                            mView.getFollowAndFansListBack(data, index);
                        }
                    }
                    
                    @Override
                    public void onFailure (Throwable e, String errorMsg) {
                    
                    }
                });
    }

    @Override
    public void handleFav(RequestBody params) {
        // Neither success nor failure reaches the view, so the caller cannot learn the outcome
        // from this presenter.
        model
                .handleFav (params)
                .compose (RxScheduler.Obs_io_main ())
                .to (mView.bindAutoDispose ())
                .subscribe (new MyObserver<Object> () {
                    @Override
                    public void onSuccess (Object data) {
                    
                    }

                    @Override
                    public void onFailure (Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void mdfMyFansIsNew(RequestBody params) {
        // Like handleFav, runs without any view callback; only the request itself has an effect.
        model
                .mdfMyFansIsNew (params)
                .compose (RxScheduler.Obs_io_main ())
                .to (mView.bindAutoDispose ())
                .subscribe (new MyObserver<Object> () {
                    @Override
                    public void onSuccess (Object data) {

                    }

                    // Errors are swallowed here too.
                    @Override
                    public void onFailure (Throwable e, String errorMsg) {

                    }
                });
    }
}
