/*
 * Shows a titled NumberPicker at the bottom of the screen and reports the chosen value through a
 * DialogListener. Range and start value are plain fields with defaults of 1 to 30 and 28. The
 * listener is read only at click time, and both buttons dismiss before calling it.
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

import com.talrivex.huasheng.databinding.LayoutNumberSelectBinding;
import com.talrivex.huasheng.inter.DialogListener;

/**
 * Bottom single-number picker, the dialog form of NumberSelectWindow (same layout). Confirm sends
 * the number as a decimal string. Range and start value are read when the view is built, so they
 * are set before show().
 */
public class NumberSelectDialog extends DialogFragment {
    LayoutNumberSelectBinding mBinding;
    DialogListener listener;
    /**
     * With no setters called the range is 1 to 30.
     */
    int minValue = 1;
    int maxValue = 30;
    /**
     * Same default as NumberSelectWindow; NumberPicker clamps it into the range.
     */
    int initValue = 28;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setInitValue(int initValue) {
        this.initValue = initValue;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = LayoutNumberSelectBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is fixed to ask for a number of days, so every caller gets that wording
        // whatever the range.
        mBinding.tvTitle.setText("请选择天数");
        // Min and max are set before the value, so the value is checked against the final range;
        // ExpectedCalDialog's 15 to 99 keeps the default 28.
        mBinding.npDay.setMinValue(minValue);
        mBinding.npDay.setMaxValue(maxValue);
        mBinding.npDay.setValue(initValue);
        mBinding.npDay.setWrapSelectorWheel(false);
        // Scrolling only; the keyboard never opens.
        mBinding.npDay.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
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
                    // Appending "" turns the int into its decimal text, e.g. 28 becomes "28",
                    // which ExpectedCalDialog reads back with Integer.parseInt.
                    listener.onConfirm(mBinding.npDay.getValue() + "");
                }
            }
        });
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
