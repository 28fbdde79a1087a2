/*
 * The presenter loads orders, queries one order's pay status by id, creates a chat, and creates an
 * external order from an order id and a pay type. Each of these requests has a matching success
 * callback on the view. getToVipParams is the only presenter method that returns a value directly,
 * a string handed back to the caller rather than through the view.
 */
package com.talrivex.huasheng.ui.mine.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.ui.mine.bean.OrderItemBean;

import java.util.List;

import okhttp3.RequestBody;

public interface OrderListContract {

    interface Presenter {
       public void getOrderList(RequestBody body);
        public void queryOrderPayStatus(String orderId);
        public String getToVipParams();
        public void createChat(RequestBody body);
        public void createExternalOrder(String orderId, String payType);
    }

    interface ViewImpl extends BaseView {
        public void getOrderListSuccess(List<OrderItemBean> data);
        public void queryOrderPayStatusSuccess(boolean data);
        public void createChatSuccess(ChatBean data);
        public void createExternalOrderSuccess(Object data);
    }
}
