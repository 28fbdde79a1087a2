/*
 * The presenter fetches orders using a request body, and on success the view receives the
 * resulting list of order items through getOrderListSuccess.
 */
package com.talrivex.huasheng.ui.mine.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.mine.bean.OrderItemBean;

import java.util.List;

import okhttp3.RequestBody;

public interface ConsumptionContract {
    interface Presenter  {
        public void getOrderList(RequestBody body);
    }

    interface ViewImpl extends BaseView {
        public void getOrderListSuccess(List<OrderItemBean> data);
    }
}
