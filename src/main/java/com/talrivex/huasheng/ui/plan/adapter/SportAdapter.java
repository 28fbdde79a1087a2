/*
 * Adapts SportBean.SportItemBean entries to list rows built from the single layout resource that
 * the constructor passes to BaseQuickAdapter.
 */
package com.talrivex.huasheng.ui.plan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.ui.plan.bean.SportBean;

public class SportAdapter extends BaseQuickAdapter<SportBean.SportItemBean, BaseViewHolder> {
    public SportAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SportBean.SportItemBean item) {

    }
}
