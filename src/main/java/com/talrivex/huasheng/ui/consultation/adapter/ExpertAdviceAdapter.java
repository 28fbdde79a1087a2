/*
 * Shows an expert card with name, title and hospital, plus one chip for each comma-separated entry
 * of the expert's specialities. Chips are built in code and added to the InputViewGroup.
 */
package com.talrivex.huasheng.ui.consultation.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.consultation.bean.ExpertAdviceBean;
import com.talrivex.huasheng.widget.myview.InputViewGroup;

public class ExpertAdviceAdapter extends BaseQuickAdapter<ExpertAdviceBean.DoctorInfo, BaseViewHolder> {

    public ExpertAdviceAdapter() {
        super(R.layout.item_expert_advice);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpertAdviceBean.DoctorInfo item) {
        holder.setText(R.id.tv_name,item.getName());
        holder.setText(R.id.tv_professional_ranks,item.getTitle());
        holder.setText(R.id.tv_hospital_name,item.getHospital());
        // For example, "A,B" yields two chips. An empty string still yields one empty chip,
        // because split returns [""].
        String[] split = item.getBeGoodAt().split(",");
        ((InputViewGroup) holder.findView(R.id.vg_input)).removeAllViews();
        for (int i = 0; i < split.length; i++) {
            TextView tv = new TextView(getContext());
            // Each chip gets 9dp horizontal and 4dp vertical padding, a rounded background tinted
            // input_bg, and 10dp right and top margins.
            tv.setPadding(SizeUtils.dp2px(9f), SizeUtils.dp2px(4f), SizeUtils.dp2px(9f), SizeUtils.dp2px(4f));
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.login_bg_color));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_13));
            tv.setBackground(getContext().getResources().getDrawable(R.drawable.ra_10));
            tv.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.input_bg));
            tv.setText(split[i]);
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            marginLayoutParams.rightMargin = SizeUtils.dp2px(10f);
            marginLayoutParams.topMargin = SizeUtils.dp2px(10f);
            ((InputViewGroup) holder.findView(R.id.vg_input)).addView(tv, marginLayoutParams);
        }
        holder.findView(R.id.vg_input).invalidate();
    }
}
