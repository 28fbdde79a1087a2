/*
 * Supplies one item_integral row per IntegralBean through BaseQuickAdapter, which inflates the
 * layout and calls convert for each row it binds.
 */
package com.talrivex.huasheng.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.mine.bean.IntegralBean;

public class IntegralAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {
    public IntegralAdapter() {
        super(R.layout.item_integral);
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralBean bean) {

    }
}
