/*
 * Lists feedback questions in item_feedback rows, numbering each one from its layout position.
 */
package com.talrivex.huasheng.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.mine.bean.FeedBackBean;

public class FeedbackAdapter extends BaseQuickAdapter<FeedBackBean, BaseViewHolder> {
    public FeedbackAdapter() {
        super(R.layout.item_feedback);
    }

    @Override
    protected void convert(BaseViewHolder holder, FeedBackBean bean) {
        // Position 0 becomes "1." followed by the question, position 1 becomes "2.", and so on.
        holder.setText(R.id.tv_content, (holder.getLayoutPosition() + 1) + "." + bean.getQuestion());
    }
}
