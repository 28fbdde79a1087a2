/*
 * Shows each OrderItemBean as an item_consumption spending row: the description as the title, the
 * paid amount with a leading minus sign (a realPay of 9.9 reads "-9.9"), and the payment time.
 */
package com.talrivex.huasheng.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.mine.bean.OrderItemBean;

public class ConsumptionAdapter extends BaseQuickAdapter<OrderItemBean, BaseViewHolder> {
    public ConsumptionAdapter() {
        super(R.layout.item_consumption);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderItemBean bean) {
        holder.setText(R.id.tv_title,bean.getDesc());
        holder.setText(R.id.tv_money,"-"+bean.getRealPay());
        holder.setText(R.id.tv_time,bean.getPayTime());
    }
}
