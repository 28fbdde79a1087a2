/*
 * Binds selectable nutrient elements into cells with a circular icon loaded through GlideUtils,
 * the element name, and check indicators that follow the item's checked flag.
 */
package com.talrivex.huasheng.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.home.bean.NutrientElementBean;
import com.talrivex.huasheng.utils.GlideUtils;

public class SelectNutritionAdapter extends BaseQuickAdapter<NutrientElementBean, BaseViewHolder> {

    public SelectNutritionAdapter() {
        super(R.layout.item_select_nutrition);
    }

    @Override
    protected void convert(BaseViewHolder holder, NutrientElementBean bean) {
        GlideUtils.loadCircleImage(getContext(), bean.getIcon(), (ImageView) holder.getView(R.id.iv_icon));
        holder.setText(R.id.tv_name, bean.getName());
        // setVisible hides with INVISIBLE, so the check indicators keep their space whether or not
        // the item is checked; tv_tip is removed entirely and appears only for the element with id
        // 1.
        holder.setVisible(R.id.view_state, bean.isChecked());
        holder.setVisible(R.id.iv_select, bean.isChecked());
        holder.setGone(R.id.tv_tip, bean.getId() != 1);
    }
}
