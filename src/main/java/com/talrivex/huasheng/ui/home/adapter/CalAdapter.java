/*
 * Renders calendar grid cells from CalBean items, drawing a day number, a mark dot and a
 * background tint for each cell. The constructor records today's date once. convert compares every
 * cell against that date and against selectDay, which setDay changes and getDay reads back.
 * Today's styling is applied after the selection styling, so a cell that is both today and
 * selected shows as today.
 */
package com.talrivex.huasheng.ui.home.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.home.bean.CalBean;

import java.util.Calendar;

public class CalAdapter extends BaseQuickAdapter<CalBean, BaseViewHolder> {

    /**
     * Today's date, captured only in the constructor; month is made 1-based by adding one to
     * Calendar.MONTH, so it is compared against CalBean months numbered 1 to 12.
     */
    int day, month, year;
    /**
     * Selected day of month, matched against cells by day number alone, without month or year.
     */
    int selectDay;

    public CalAdapter() {
        super(R.layout.item_cal);
        Calendar calendar = Calendar.getInstance();
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getDay() {
        return selectDay;
    }

    public void setDay(int day) {
        this.selectDay = day;
    }

    @Override
    public void convert(BaseViewHolder holder, CalBean calBean) {
        TextView tvDate = holder.getView(R.id.tv_date);
        // A day of 0 is a padding cell and is drawn with empty text.
        if (calBean.getDay() != 0) {
            holder.setText(R.id.tv_date, calBean.getDay() + "");
        } else {
            holder.setText(R.id.tv_date, "");
        }
        holder.setVisible(R.id.view_state, calBean.isMarked());

        if (selectDay == calBean.getDay()) {
            tvDate.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#10FF6652")));
            tvDate.setTextColor(ContextCompat.getColor(getContext(), R.color.bbb));
        } else {
            tvDate.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.white));
            tvDate.setTextColor(ContextCompat.getColor(getContext(), R.color.bbb));
        }
        if (day == calBean.getDay() && month == calBean.getMonth() && year == calBean.getYear()) {
            tvDate.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.login_bg_color));
            tvDate.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }
}
