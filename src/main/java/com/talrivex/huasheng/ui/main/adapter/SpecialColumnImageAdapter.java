/*
 * Binds plain image URL strings to rows, loading each one into the row's main image view.
 */
package com.talrivex.huasheng.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.utils.GlideUtils;

public class SpecialColumnImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SpecialColumnImageAdapter() {
        super(R.layout.item_special_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        GlideUtils.loadImage(getContext(), s, holder.getView(R.id.iv_main));
    }
}
