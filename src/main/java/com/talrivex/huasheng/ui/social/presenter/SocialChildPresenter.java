/*
 * Loads the articles for a request body as a list of SocialItemBean and sends favourite and delete
 * requests for single articles. Only the list load reports to the view: it shows loading at
 * subscribe and clears it on both outcomes. Each call is composed with RxScheduler.Obs_io_main()
 * and bound through the view's bindAutoDispose(), which needs mView attached at call time.
 */
package com.talrivex.huasheng.ui.social.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.main.bean.SocialItemBean;
import com.talrivex.huasheng.ui.social.contract.SocialChildContract;
import com.talrivex.huasheng.ui.social.model.SocialChildModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class SocialChildPresenter extends BasePresenter<SocialChildContract.ViewImpl> implements SocialChildContract.Presenter {

    /**
     * Created with the presenter and reused by every request this presenter makes.
     */
    SocialChildModel model = new SocialChildModel();

    @Override
    public void getIndexArticleList(RequestBody body) {
        model.getIndexArticleList(body)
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
                        if (mView != null) {
                            mView.hideLoading();
                            mView.getArticleListSuccess(data);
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
