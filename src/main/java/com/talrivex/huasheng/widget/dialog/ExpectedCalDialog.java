/*
 * Turns a last period date and a cycle length into a due date. Clicking either row opens a
 * DatePickDialog or NumberSelectDialog as a child fragment; their callbacks write into tvLast or
 * tvMenstruationCycle and then call checkResult, which computes only when both are filled. Those
 * text views are the only state; confirm reads tvResult and passes it on. checkResult is the only
 * code here that enables confirm.
 */
package com.talrivex.huasheng.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.databinding.LayoutCalExpectedBinding;
import com.talrivex.huasheng.inter.DialogListener;
import com.talrivex.huasheng.widget.toast.MyToastUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Dialog form of ExpectedCalWindow (same layout): from the last period date and the cycle length
 * it works out the due date, and confirm sends it as "yyyy-MM-dd". The two values are picked with
 * a DatePickDialog and a NumberSelectDialog shown on top of it.
 */
public class ExpectedCalDialog extends DialogFragment implements View.OnClickListener {
    LayoutCalExpectedBinding mBinding;
    DialogListener listener;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = LayoutCalExpectedBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.ivCancel.setOnClickListener(this);
        mBinding.llLast.setOnClickListener(this);
        mBinding.llMenstruationCycle.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_cancel) {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.ll_last) {
            // A new picker is made on every click with no start date set, so it opens on today,
            // not on the date picked earlier.
            DatePickDialog datePickDialog = new DatePickDialog();
            datePickDialog.setListener(new DialogListener() {
                @Override
                public void onConfirm(String date) {
                    // Today (at midnight) is allowed; later days are refused.
                    long today = TimeUtils.string2Millis(TimeUtils.date2String(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd");
                    // Both sides are parsed at midnight, so choosing today gives equal millis and
                    // is accepted; tomorrow is larger, gets the toast and leaves the old value
                    // unchanged.
                    if (TimeUtils.string2Millis(date, "yyyy-MM-dd") > today) {
                        MyToastUtils.showToast("所选时间不可大于今日");
                    } else {
                        mBinding.tvLast.setText(date);
                        checkResult();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
            // The child fragment manager ties the pickers to this dialog, so they go away when it
            // does.
            datePickDialog.show(getChildFragmentManager(), "last");
        } else if (id == R.id.ll_menstruation_cycle) {
            NumberSelectDialog numberSelectDialog = new NumberSelectDialog();
            // Cycles from 15 to 99 days; NumberSelectDialog's default of 28 falls inside, so the
            // picker opens at 28.
            numberSelectDialog.setMinValue(15);
            numberSelectDialog.setMaxValue(99);
            numberSelectDialog.setListener(new DialogListener() {
                @Override
                public void onConfirm(String cycle) {
                    mBinding.tvMenstruationCycle.setText(cycle);
                    checkResult();
                }

                @Override
                public void onCancel() {
                }
            });
            numberSelectDialog.show(getChildFragmentManager(), "cycle");
        } else if (id == R.id.tv_confirm) {
            // Sends whatever tvResult holds at the time of the click.
            dismiss();
            if (listener != null) {
                listener.onConfirm(mBinding.tvResult.getText().toString());
            }
        }
    }

    /**
     * Once both values are set: due date = last period + 252 days + the cycle length, the cycle
     * counted as at most 28 (so at most 280 days). Then the result and confirm are enabled.
     */
    private void checkResult() {
        String last = mBinding.tvLast.getText().toString();
        String cycleText = mBinding.tvMenstruationCycle.getText().toString();
        // StringUtils.isEmpty is true for null or "", so this waits until both pickers have been
        // confirmed once.
        if (StringUtils.isEmpty(last) || StringUtils.isEmpty(cycleText)) {
            return;
        }
        // Example: last period 2024-01-01 with cycle 30 counts as 28, adding 280 days for
        // 2024-10-07; a cycle of 21 adds 273 days for 2024-09-30.
        int cycle = Math.min(Integer.parseInt(cycleText), 28);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtils.string2Millis(last, "yyyy-MM-dd"));
        // Adding to DAY_OF_MONTH rolls over month and year ends, so the sum needs no manual carry.
        calendar.add(Calendar.DAY_OF_MONTH, 252 + cycle);
        mBinding.tvResult.setText(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd"));
        mBinding.rlResult.setVisibility(View.VISIBLE);
        mBinding.tvTip.setVisibility(View.VISIBLE);
        mBinding.tvConfirm.setEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same bottom-sheet placement as the picker dialogs it opens.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
