/*
 * Binds sport items from SportBean into item_home_sport rows, showing only each item's name in
 * tv_content, with no other fields, state or click handling.
 */
package com.talrivex.huasheng.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.plan.bean.SportBean;

public class HomeSportSelectAdapter extends BaseQuickAdapter<SportBean.SportItemBean, BaseViewHolder> {

    public HomeSportSelectAdapter() {
        super(R.layout.item_home_sport);
    }

    @Override
    protected void convert(BaseViewHolder holder, SportBean.SportItemBean bean) {
        holder.setText(R.id.tv_content, bean.getName());
    }
}
