/*
 * Binds recommended recipe items from HomeFoodBean into item_home_food rows, showing only each
 * recipe's name in tv_content, with no other fields or click handling.
 */
package com.talrivex.huasheng.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.main.bean.HomeFoodBean;

public class HomeFoodAdapter extends BaseQuickAdapter<HomeFoodBean.RecommendRecipeListBean, BaseViewHolder> {

    public HomeFoodAdapter() {
        super(R.layout.item_home_food);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeFoodBean.RecommendRecipeListBean bean) {
        holder.setText(R.id.tv_content, bean.getRecipeName());
    }
}
