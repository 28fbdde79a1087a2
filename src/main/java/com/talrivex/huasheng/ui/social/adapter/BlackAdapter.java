/*
 * Fills each row of a list of FansBean users with the nickname and a circular head image loaded
 * through GlideUtils, using the item_black layout.
 */
package com.talrivex.huasheng.ui.social.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.social.bean.FansBean;
import com.talrivex.huasheng.utils.GlideUtils;

public class BlackAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {
    public BlackAdapter() {
        super(R.layout.item_black);
    }

    @Override
    protected void convert(BaseViewHolder holder, FansBean item) {
        holder.setText(R.id.tv_name, item.getNickname());
        // The image is loaded on every bind, so a recycled row replaces the previous user's
        // picture.
        GlideUtils.loadCircleImage(getContext(), item.getHeadImg(), (ImageView) holder.getView(R.id.iv_head));

    }
}
