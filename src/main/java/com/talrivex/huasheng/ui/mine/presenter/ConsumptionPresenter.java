/*
 * Loads a list of consumption orders for a request body the view builds and hands the page's
 * records to the view, showing a loading state while the call runs.
 */
package com.talrivex.huasheng.ui.mine.presenter;

import com.talrivex.huasheng.base.BasePageBean;
import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.mine.bean.OrderItemBean;
import com.talrivex.huasheng.ui.mine.contract.ConsumptionContract;
import com.talrivex.huasheng.ui.mine.model.ConsumptionModel;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class ConsumptionPresenter extends BasePresenter<ConsumptionContract.ViewImpl> implements ConsumptionContract.Presenter {
    ConsumptionModel model;

    public ConsumptionPresenter() {
        model = new ConsumptionModel();
    }

    @Override
    public void getOrderList(RequestBody requestBody) {
        // Only getRecords() of the returned BasePageBean is passed on, so the rest of the page
        // object stops here and never reaches the view.
        model.getOrderList(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<BasePageBean<OrderItemBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null){
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasePageBean<OrderItemBean> orderItemBeanPageBean) {
                        if (mView != null){
                            mView.hideLoading();
                            mView.getOrderListSuccess(orderItemBeanPageBean.getRecords());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        // On failure the view only hides loading and gets no list callback and no
                        // error message.
                        if (mView != null){
                            mView.hideLoading();
                        }
                    }
                });
    }
}
