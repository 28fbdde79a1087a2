/*
 * Shows each PlanItemBean as an item_custom plan card. Two adapter-wide switches shape every card:
 * topType decides whether the reset button appears, and secondType picks one of four fixed plan
 * titles. Each item's own isNew and useStatus values drive its new badge, its status label and the
 * look and enabled state of its detail button. The setters only store values, so callers must
 * refresh the list for cards that are already on screen to change.
 */
package com.talrivex.huasheng.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.mine.bean.PlanItemBean;

public class CustomAdapter extends BaseQuickAdapter<PlanItemBean, BaseViewHolder> {
    /**
     * Shared by every row. A topType of 0 shows tv_reset and any other value hides it. A
     * secondType of 0 to 3 selects the title text in convert.
     */
    int topType = 0;
    int secondType = 0;

    public void setTopType(int topType) {
        this.topType = topType;
    }

    public void setSecondType(int secondType) {
        this.secondType = secondType;
    }

    public CustomAdapter() {
        super(R.layout.item_custom);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlanItemBean bean) {
        // Both branches set visibility explicitly because a recycled row may still carry the
        // previous item's badge state.
        if (bean.getIsNew() == 1) {
            holder.getView(R.id.tv_new).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_new).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_time, bean.getPlanCreateTime());
        if (topType == 0) {
            holder.getView(R.id.tv_reset).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_reset).setVisibility(View.GONE);
        }
        // Only 0, 1, 2 and 3 have a case here. Any other secondType leaves tv_title as it was.
        switch (secondType) {
            case 0:
                holder.setText(R.id.tv_title, "营养方案");
                break;
            case 1:
                holder.setText(R.id.tv_title, "康复方案");
                break;
            case 2:
                holder.setText(R.id.tv_title, "运动方案");
                break;
            case 3:
                holder.setText(R.id.tv_title, "产后康复方案");
                break;
        }
        TextView tv_state = (TextView) holder.getView(R.id.tv_state);
        View view_state = holder.getView(R.id.view_state);
        TextView tv_to_detail = (TextView) holder.getView(R.id.tv_to_detail);
        // The detail button is first reset to its red, enabled look for every row, so a recycled
        // row that last showed an invalid plan does not stay grey and disabled. Only the final
        // branch below changes it again.
        tv_to_detail.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ra_32_red_stroke));
        tv_to_detail.setTextColor(ContextCompat.getColor(getContext(), R.color.login_bg_color));
        tv_to_detail.setEnabled(true);
        // A useStatus of 1 shows the in-use label and a dot in the theme colour. A useStatus of 0
        // hides both. Any other value, such as 2 or -1, shows the invalid label in grey, greys the
        // detail button and disables it.
        if (bean.getUseStatus() == 1) {
            tv_state.setText("使用中");
            tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.login_bg_color));
            view_state.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.login_bg_color));
            tv_state.setVisibility(View.VISIBLE);
            view_state.setVisibility(View.VISIBLE);
        } else if (bean.getUseStatus() == 0) {
            tv_state.setVisibility(View.GONE);
            view_state.setVisibility(View.GONE);
        } else {
            tv_state.setText("已失效");
            tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.col_aaa));
            view_state.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.col_aaa));
            tv_state.setVisibility(View.VISIBLE);
            view_state.setVisibility(View.VISIBLE);
            tv_to_detail.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ra_32_grey_stroke));
            tv_to_detail.setTextColor(ContextCompat.getColor(getContext(), R.color.col_aaa));
            tv_to_detail.setEnabled(false);
        }
    }
}
