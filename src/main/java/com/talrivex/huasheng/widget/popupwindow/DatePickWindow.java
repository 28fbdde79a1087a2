/*
 * Shows three wheel pickers for year, month and day and reports the chosen date through
 * DialogListener as a zero-padded year-month-day string. initValue fills all three pickers from a
 * Calendar, which is the current time until setCalendar supplies one. onValueChange is registered
 * only on the year and month pickers and resizes the day range to the chosen month. Cancel and
 * confirm close the window before notifying the listener, and the dismiss listener sends onCancel
 * whenever the window closes.
 */
package com.talrivex.huasheng.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.inter.DialogListener;
import com.talrivex.huasheng.widget.myview.MyNumberPicker;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DatePickWindow extends PopupWindow implements NumberPicker.OnValueChangeListener {
    private Context mContext;
    private DialogListener listener;
    /**
     * Seed for initValue. It stays null until setCalendar is called, and while it is null
     * initValue replaces it with the current time.
     */
    Calendar calendar;
    private MyNumberPicker npYear, npMon, npDay;

    public DatePickWindow(Context context) {
        this(context, null);
    }

    public DatePickWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public DatePickWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }


    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Re-runs initValue with the given calendar, resetting all three ranges and values. The date
     * reported on confirm is read from the pickers, not from this object.
     */
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
        initValue();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_date_picker, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setFocusable(true);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // Pads month and day to two digits, so month 3 and day 7 after year Y give
                    // "Y-03-07"; the year is not padded.
                    StringBuffer sb = new StringBuffer();
                    sb.append(npYear.getValue() + "-");
                    if (npMon.getValue() < 10) {
                        sb.append(0 + "");
                    }
                    sb.append(npMon.getValue() + "-");
                    if (npDay.getValue() < 10) {
                        sb.append(0 + "");
                    }
                    sb.append(npDay.getValue());
                    listener.onConfirm(sb.toString());
                }
            }
        });

        npDay = view.findViewById(R.id.np_day);
        npYear = view.findViewById(R.id.np_year);
        npMon = view.findViewById(R.id.np_mon);
        // Must run after the three pickers are looked up, because initValue uses all of them.
        initValue();
        npYear.setOnValueChangedListener(this);
        npMon.setOnValueChangedListener(this);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null)
                    listener.onCancel();
            }
        });
    }

    private void initValue() {
        if (calendar == null){
            calendar= Calendar.getInstance();
        }
        // Only eleven years can be selected, from five before the seed year to five after it.
        int currentYear = calendar.get(Calendar.YEAR);
        //设置最小值
        npYear.setMinValue(currentYear - 5);
        //设置最大值
        npYear.setMaxValue(currentYear + 5);
        //设置当前值
        npYear.setValue(currentYear);
        //设置不循环滚动
        npYear.setWrapSelectorWheel(false);
        //设置不可编辑
        npYear.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setNumberPickerDividerColor(npYear);
        //--------------------------------------------
        npMon.setMinValue(1);
        npMon.setMaxValue(12);
        npMon.setValue(calendar.get(Calendar.MONTH) + 1);//Calendar的Month少1
        npMon.setWrapSelectorWheel(false);
        npMon.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setNumberPickerDividerColor(npMon);
        //---------------------------------------------
        npDay.setMinValue(1);
        // The day range comes straight from the seed month's length, because setValue on the month
        // picker does not call onValueChange.
        npDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        npDay.setValue(calendar.get(Calendar.DATE));
        npDay.setWrapSelectorWheel(false);
        npDay.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setNumberPickerDividerColor(npDay);
    }


    /**
     * 设置日期选择器,天数变化,UI界面的改变
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        //通过一个字符串显示用户选择的日期
        String date = String.format(Locale.CHINA, "%d-%d", npYear.getValue(), npMon.getValue());
        //设置date的日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        //将字符串转换成日期
        Calendar calendar = Calendar.getInstance();
        // Parses a year-month built from the pickers' own values. If parsing fails, the calendar
        // keeps the current time and the day range follows the current month.
        try {
            calendar.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int old_day = npDay.getValue();
        //当年月改变的时候 按当月天数重设最大值并限制日期，这样就不会两个月的天数不一样的时候  （1，30）到（2，30）而后者 没有30的问题
        int maxDayOfMth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        //重新设置最大值
        npDay.setMaxValue(maxDayOfMth);
        // Keeps the chosen day when it still fits and clamps it otherwise: day 31 becomes 30 when
        // the month moves to 4, and 29 in a leap-year February.
        npDay.setValue(Math.min(old_day, maxDayOfMth));


    }


    private void setNumberPickerDividerColor(NumberPicker numberPicker) {
        // Fields are read from NumberPicker.class rather than the instance's class, so the field
        // declared there is found for MyNumberPicker instances too. The first match is replaced
        // with a white drawable and the loop stops.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(mContext, R.color.white));
                    pf.set(numberPicker, colorDrawable);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        numberPicker.invalidate();
    }
}
