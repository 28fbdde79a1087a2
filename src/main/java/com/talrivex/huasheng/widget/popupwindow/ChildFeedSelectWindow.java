/*
 * Shows a wheel picker for one of three feeding choices and reports the pick through
 * DialogListener. The NumberPicker holds values 12401 to 12403 but shows three text labels over
 * them, and confirm sends the selected value, not the label, to onConfirm as a string. Cancel and
 * confirm close the window and notify the listener, and the dismiss listener also sends onCancel
 * on every close. setInitValue preselects a value, and setNumberPickerDividerColor swaps the
 * picker's divider through reflection.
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
import com.talrivex.huasheng.databinding.LayoutNumberSelectBinding;
import com.talrivex.huasheng.inter.DialogListener;

import java.lang.reflect.Field;

public class ChildFeedSelectWindow extends PopupWindow {
    private Context mContext;
    private DialogListener listener;
    private LayoutNumberSelectBinding mBinding;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public ChildFeedSelectWindow(Context context) {
        this(context, null);
    }

    public ChildFeedSelectWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildFeedSelectWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public ChildFeedSelectWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        final String[] feedTypeArr = new String[]{"母乳喂养", "配方奶喂养", "混合喂养"};
        mBinding = LayoutNumberSelectBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.layout_number_select, null));
        setContentView(mBinding.getRoot());
        mBinding.tvTitle.setText("选择喂养方式");
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setFocusable(true);
        // Labels are indexed by value minus the minimum, so 12401 shows the first label and 12403
        // the third, and the three labels cover the three values.
        mBinding.npDay.setDisplayedValues(feedTypeArr);
        mBinding.npDay.setMinValue(12401);
        mBinding.npDay.setMaxValue(12403);
        // No wraparound, so scrolling stops at the first and last choice.
        mBinding.npDay.setWrapSelectorWheel(false);
        mBinding.npDay.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setNumberPickerDividerColor(mBinding.npDay);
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
                    // Appending an empty string turns the number into text, so for example the
                    // second label sends "12402".
                    listener.onConfirm(mBinding.npDay.getValue() + "");
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null)
                    listener.onCancel();
            }
        });
    }

    /**
     * Despite the parameter name, this takes a value in the 12401 to 12403 range. With wrapping
     * off, NumberPicker clamps anything outside that range to the nearer end.
     */
    public void setInitValue(int day) {
        mBinding.npDay.setValue(day);
    }


    private void setNumberPickerDividerColor(NumberPicker numberPicker) {
        // Looks up the private divider field declared on NumberPicker itself. If no field of that
        // name exists, the picker keeps its divider and is still redrawn.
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
