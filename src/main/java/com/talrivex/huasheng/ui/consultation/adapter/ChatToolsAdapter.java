package com.talrivex.huasheng.ui.consultation.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.utils.GlideUtils;

/**
 * Binds each tool entry to a row that shows its type name and loads its icon from the image URL.
 */
public class ChatToolsAdapter extends BaseQuickAdapter<ChatBean.ImgUrlsBean, BaseViewHolder> {

    public ChatToolsAdapter() {
        super(R.layout.item_chat_tools);
    }
    @Override
    protected void convert(BaseViewHolder holder, ChatBean.ImgUrlsBean item) {
        holder.setText(R.id.tv_name,item.getTypeName());
        GlideUtils.loadImage(getContext(),item.getImgUrl(),(ImageView) holder.getView(R.id.iv_icon));
    }
}
