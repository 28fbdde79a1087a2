/*
 * Fetches the article tag list for a user and posts a new article built from a request body. Both
 * calls run through RxScheduler.Obs_io_main() and the view's bindAutoDispose() converter. Each
 * shows loading at subscribe and clears it on either outcome. The view must be attached when a
 * method is called, since bindAutoDispose is taken from it directly.
 */
package com.talrivex.huasheng.ui.social.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.social.bean.ArticleTagBean;
import com.talrivex.huasheng.ui.social.contract.SendSocialContract;
import com.talrivex.huasheng.ui.social.model.SendSocialModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class SendSocialPresenter extends BasePresenter<SendSocialContract.ViewImpl> implements SendSocialContract.Presenter {

    SendSocialModel model = new SendSocialModel();

    @Override
    public void getArticleTagList(int userId) {
        model.getArticleTagList(userId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<ArticleTagBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading();
                    }

                    @Override
                    public void onSuccess(List<ArticleTagBean> data) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.getArticleTagSuccess(data);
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
    public void publishArticle(RequestBody body) {
        model.publishArticle(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // This call is guarded here, though the onSubscribe of the tag load is
                        // not; in both methods mView has already been dereferenced by
                        // bindAutoDispose above.
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.publishResult(true);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.publishResult(false);
                        }
                    }
                });
    }
}
