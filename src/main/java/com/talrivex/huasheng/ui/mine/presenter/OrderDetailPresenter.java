/*
 * Presenter for the order detail screen; it creates an OrderDetailModel but defines no requests of
 * its own.
 */
package com.talrivex.huasheng.ui.mine.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.ui.mine.contract.OrderDetailContract;
import com.talrivex.huasheng.ui.mine.model.OrderDetailModel;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.ViewImpl> implements OrderDetailContract.Presenter {
    OrderDetailModel model = new OrderDetailModel();
}
