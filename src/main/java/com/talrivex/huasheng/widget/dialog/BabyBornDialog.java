/*
 * Shows a centered card whose icon, question and two button labels all come from setters, and
 * reports the user's choice through a DialogListener. The setters only store fields, and
 * onViewCreated reads them once, so they must be called before the dialog is shown; later calls do
 * not change a dialog already on screen. Each button dismisses first and then calls the listener
 * if one is set, so with no listener the dialog simply closes. onStart sizes the window to four
 * fifths of the screen width on a transparent background.
 */
package com.talrivex.huasheng.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talrivex.huasheng.databinding.LayoutBabyIsBornBinding;
import com.talrivex.huasheng.inter.DialogListener;

/**
 * Icon, question and two buttons, all worded by the caller (the home page's "baby born?" and
 * "switch state?" prompts). Confirm passes an empty string.
 */
public class BabyBornDialog extends DialogFragment {
    /**
     * Set in onCreateView and read in onViewCreated, which relies on that lifecycle order.
     */
    LayoutBabyIsBornBinding mBinding;
    String cancelText;
    String confirmText;
    String content;
    int icon;
    DialogListener popupListener;

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Drawable or mipmap resource id; 0 hides the image.
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setPopupListener(DialogListener popupListener) {
        this.popupListener = popupListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = LayoutBabyIsBornBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (icon != 0) {
            mBinding.ivIcon.setImageResource(icon);
        } else {
            mBinding.ivIcon.setVisibility(View.GONE);
        }
        // A null content leaves the question text empty.
        mBinding.tvContent.setText(content);
        // Unset texts keep the layout's 取消 / 确定.
        if (cancelText != null) {
            mBinding.tvCancel.setText(cancelText);
        }
        if (confirmText != null) {
            mBinding.tvConfirm.setText(confirmText);
        }
        // Dismissing before the callback lets the listener open another dialog without this one
        // still in front of it.
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (popupListener != null) {
                    popupListener.onCancel();
                }
            }
        });
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (popupListener != null) {
                    popupListener.onConfirm("");
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Integer math multiplies before dividing, e.g. a 1080 px wide screen gives 1080 * 4 / 5 =
        // 864 px.
        getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
