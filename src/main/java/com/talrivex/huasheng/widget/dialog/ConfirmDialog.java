/*
 * Shows a centered question with cancel and confirm buttons and forwards the choice to a
 * ConfirmListener. The content and the listener are plain fields: content is read once when the
 * view is built, so setContent must come before show, while the listener is only read when a
 * button is clicked. Unlike the DialogListener dialogs, confirm here carries no string.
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
import com.talrivex.huasheng.inter.ConfirmListener;

/**
 * Yes/no question with 取消 and 确定. Either button closes the dialog before the listener is told.
 */
public class ConfirmDialog extends DialogFragment {
    /**
     * Null leaves the question blank.
     */
    String content;
    ConfirmListener confirmListener;

    public void setContent(String content) {
        this.content = content;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        // With no listener set, either button only closes the dialog.
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onCancel();
                }
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
    }

    /**
     * Four fifths of the screen wide, on a transparent window so the rounded card shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Rounds down, e.g. 1081 px gives 4324 / 5 = 864 px.
        getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
