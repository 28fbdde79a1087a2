/*
 * Generic adapter over RecoveryParentBean subtypes whose row layout is passed in by the caller.
 * Its convert leaves each row as the layout inflates it.
 */
package com.talrivex.huasheng.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.ui.main.bean.RecoveryParentBean;

public class RecoverySportAdapter<T extends RecoveryParentBean> extends BaseQuickAdapter<T, BaseViewHolder> {
    public RecoverySportAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, T recoveryParentBean) {

    }


}
