/*
 * Loads the article tag list for the given user id and hands it to the attached view, with a
 * loading indicator shown while the request runs. The request goes through
 * RxScheduler.Obs_io_main() and the view's bindAutoDispose() converter, so mView must be attached
 * when getArticleTagList is called.
 */
package com.talrivex.huasheng.ui.social.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.social.bean.ArticleTagBean;
import com.talrivex.huasheng.ui.social.contract.SelectSocialContract;
import com.talrivex.huasheng.ui.social.model.SelectSocialModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class SelectSocialPresenter extends BasePresenter<SelectSocialContract.ViewImpl> implements SelectSocialContract.Presenter {

    SelectSocialModel model = new SelectSocialModel();
    @Override
    public void getArticleTagList(int userId) {
        model.getArticleTagList(userId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<ArticleTagBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Unlike the result callbacks, this shows loading without a null check on
                        // mView and relies on the view still being attached at subscribe time.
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
}
