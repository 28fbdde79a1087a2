/*
 * Drives the blacklist screen by subscribing to BlackModel calls and relaying results to the view.
 * Each call composes RxScheduler.Obs_io_main() and then routes the stream through
 * mView.bindAutoDispose(). mView must therefore be set when a method is called, although the
 * success callbacks check it again before use. MyObserver delivers either the unwrapped payload to
 * onSuccess or an error to onFailure. Failures reach the view in neither method.
 */
package com.talrivex.huasheng.ui.social.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.social.bean.FansBean;
import com.talrivex.huasheng.ui.social.contract.BlackContract;
import com.talrivex.huasheng.ui.social.model.BlackModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 黑名单列表
 **/
public class BlackPresenter extends BasePresenter<BlackContract.ViewImpl> implements
        BlackContract.Presenter {
    
    /**
     * One model instance per presenter; it holds no state, so sharing it across calls is harmless.
     */
    BlackModel model = new BlackModel ();
    
    @Override
    public void getBlackList (RequestBody params) {
        // Loads the list through the follow-and-fans endpoint, so params decide which entries come
        // back.
        model
                .getFollowAndFansList (params)
                .compose (RxScheduler.Obs_io_main ())
                .to (mView.bindAutoDispose ())
                .subscribe (new MyObserver<List<FansBean>> () {
                    
                    @Override
                    public void onSuccess (List<FansBean> data) {
                        // The view may have been cleared while the request ran, so it is checked
                        // before the result is handed over.
                        if (mView!=null) {
                            mView.getBlackListSuccess (data);
                        }
                    }
                    
                    // Errors are dropped, so the view gets no callback and keeps whatever it
                    // showed before.
                    @Override
                    public void onFailure (Throwable e, String errorMsg) {
                    
                    }
                });
    }
    
    @Override
    public void handleFav (RequestBody params) {
        // Fire-and-forget: the view is told nothing on success or failure, so any UI change must
        // happen before calling this.
        model
                .handleFav (params)
                .compose (RxScheduler.Obs_io_main ())
                .to (mView.bindAutoDispose ())
                .subscribe (new MyObserver<Object> () {
    
                    @Override
                    public void onSubscribe (Disposable d) {
                        super.onSubscribe (d);
                    }
                    
                    @Override
                    public void onSuccess (Object data) {
                    
                    }
                    
                    @Override
                    public void onFailure (Throwable e, String errorMsg) {
                    
                    }
                });
    }
}
