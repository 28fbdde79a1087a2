/*
 * Requests the top-level article tag list through SocialModel and hands it to the SocialContract
 * view.
 */
package com.talrivex.huasheng.ui.main.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.main.contract.SocialContract;
import com.talrivex.huasheng.ui.main.model.SocialModel;
import com.talrivex.huasheng.ui.social.bean.ArticleTagBean;

import java.util.List;

public class SocialPresenter extends BasePresenter<SocialContract.ViewImpl> implements SocialContract.Presenter {

    /**
     * The single model instance used by getTopType.
     */
    SocialModel model = new SocialModel();

    @Override
    public void getTopType() {
        // The chain dereferences mView, so a view must be attached when getTopType is called. The
        // list reaches returnTopType only if mView is still non-null, and failures produce no
        // callback.
        model.getTopType()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<ArticleTagBean>>() {
                    @Override
                    public void onSuccess(List<ArticleTagBean> list) {
                        if (mView != null) {
                            mView.returnTopType(list);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }
}
