/*
 * Offers a year and a month on two NumberPickers at the bottom of the screen and reports the pair
 * through a DialogListener. The defaults are the current year and month, captured when the
 * fragment object is built; setYear and setMonth replace them and must be called before show,
 * since onViewCreated reads them once. With no day column there is no range fix-up on change.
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

import com.talrivex.huasheng.databinding.LayoutMonthPickerBinding;
import com.talrivex.huasheng.inter.DialogListener;

import java.util.Calendar;

/**
 * Bottom year/month picker. Confirm sends "year-month" with the month 1-12 and not zero-padded,
 * e.g. "2024-3"; the years offered are the start year plus or minus five.
 */
public class MonthPickDialog extends DialogFragment {
    LayoutMonthPickerBinding mBinding;
    DialogListener listener;
    /**
     * Field initializers run at construction, so a dialog built just before midnight on 31
     * December and shown after it still starts in the old year.
     */
    int year = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * 1 to 12, not Calendar's 0-based month.
     */
    int month = Calendar.getInstance().get(Calendar.MONTH) + 1;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = LayoutMonthPickerBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For year 2024 the year column runs from 2019 to 2029.
        initPicker(mBinding.npYear, year - 5, year + 5, year);
        initPicker(mBinding.npMon, 1, 12, month);
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // String concatenation keeps single-digit months short, so readers of this
                    // value should split on "-" rather than take fixed positions.
                    listener.onConfirm(mBinding.npYear.getValue() + "-" + mBinding.npMon.getValue());
                }
            }
        });
    }

    /**
     * Same setup as DatePickDialog's initPicker: fixed range, no wrap, no keyboard.
     */
    private void initPicker(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width and bottom-anchored, like the other pickers.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
