/*
 * Returns the paged order-list observable for a caller-built request body. It adds no parameters
 * and does not change the BaseResponse<BasePageBean<OrderItemBean>> result.
 */
package com.talrivex.huasheng.ui.mine.model;

import com.talrivex.huasheng.base.BasePageBean;
import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.mine.bean.OrderItemBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class ConsumptionModel {
    public Observable<BaseResponse<BasePageBean<OrderItemBean>>> getOrderList(RequestBody requestBody){
        return RetrofitClient.getInstance().getApi().getOrderList(requestBody);
    }
}
