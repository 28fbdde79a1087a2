/*
 * Offers a single NumberPicker in a full-width popup and reports the outcome through
 * DialogListener. Confirm sends the picked value as a decimal string, so 28 becomes "28". Cancel,
 * back or touch outside sends onCancel. The mHandled flag makes each close report once: the button
 * handlers set it before dismiss() so the dismiss listener stays silent, and the listener resets
 * it for the next showing. The range setters can be called any time after construction, because
 * the binding exists from initView onward.
 */
package com.talrivex.huasheng.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

public class NumberSelectWindow extends PopupWindow {
    private Context mContext;
    private LayoutNumberSelectBinding mBinding;
    private DialogListener listener;
    private boolean mHandled;
    /**
     * Default range 1 to 30, applied in initView. setMinValue and setMaxValue overwrite it and
     * update the picker at once.
     */
    private int minValue = 1;
    private int maxValue = 30;

    public NumberSelectWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public NumberSelectWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        mBinding.npDay.setMinValue(minValue);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        mBinding.npDay.setMaxValue(maxValue);
    }

    public void setTitle(String title) {
        mBinding.tvTitle.setText(title);
    }

    public void setInitValue(int value) {
        mBinding.npDay.setValue(value);
    }

    public NumberSelectWindow(Context context) {
        this(context, null);
    }

    public NumberSelectWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        setContentView((mBinding = LayoutNumberSelectBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.layout_number_select, null))).getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setFocusable(true);
        mBinding.npDay.setMinValue(minValue);
        mBinding.npDay.setMaxValue(maxValue);
        // The starting value 28 lies in both the default range and the 15 to 99 range used by
        // ExpectedCalWindow.
        mBinding.npDay.setValue(28);
        mBinding.npDay.setWrapSelectorWheel(false);
        // Keeps the picker's inner text field from taking focus, so the soft keyboard does not
        // open and values change only by scrolling.
        mBinding.npDay.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setNumberPickerDividerColor(mBinding.npDay);
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandled = true;
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandled = true;
                dismiss();
                if (listener != null) {
                    listener.onConfirm(mBinding.npDay.getValue() + "");
                }
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only closes not started by a button reach onCancel here. mHandled is then
                // cleared so the next showing starts unhandled.
                if (!mHandled && listener != null) {
                    listener.onCancel();
                }
                mHandled = false;
            }
        });
    }

    // Replaces the picker's private selection divider through reflection
    private void setNumberPickerDividerColor(NumberPicker numberPicker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            // If no field has this name, the loop ends without a change and the picker keeps its
            // own divider.
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    Drawable colorDrawable = new ColorDrawable(ContextCompat.getColor(mContext, R.color.white));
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
