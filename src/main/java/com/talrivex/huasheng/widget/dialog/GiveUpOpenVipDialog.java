/*
 * Reuses the confirm card layout with fixed wording and reports the choice to a DialogListener.
 * The give-up button calls onCancel, and the continue button calls onConfirm with an empty string,
 * since there is no value to return. Both dismiss first; with no listener set they only close the
 * dialog.
 */
package com.talrivex.huasheng.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.inter.DialogListener;

/**
 * Asked when the pay-type dialog of a VIP order is closed. Confirm means "keep paying" (callers
 * reopen the payment), and its content string is empty.
 */
public class GiveUpOpenVipDialog extends DialogFragment {
    /**
     * Read only when a button is clicked, so it may be set before or after show, as long as that
     * happens before the click.
     */
    DialogListener listener;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same card as ConfirmDialog, with its own texts.
        return inflater.inflate(R.layout.dialog_confirm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_content)).setText("确定放弃开通会员吗？\n开通后即可享受会员专属权益");
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel.setText("狠心放弃");
        tvConfirm.setText("继续开通");
        // The give-up button on the left maps to onCancel, so a listener's cancel path means the
        // user abandoned the purchase.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm("");
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same four-fifths width and transparent window as ConfirmDialog, so both look the same.
        getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
