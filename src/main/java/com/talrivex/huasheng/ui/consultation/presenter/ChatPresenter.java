/*
 * Drives the chat screen: message history comes straight from the Tencent IM SDK, while ask
 * details, ask updates, rights reduction, order creation and pay checks go through ChatModel. Each
 * network call composes the shared scheduler transformer, passes through the view's auto-dispose
 * hook and subscribes a MyObserver that shows loading on subscribe and hides it when a result or
 * failure arrives. Results go to the matching ViewImpl callback; failures only hide loading and
 * reach the view no other way.
 */
package com.talrivex.huasheng.ui.consultation.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.consultation.contract.ChatContract;
import com.talrivex.huasheng.ui.consultation.model.ChatModel;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.ui.mine.bean.OrderItemBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class ChatPresenter extends BasePresenter<ChatContract.ViewImpl> implements ChatContract.Presenter {

    /**
     * One model per presenter; it holds no state and simply supplies a fresh Observable for each
     * request.
     */
    ChatModel model = new ChatModel();

    /**
     * Asks the IM SDK for the one-to-one history with the given user, passing no anchor message
     * and the largest int as the count so this side sets no page limit.
     */
    @Override
    public void getHistoryMessage(String userId) {

        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, Integer.MAX_VALUE, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // Delivery is skipped when no view is attached.
                if (mView != null) {
                    mView.getHistorySuccess(v2TIMMessages);
                }
            }

            // Errors are dropped, so on failure the view gets no history call; no loading was
            // shown, so there is nothing to undo.
            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * Fetches the ask detail by id; loading shows when the subscription starts and hides on either
     * outcome.
     */
    @Override
    public void getChatBeanDetail(String askId) {
        model.getAskDetail(askId).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<ChatBean>() {
                    // super.onSubscribe runs first so the base observer receives the disposable
                    // before the view is touched.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(ChatBean object) {
                        // Here the detail is delivered before loading is hidden, the reverse of
                        // the order in the other calls.
                        if (mView != null) {
                            mView.getChatBeanDetailSuccess(object);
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

    /**
     * Sends the ask update; the view learns only that it succeeded, since the response data is
     * discarded.
     */
    @Override
    public void updateChat(RequestBody body) {
        model.updateAsk(body).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading();
                    }

                    @Override
                    public void onSuccess(Object object) {
                        mView.hideLoading();
                        mView.updateSuccess();
                    }

                    // Failure only hides loading; the error message is not shown by this
                    // presenter.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Posts the body that lowers the remaining rights; success carries no data to the view.
     */
    @Override
    public void reduceRightsRemainTimes(RequestBody body) {
        model.reduceRightsRemainTimes(body).compose(RxScheduler.Obs_io_main())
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
                    public void onSuccess(Object object) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.reduceRightsRemainTimesSuccess();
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

    /**
     * Creates a consultation order and hands the returned order bean to the view after loading is
     * hidden.
     */
    @Override
    public void createOrder(RequestBody body) {
        model.createOrder(body).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<OrderItemBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(OrderItemBean object) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.createOrderSuccess(object);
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

    /**
     * The request type is captured by the observer and passed back with the response data, so one
     * view callback can serve several types.
     */
    @Override
    public void createExternalOrder(String askId, String type) {
        model.createExternalOrder(askId, type).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null)
                            mView.showLoading();
                    }

                    @Override
                    public void onSuccess(Object object) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.createExternalOrderSuccess(object, type);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null)
                            mView.hideLoading();
                    }
                });
    }

    /**
     * Checks whether the given order has been paid.
     */
    @Override
    public void queryOrderPayStatus(String orderId) {
        model.queryOrderPayStatus(orderId).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null)
                            mView.showLoading();
                    }

                    @Override
                    public void onSuccess(Boolean object) {
                        if (mView != null) {
                            mView.hideLoading();
                            // The Boolean result is unboxed into the view's boolean parameter, so
                            // a null value would throw here instead of reaching the view.
                            mView.queryOrderPayStatusSuccess(object);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null)
                            mView.hideLoading();
                    }
                });
    }
}
