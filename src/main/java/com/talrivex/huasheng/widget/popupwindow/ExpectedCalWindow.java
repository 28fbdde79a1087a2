/*
 * Collects the date of the last period and the cycle length through two child pickers, a
 * DatePickWindow and a NumberSelectWindow, and computes an expected date shown in tvResult.
 * Tapping a row opens its picker at the bottom of the host activity's decor view and shows an
 * overlay, which each picker callback hides again. Once both fields hold text, checkClick derives
 * the result and enables confirm, and confirm hands the result string to the listener. The
 * mSkipDismissCancel flag keeps a button-driven close from also reporting cancel through the
 * dismiss listener. Every close dismisses and drops both child pickers.
 */
package com.talrivex.huasheng.widget.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.databinding.LayoutCalExpectedBinding;
import com.talrivex.huasheng.inter.DialogListener;
import com.talrivex.huasheng.ui.login.activity.InPregnancyInitActivity;
import com.talrivex.huasheng.widget.toast.MyToastUtils;

import java.util.Calendar;
import java.util.Date;

public class ExpectedCalWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private LayoutCalExpectedBinding mBinding;
    DialogListener listener;
    /**
     * True only while onClick is calling dismiss(), so the dismiss listener skips its onCancel and
     * the button handler reports the outcome itself. It is reset right after, so a close by back
     * or touch outside still reports cancel.
     */
    private boolean mSkipDismissCancel;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public ExpectedCalWindow(Context context) {
        this(context, null);
    }

    public ExpectedCalWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpectedCalWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public ExpectedCalWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setContentView((mBinding = LayoutCalExpectedBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.layout_cal_expected, null))).getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setFocusable(true);
        mBinding.llLast.setOnClickListener(this);
        mBinding.llMenstruationCycle.setOnClickListener(this);
        mBinding.ivCancel.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
        // Runs on every close. Both child pickers are dismissed and set to null, so the next tap
        // builds fresh ones.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (datePickWindow != null) {
                    datePickWindow.dismiss();
                    datePickWindow = null;
                }
                if (numberSelectWindow != null) {
                    numberSelectWindow.dismiss();
                    numberSelectWindow = null;
                }
                if (listener != null && !mSkipDismissCancel) {
                    listener.onCancel();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                // Suppresses the dismiss listener's onCancel so the listener receives exactly one
                // onCancel, the one sent below.
                mSkipDismissCancel = true;
                dismiss();
                mSkipDismissCancel = false;
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.ll_last:
                // The picker and its listener are built once and reused until this window is
                // dismissed.
                if (datePickWindow == null) {
                    datePickWindow = new DatePickWindow(mContext);
                    datePickWindow.setListener(new DialogListener() {
                        @Override
                        public void onCancel() {
                            mBinding.overlay.setVisibility(View.GONE);
                        }

                        @Override
                        public void onConfirm(String msg) {
                            mBinding.overlay.setVisibility(View.GONE);
                            // Both values are midnight of a yyyy-MM-dd day, so choosing today
                            // passes. Only a later day is rejected with a toast, which leaves
                            // tvLast unchanged.
                            long mCurrent = TimeUtils.string2Millis(TimeUtils.date2String(new Date(), "yyyy-MM-dd"),"yyyy-MM-dd");
                            long mSelect = TimeUtils.string2Millis(msg,"yyyy-MM-dd");
                            if (mSelect > mCurrent){
                                MyToastUtils.showToast("所选时间不可大于今日");
                            }else {
                                mBinding.tvLast.setText(msg);
                                checkClick();
                            }
                        }
                    });
                }
                // The context must be an InPregnancyInitActivity; any other context throws
                // ClassCastException at this cast.
                datePickWindow.showAtLocation(((InPregnancyInitActivity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                mBinding.overlay.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_menstruation_cycle:
                if (numberSelectWindow == null) {
                    numberSelectWindow = new NumberSelectWindow(mContext);
                    numberSelectWindow.setListener(new DialogListener() {
                        @Override
                        public void onCancel() {
                            mBinding.overlay.setVisibility(View.GONE);
                        }

                        @Override
                        public void onConfirm(String msg) {
                            mBinding.overlay.setVisibility(View.GONE);
                            mBinding.tvMenstruationCycle.setText(msg);
                            checkClick();
                        }
                    });
                }
                // The range 15 to 99 is reapplied on every open, replacing the picker's default of
                // 1 to 30. The picker's starting value of 28 lies inside it.
                numberSelectWindow.setMinValue(15);
                numberSelectWindow.setMaxValue(99);
                numberSelectWindow.showAtLocation(((InPregnancyInitActivity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                mBinding.overlay.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_confirm:
                // Same suppression as the cancel branch, so a confirm reports only onConfirm with
                // the computed date text.
                mSkipDismissCancel = true;
                dismiss();
                mSkipDismissCancel = false;
                if (listener != null) {
                    listener.onConfirm(mBinding.tvResult.getText().toString());
                }
                break;
        }
    }

    private void checkClick() {
        // Runs after either field changes and does nothing until both are filled, so the user can
        // fill them in any order.
        if (StringUtils.isEmpty(mBinding.tvLast.getText().toString()) || StringUtils.isEmpty(mBinding.tvMenstruationCycle.getText().toString())) {
           return;
        }
        // The cycle text is written here only by the number picker's confirm, so it parses as an
        // integer. For example, cycle 30 adds 280 days and cycle 25 adds 277 days.
        int cycle = Integer.parseInt(mBinding.tvMenstruationCycle.getText().toString());
        long millis = TimeUtils.string2Millis(mBinding.tvLast.getText().toString(), "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Expected date: 252 days plus the cycle length after the last period, capped at 280 days
        if (cycle > 28) {
            calendar.add(Calendar.DAY_OF_MONTH, 252 + 28);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, 252 + cycle);
        }
        mBinding.tvResult.setText(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd"));
        mBinding.rlResult.setVisibility(View.VISIBLE);
        mBinding.tvTip.setVisibility(View.VISIBLE);
        mBinding.tvConfirm.setEnabled(true);

    }

    /**
     * Created lazily in onClick and cleared in the dismiss listener; null means no picker exists
     * for the current showing.
     */
    DatePickWindow datePickWindow;
    NumberSelectWindow numberSelectWindow;
}
