/*
 * Shows each ChatBean as an item_my_consulation consultation row. The row holds the doctor's round
 * portrait, name and programme name, the status name and the last update date. The askStatus value
 * picks between two styles. A value of 1 means an ongoing consultation, with a themed status
 * colour, a filled "continue" button and a visible dot. Any other value means a closed one, with a
 * grey status and an outlined "view record" button.
 */
package com.talrivex.huasheng.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.utils.GlideUtils;

public class MyConsultationAdapter extends BaseQuickAdapter<ChatBean, BaseViewHolder> {
    public MyConsultationAdapter() {
        super(R.layout.item_my_consulation);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatBean bean) {
        // Without doctorInfo, the portrait, name and programme fields are left untouched.
        if (bean.getDoctorInfo() != null) {
            GlideUtils.loadCircleImage(getContext(), bean.getDoctorInfo().getPicUrl(), ((ImageView) holder.getView(R.id.iv_portrait)));
            holder.setText(R.id.tv_name,bean.getDoctorInfo().getRealName());
            holder.setText(R.id.tv_positional,bean.getCanProgrammeName());
        }
        holder.setText(R.id.tv_state,bean.getAskStatusName());
        // updateTime is parsed with TimeUtils' default pattern and then reformatted so that only
        // the year-month-day part is shown.
        holder.setText(R.id.tv_date, TimeUtils.date2String(TimeUtils.string2Date(bean.getUpdateTime()),"yyyy-MM-dd"));
        TextView tv_state = (TextView) holder.getView(R.id.tv_state);
        TextView tv_to_detail = (TextView) holder.getView(R.id.tv_to_detail);
        if (bean.getAskStatus() == 1) {//咨询中
            tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.login_bg_color));
            tv_to_detail.setText("继续咨询");
            tv_to_detail.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tv_to_detail.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.ra_32_grey_stroke));
            // The grey-stroke drawable is tinted with the theme colour to make the filled button,
            // so the tint must be set after setBackground.
            tv_to_detail.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.login_bg_color));
            holder.getView(R.id.view_circle).setVisibility(View.VISIBLE);
        } else {
            tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.col_aaa));
            holder.getView(R.id.view_circle).setVisibility(View.GONE);
            tv_to_detail.setText("查看记录");
            tv_to_detail.setTextColor(ContextCompat.getColor(getContext(), R.color.login_bg_color));
            tv_to_detail.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.ra_32_red_stroke));
            // The tint is cleared so that a recycled row that last showed an ongoing consultation
            // keeps no theme fill behind the outlined button.
            tv_to_detail.setBackgroundTintList(null);
        }
    }
}
