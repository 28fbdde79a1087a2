/*
 * Binds classroom article items to rows showing a title, a content snippet and a rounded picture.
 */
package com.talrivex.huasheng.ui.main.adapter;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.main.bean.HomeDataBean;
import com.talrivex.huasheng.utils.GlideUtils;

public class ClassroomArticleAdapter extends BaseQuickAdapter<HomeDataBean.ClassroomArticleBean, BaseViewHolder> {
    public ClassroomArticleAdapter() {
        super(R.layout.item_classroom_article);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeDataBean.ClassroomArticleBean classroomArticleBean) {
        holder.setText(R.id.tv_title, classroomArticleBean.getTitle());
        holder.setText(R.id.tv_content, classroomArticleBean.getContent());
        // The picture's corners use a 15 dp radius, converted to pixels for the loader.
        GlideUtils.loadRoundCircleImage(getContext(), classroomArticleBean.getPicUrl(), holder.getView(R.id.iv_main), SizeUtils.dp2px(15));
    }
}
