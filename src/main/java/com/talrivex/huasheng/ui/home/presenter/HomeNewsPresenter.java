/*
 * Loads the home information feed for a view: the request body goes through HomeNewsModel, the
 * stream gets the RxScheduler transformer, is tied to the view by bindAutoDispose, and only the
 * page's record list is handed back to the view.
 */
package com.talrivex.huasheng.ui.home.presenter;

import com.talrivex.huasheng.base.BasePageBean;
import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.home.bean.HomeNewsBean;
import com.talrivex.huasheng.ui.home.contract.HomeNewsContract;
import com.talrivex.huasheng.ui.home.model.HomeNewsModel;

import okhttp3.RequestBody;

public class HomeNewsPresenter extends BasePresenter<HomeNewsContract.ViewImpl> implements HomeNewsContract.Presenter {
    HomeNewsModel model = new HomeNewsModel();

    public HomeNewsPresenter() {

    }

    @Override
    public void getInformation(RequestBody body) {
        // mView must be set when this runs, since bindAutoDispose is called on it before
        // subscribing.
        model.getHomeInformation(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).
                subscribe(new MyObserver<BasePageBean<HomeNewsBean>>() {


                    @Override
                    public void onSuccess(BasePageBean<HomeNewsBean> result) {
                        // A null page or a null record list is dropped without telling the view.
                        if (null != result && null != result.getRecords()) {
                            if (mView != null) mView.backInformation(result.getRecords());
                        }
                    }

                    // Errors are ignored, so the view gets no callback on failure.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }


}
