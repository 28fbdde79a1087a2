/*
 * Supplies one item_my_collection row per MyCollectionBean through BaseQuickAdapter, which
 * inflates the layout and calls convert for every bound row.
 */
package com.talrivex.huasheng.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.mine.bean.MyCollectionBean;

public class MyCollectionAdapter extends BaseQuickAdapter<MyCollectionBean, BaseViewHolder> {
    public MyCollectionAdapter() {
        super(R.layout.item_my_collection);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCollectionBean bean) {

    }
}
