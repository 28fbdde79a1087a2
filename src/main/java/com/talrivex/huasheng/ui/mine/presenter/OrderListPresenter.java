/*
 * Runs the order list screen's requests: fetching a page of orders, creating an external order
 * from an order code and openId, checking an order's payment status, and creating a chat. Each
 * call goes through OrderListModel, applies the RxScheduler.Obs_io_main transformer and binds to
 * the view via bindAutoDispose. Each shows loading when subscribed and hides it on success or
 * failure, then hands a successful result to the matching view callback. getToVipParams is
 * synchronous and only builds a JSON string used to open the VIP page.
 */
package com.talrivex.huasheng.ui.mine.presenter;

import com.talrivex.huasheng.base.BasePageBean;
import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.ui.mine.bean.OrderItemBean;
import com.talrivex.huasheng.ui.mine.contract.OrderListContract;
import com.talrivex.huasheng.ui.mine.model.OrderListModel;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListPresenter extends BasePresenter<OrderListContract.ViewImpl> implements OrderListContract.Presenter {

    /**
     * Shared by every request method; each call builds a fresh observable from it.
     */
    OrderListModel model = new OrderListModel();

    @Override
    public void getOrderList(RequestBody body) {
        // The view must be attached when this runs, because bindAutoDispose is called on mView
        // without a null check. Only the later callbacks guard against a detached view.
        model.getOrderList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<BasePageBean<OrderItemBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // super.onSubscribe comes first so MyObserver's own subscribe handling
                        // runs before the loading indicator is shown.
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasePageBean<OrderItemBean> orderItemBeanBasePageBean) {
                        if (mView != null) {
                            mView.hideLoading();
                            // Only getRecords() is passed on; the rest of the page object is not
                            // forwarded to the view.
                            mView.getOrderListSuccess(orderItemBeanBasePageBean.getRecords());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });

    }

    @Override
    public void createExternalOrder(String orderCode, String openId) {
        // orderCode and openId go straight to the model. The raw Object response is forwarded
        // untouched to createExternalOrderSuccess, so the view decides how to read it.
        model.createExternalOrder(orderCode, openId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.createExternalOrderSuccess(o);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void queryOrderPayStatus(String orderCode) {
        // Each call makes a single status check with no retry or polling loop, so repeated checks
        // happen only when the view calls this again.
        model.queryOrderPayStatus(orderCode)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (mView != null) {
                            mView.hideLoading();
                            // aBoolean is forwarded as received. On failure the view only sees
                            // hideLoading and gets no status.
                            mView.queryOrderPayStatusSuccess(aBoolean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public String getToVipParams() {
        // Builds the VIP page's navigation parameters as a flat JSON object of string values. Even
        // params is an empty string rather than a nested object.
        JSONObject paramObj = new JSONObject();
        try {
            paramObj.put("URL", "vip");
            paramObj.put("showNav", "0");
            paramObj.put("navType", "0");
            paramObj.put("bgColor", "#ffffff");
            paramObj.put("titleText", "vip");
            paramObj.put("textColor", "#3d3d3d");
            paramObj.put("leftIcon", "2");
            paramObj.put("goBack", "1");
            paramObj.put("rightIcon", "0");
            paramObj.put("rightText", "消费明细");
            paramObj.put("params", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramObj.toString();
    }

    @Override
    public void createChat(RequestBody body) {
        // createChat calls the model's createAsk. The resulting ChatBean is passed to
        // createChatSuccess after the loading indicator is hidden.
        model.createAsk(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<ChatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(ChatBean chatBean) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.createChatSuccess(chatBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }
}
