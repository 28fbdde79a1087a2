/*
 * Loads, posts and deletes article comments and hands the results back to the attached view. Each
 * public method takes a request built by the view and runs the matching RepeatDetailModel call. It
 * composes that call with RxScheduler.Obs_io_main() and passes it through the view's
 * bindAutoDispose() converter before subscribing, so mView must already be attached when a method
 * is invoked. The callbacks check mView again before touching it, because a result may arrive
 * after the view has gone. Reply lists, new comments and the first-level comment detail reach the
 * view, while favourite and delete requests report nothing back.
 */
package com.talrivex.huasheng.ui.social.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.social.bean.SocialRepeatBean;
import com.talrivex.huasheng.ui.social.contract.RepeatDetailContract;
import com.talrivex.huasheng.ui.social.model.RepeatDetailModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class RepeatDetailPresenter extends BasePresenter<RepeatDetailContract.ViewImpl> implements RepeatDetailContract.Presenter {

    /**
     * One model is created with the presenter; it builds each request observable, and the
     * presenter only subscribes to what the model returns.
     */
    RepeatDetailModel model = new RepeatDetailModel();

    @Override
    public void getSecAndThirdCommList(RequestBody body) {
        model.getSecAndThirdCommList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<SocialRepeatBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(List<SocialRepeatBean> data) {
                        // The view gets the list before hideLoading runs, which is the reverse of
                        // the order in getFirstCommentDetail. Whatever list the model delivers,
                        // including an empty one, is passed straight to commentListResult.
                        if (mView != null) {
                            mView.commentListResult(data);
                            mView.hideLoading();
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
    public void addArticleComment(RequestBody body) {
        model.addArticleComment(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<SocialRepeatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(SocialRepeatBean data) {
                        if (mView != null) {
                            mView.addArticleCommentSuccess(data);
                            mView.hideLoading();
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
    public void getFirstCommentDetail(long id) {
        model.getFirstCommentDetail(id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<SocialRepeatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(SocialRepeatBean data) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.getFirstCommentDetail(data);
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
    public void handleFav(RequestBody body) {
        model.handleFav(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void removeArticleComment(String commentId) {
        model.removeArticleComment(commentId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }
}
