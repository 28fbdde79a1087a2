/*
 * Shows each NotifyRepeatBean as an item_repeat_notify reply row with the sender's round head
 * image, nickname, time, own content and reply content. It also shows the thing being replied to,
 * which is either a rounded image or text depending on type. As in the plain notification list,
 * setClear hides every unread marker at once.
 */
package com.talrivex.huasheng.ui.mine.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.mine.bean.NotifyRepeatBean;
import com.talrivex.huasheng.utils.GlideUtils;

public class RepeatNotifyAdapter extends BaseQuickAdapter<NotifyRepeatBean, BaseViewHolder> {
    public RepeatNotifyAdapter() {
        super(R.layout.item_repeat_notify);
    }

    boolean isClear = false;

    /**
     * Stores the flag and redraws all rows so that view_new is recomputed for each one.
     */
    public void setClear(boolean clear) {
        isClear = clear;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, NotifyRepeatBean bean) {
        GlideUtils.loadCircleImage(getContext(),bean.getHeadImg(),(ImageView)holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, bean.getNickname());
        holder.setText(R.id.tv_time, bean.getCreateTimeName());
        holder.setVisible(R.id.view_new, bean.getIsNew() == 1 && !isClear);
        holder.setText(R.id.tv_content, bean.getContent());
        holder.setText(R.id.tv_reply_content, bean.getReplyContent());
        // A type of 10 treats typeContent as an image URL and shows it with 10dp rounded corners.
        // Any other type shows typeContent as text. Each branch hides one view and shows the
        // other, so recycled rows never show both.
        if (bean.getType()==10){
            holder.setGone(R.id.tv_main,true);
            holder.setVisible(R.id.iv_main,true);
            GlideUtils.loadRoundCircleImage(getContext(), bean.getTypeContent(), (ImageView) holder.getView(R.id.iv_main), SizeUtils.dp2px(10));
        }else {
            holder.setGone(R.id.iv_main,true);
            holder.setVisible(R.id.tv_main,true);
            holder.setText(R.id.tv_main, bean.getTypeContent());
        }
    }
}
