/*
 * Pairs the chat screen's presenter requests with the view callbacks that report their results:
 * each presenter call, such as loading history, fetching or updating the ask, reducing remaining
 * rights, or creating and checking orders, has a matching success method on the view.
 */
package com.talrivex.huasheng.ui.consultation.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.ui.mine.bean.OrderItemBean;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import okhttp3.RequestBody;

public interface ChatContract {


    interface Presenter {
        void getHistoryMessage(String userId);

        void getChatBeanDetail(String askId);

        void updateChat(RequestBody body);

        void reduceRightsRemainTimes(RequestBody body);

        void createOrder(RequestBody body);

        void createExternalOrder(String askId, String type);

        void queryOrderPayStatus(String orderId);
    }

    interface ViewImpl extends BaseView {

        void getHistorySuccess(List<V2TIMMessage> messageList);

        void getChatBeanDetailSuccess(ChatBean chatBean);

        void updateSuccess();

        void reduceRightsRemainTimesSuccess();

        void createOrderSuccess(OrderItemBean orderItemBean);

        void queryOrderPayStatusSuccess(boolean paid);

        /**
         * The type string is the same one passed to createExternalOrder and comes back unchanged,
         * so the view can tell which request finished.
         */
        void createExternalOrderSuccess(Object paid, String type);
    }
}
