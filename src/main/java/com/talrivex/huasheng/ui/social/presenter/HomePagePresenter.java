/*
 * Feeds the user home page from HomePageModel. Each method composes RxScheduler.Obs_io_main(),
 * routes the stream through mView.bindAutoDispose() and subscribes with a MyObserver, so mView
 * must be non-null at call time. Callbacks check mView again before touching it. Both list loads
 * show a loading state on subscribe and hide it on success or failure. Both also deliver to the
 * same onArticlesBack, so the view cannot tell which list arrived and should not have both in
 * flight. handleFav reports back only when asked. removeArticle and every failure path give the
 * view no result.
 */
package com.talrivex.huasheng.ui.social.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.main.bean.SocialItemBean;
import com.talrivex.huasheng.ui.social.bean.ArticleUserBean;
import com.talrivex.huasheng.ui.social.contract.HomePageContract;
import com.talrivex.huasheng.ui.social.model.HomePageModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class HomePagePresenter extends BasePresenter<HomePageContract.ViewImpl> implements HomePageContract.Presenter {

    /**
     * Stateless model shared by every call of this presenter.
     */
    HomePageModel model = new HomePageModel();

    @Override
    public void getUserHome(String params) {
        // No loading indicator is shown for the profile request, unlike the two list loads.
        model
                .getUserHome(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<ArticleUserBean>() {

                    // Only calls super, so subscription behaves exactly as in MyObserver.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(ArticleUserBean data) {
                        if (mView != null) {
                            mView.onUserBack(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    @Override
    public void getArticles(RequestBody params) {
        // Shows the loading state on subscribe and hides it on both outcomes, so the indicator is
        // not left showing after an error.
        model
                .getArticles(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<SocialItemBean>>() {

                    // super.onSubscribe runs first so MyObserver handles the Disposable before the
                    // view reacts.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<SocialItemBean> data) {

                        // Loading is hidden before the list is delivered, so onArticlesBack runs
                        // with the indicator already gone.
                        if (mView != null) {
                            mView.hideLoading();
                            mView.onArticlesBack(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Failure hides the loading state but sends no error or empty list, so the
                        // view keeps its previous articles.
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void handleFav(RequestBody params,boolean isNeedRefresh) {
        // isNeedRefresh is captured by the observer; false makes a success silent, and a failure
        // is silent either way.
        model
                .handleFav(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Calls followBack only when both the flag is set and the view is still
                        // attached; for example, true with a detached view does nothing.
                        if (isNeedRefresh && mView != null) {
                            mView.followBack();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    @Override
    public void getMyCollectList(RequestBody body) {
        // Uses the same loading and delivery sequence as getArticles, but the data comes from the
        // model's getMyCollectList.
        model
                .getMyCollectList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<SocialItemBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<SocialItemBean> data) {

                        // Shares onArticlesBack with getArticles, so the view handles both lists
                        // through one callback.
                        if (mView != null) {
                            mView.hideLoading();
                            mView.onArticlesBack(data);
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
    public void removeArticle (String params) {
        // The removal result is ignored and no view method is called, so any list update must be
        // done by the caller.
        model
                .removeArticle (params)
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
}
