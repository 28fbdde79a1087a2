/*
 * Lets the user pick a date on three NumberPickers at the bottom of the screen and reports it
 * through a DialogListener. onViewCreated seeds the pickers from the start Calendar, which is only
 * read, and onValueChange recomputes the day column's limit whenever the year or month moves, so
 * the day never exceeds the month's length. Confirm formats the three picker values as shown, with
 * no further check.
 */
package com.talrivex.huasheng.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.inter.DialogListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom year/month/day picker, the dialog form of DatePickWindow (same layout). Confirm sends
 * "yyyy-MM-dd"; the years offered are the start year plus or minus five.
 */
public class DatePickDialog extends DialogFragment implements NumberPicker.OnValueChangeListener {
    DialogListener listener;
    /**
     * Start date; today when the caller sets none.
     */
    Calendar calendar;
    /**
     * Assigned in onViewCreated; onValueChange and the confirm click read them, so neither may run
     * before the view exists.
     */
    NumberPicker npYear, npMon, npDay;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_date_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        npYear = view.findViewById(R.id.np_year);
        npMon = view.findViewById(R.id.np_mon);
        npDay = view.findViewById(R.id.np_day);
        // For a start year of 2024 the year column runs from 2019 to 2029.
        int year = calendar.get(Calendar.YEAR);
        initPicker(npYear, year - 5, year + 5, year);
        initPicker(npMon, 1, 12, calendar.get(Calendar.MONTH) + 1);
        // The day column starts at the start month's real length, e.g. 30 for April.
        initPicker(npDay, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Only year and month change how many days the month has.
        npYear.setOnValueChangedListener(this);
        npMon.setOnValueChangedListener(this);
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
                    // Locale.CHINA keeps ASCII digits, and %02d pads, so 2024, 3 and 7 become
                    // "2024-03-07".
                    listener.onConfirm(String.format(Locale.CHINA, "%d-%02d-%02d", npYear.getValue(), npMon.getValue(), npDay.getValue()));
                }
            }
        });
    }

    private void initPicker(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Without this, scrolling past 12 would jump back to 1 and the year would wrap from the
        // top of its range to the bottom.
        picker.setWrapSelectorWheel(false);
        // Scroll only; the text field never takes focus or opens the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Keeps the day inside the chosen month, e.g. 31 becomes 28 when February of a common year is
     * picked.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Cleared and set to day 1 so that the current time and day cannot roll the calendar into
        // the next month, e.g. day 31 with February would land in March.
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(npYear.getValue(), npMon.getValue() - 1, 1);
        int maxDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Clamped from the old value before the limit changes: going from January 31 to February
        // of 2023 gives maxDay 28 and day 28; going from February 28 to March gives 31 and keeps
        // 28.
        int day = Math.min(npDay.getValue(), maxDay);
        npDay.setMaxValue(maxDay);
        npDay.setValue(day);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width and anchored to the bottom, so it slides up like a sheet instead of a
        // centered card.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
