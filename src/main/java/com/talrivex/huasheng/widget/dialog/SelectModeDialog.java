/*
 * Offers four mode rows and a cancel row, all routed to one onClick. That handler closes the
 * dialog, maps the tapped view id to a Constant mode value and reports it to SelectModeListener.
 * Cancel, or any other view, falls into the last branch and returns without a callback. With no
 * listener set, a tap still closes the dialog.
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

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.config.Constant;

/**
 * Bottom list of the four user states. A tap closes it and reports the Constant.MODE_* value:
 * 备孕中 0, 怀孕中 1, 产后 2, 身材管理 3.
 */
public class SelectModeDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Optional. It is checked on each tap, after the dialog has already been dismissed.
     */
    SelectModeListener listener;

    public void setListener(SelectModeListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_select_mode, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_mode_0).setOnClickListener(this);
        view.findViewById(R.id.tv_mode_1).setOnClickListener(this);
        view.findViewById(R.id.tv_mode_2).setOnClickListener(this);
        view.findViewById(R.id.tv_mode_3).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before branching, so every tap, cancel included, closes the dialog.
        dismiss();
        int id = v.getId();
        int mode;
        if (id == R.id.tv_mode_0) {
            mode = Constant.MODE_PREPARE;
        } else if (id == R.id.tv_mode_1) {
            mode = Constant.MODE_PREGNANCY;
        } else if (id == R.id.tv_mode_2) {
            mode = Constant.MODE_POSTPARTUM;
        } else if (id == R.id.tv_mode_3) {
            mode = Constant.MODE_RECORD;
        } else {
            // tv_cancel lands here. No mode is reported, and the listener is never told the dialog
            // closed.
            return;
        }
        if (listener != null) {
            listener.onSelect(mode);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width, bottom gravity and a transparent background make the window a bottom sheet
        // drawn by its own layout.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Callback for a chosen mode only; there is no cancel callback.
     */
    public interface SelectModeListener {
        /**
         * mode is one of the four Constant values assigned in onClick.
         */
        void onSelect(int mode);
    }
}
