/*
 * Shows each MyNotifyBean as an item_notify row with title, content, time text and round icon. A
 * red new marker appears only for unread items, and the whole list can drop the marker at once
 * through setClear.
 */
package com.talrivex.huasheng.ui.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.mine.bean.MyNotifyBean;
import com.talrivex.huasheng.utils.GlideUtils;

public class NotifyAdapter extends BaseQuickAdapter<MyNotifyBean, BaseViewHolder> {
    public NotifyAdapter() {
        super(R.layout.item_notify);
    }

    boolean isClear = false;

    /**
     * Redraws every row so that view_new is recomputed, for example after all notifications are
     * marked read.
     */
    public void setClear(boolean clear) {
        isClear = clear;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, MyNotifyBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_content, bean.getContent());
        holder.setText(R.id.tv_time, bean.getCreateTimeName());
        GlideUtils.loadCircleImage(getContext(), bean.getIcon(), (ImageView) holder.getView(R.id.iv_icon));
        // The marker shows only when isNew is 1 and the adapter is not in cleared mode.
        holder.setVisible(R.id.view_new, bean.getIsNew() == 1 && !isClear);
    }
}
