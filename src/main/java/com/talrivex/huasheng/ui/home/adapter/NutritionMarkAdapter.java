/*
 * Binds a day's nutrient mark states into rows showing the nutrient name and description, plus one
 * of two action cards chosen from the marked and isCanMark flags.
 */
package com.talrivex.huasheng.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.home.bean.NutrientMarkBean;

public class NutritionMarkAdapter extends BaseQuickAdapter<NutrientMarkBean, BaseViewHolder> {

    public NutritionMarkAdapter() {
        super(R.layout.item_nutrition_mark);
    }

    @Override
    protected void convert(BaseViewHolder holder, NutrientMarkBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_day, bean.getDesc());
        if (bean.isIsCanMark() || bean.isMarked()) {
            holder.setText(R.id.tv_tip, "取消");
        } else {
            holder.setText(R.id.tv_tip, "不可");
        }
        // Exactly one card shows: cv_mark only when the item is unmarked and can be marked, and
        // cv_cancel in every other case.
        holder.setGone(R.id.cv_cancel, !bean.isMarked() && bean.isIsCanMark());
        holder.setGone(R.id.cv_mark, bean.isMarked() || !bean.isIsCanMark());
    }
}
