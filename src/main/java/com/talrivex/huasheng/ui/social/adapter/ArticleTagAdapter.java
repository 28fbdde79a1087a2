/*
 * Binds article tags to rows that show each tag's name. A state icon appears only on the row whose
 * code equals the type passed to setType.
 */
package com.talrivex.huasheng.ui.social.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.social.bean.ArticleTagBean;

public class ArticleTagAdapter extends BaseQuickAdapter<ArticleTagBean, BaseViewHolder> {

    String type;

    /**
     * Only stores the value and does not refresh the list, so icons change only when rows are
     * bound again.
     */
    public void setType(String type) {
        this.type = type;
    }

    public ArticleTagAdapter() {
        super(R.layout.item_select_article_tag);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleTagBean item) {
        holder.setText(R.id.tv_name, item.getName());
        // StringUtils.equals counts two nulls as equal, so a null type still marks any tag whose
        // code is null.
        if (StringUtils.equals(type,item.getCode())){
            holder.setVisible(R.id.iv_state,true);
        }else {
            holder.setVisible(R.id.iv_state,false);
        }
    }
}
