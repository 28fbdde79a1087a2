/*
 * Serves an article detail view together with its first-level comments. It loads the article,
 * loads and adds comments, and sends favourite and delete requests. Each call composes the model
 * observable with RxScheduler.Obs_io_main() and binds it through the view's bindAutoDispose(), so
 * mView must be attached when a method runs. Every callback that touches the view re-checks mView
 * first. Only the detail load and the comment add show loading; the comment list loads quietly,
 * and the favourite and delete calls report nothing back.
 */
package com.talrivex.huasheng.ui.social.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.main.bean.SocialItemBean;
import com.talrivex.huasheng.ui.social.bean.SocialRepeatBean;
import com.talrivex.huasheng.ui.social.contract.SocialDetailContract;
import com.talrivex.huasheng.ui.social.model.SocialDetailModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class SocialDetailPresenter extends BasePresenter<SocialDetailContract.ViewImpl>
        implements SocialDetailContract.Presenter {

    /**
     * A single model instance serves both the article requests and the comment requests of this
     * presenter.
     */
    SocialDetailModel model = new SocialDetailModel();

    @Override
    public void getSocialDetail(long articleId) {
        model.getArticleDetail(articleId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<SocialItemBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(SocialItemBean data) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.detailResult(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.detailResultFail();
                        }
                    }
                });
    }

    @Override
    public void getFirstCommentList(RequestBody body) {
        model.getFirstCommentList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<SocialRepeatBean>>() {

                    @Override
                    public void onSuccess(List<SocialRepeatBean> data) {
                        // This request runs independently of getSocialDetail, so the view may
                        // receive the comments before or after the article itself.
                        if (mView != null) {
                            mView.commentListResult(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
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
                            mView.hideLoading();
                            mView.addArticleCommentSuccess(data);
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

    @Override
    public void removeArticle(String articleId) {
        model.removeArticle(articleId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }
}
