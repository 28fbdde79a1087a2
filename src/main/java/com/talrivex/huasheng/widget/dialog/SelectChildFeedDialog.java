/*
 * Turns the shared number-select layout into a three-row picker for the feeding method and reports
 * the picked value through DialogListener. The range 12401 to 12403 lines up with the three
 * labels, so value minus 12401 is the label index. currentValue is read only once in
 * onViewCreated, so setCurrentValue must be called before the view is created. After that, the
 * picker itself holds the selection.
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
 * Bottom picker for the feeding method, the dialog form of ChildFeedSelectWindow. The labels map
 * onto the codes 12401 to 12403, and confirm sends the code (e.g. "12402"), not the label.
 */
public class SelectChildFeedDialog extends DialogFragment {
    /**
     * Set in onCreateView and used by onViewCreated and the confirm handler, so it must not be
     * read before inflation.
     */
    LayoutNumberSelectBinding mBinding;
    DialogListener listener;
    /**
     * Default selection, the first label, used when setCurrentValue is never called.
     */
    int currentValue = 12401;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * A code from 12401 to 12403; anything else is clamped to the nearest end.
     */
    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = LayoutNumberSelectBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.tvTitle.setText("选择喂养方式");
        // Three labels for 12403 - 12401 + 1 = 3 values, so the value 12402 displays the second
        // label.
        mBinding.npDay.setDisplayedValues(new String[]{"母乳喂养", "配方奶喂养", "混合喂养"});
        mBinding.npDay.setMinValue(12401);
        mBinding.npDay.setMaxValue(12403);
        mBinding.npDay.setValue(currentValue);
        // Stops the wheel from wrapping from the last label back to the first.
        mBinding.npDay.setWrapSelectorWheel(false);
        // Blocks focus to the picker's inner text field, so the labels can be scrolled but not
        // typed into.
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
                    // Concatenating with "" turns the int into its decimal string, e.g. the third
                    // label gives "12403".
                    listener.onConfirm(mBinding.npDay.getValue() + "");
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchors the full-width window to the bottom edge of the screen.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
