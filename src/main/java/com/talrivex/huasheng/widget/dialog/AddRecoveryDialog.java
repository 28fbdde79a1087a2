/*
 * Bottom dialog that moves one index over parallel arrays of recovery names and questionnaire ids.
 * The arrows change the index and refresh the label. Confirm dismisses and passes ids[index] to
 * the listener, and cancel dismisses and calls onCancel. A new instance starts at the first type.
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

import com.talrivex.huasheng.databinding.LayoutAddRecoveryWindowBinding;
import com.talrivex.huasheng.inter.DialogListener;

/**
 * Dialog form of AddRecoveryWindow (same layout): the arrows step through the recovery types,
 * wrapping at both ends, and confirm sends the shown type's questionnaire id (e.g. "12811"), which
 * callers pass on as qsnId.
 */
public class AddRecoveryDialog extends DialogFragment {
    LayoutAddRecoveryWindowBinding mBinding;
    DialogListener listener;
    /**
     * Index into both arrays, which must keep the same length and order.
     */
    int index = 0;
    final String[] names = {"颈椎康复", "肩部康复", "腰部康复", "膝关节康复", "踝关节康复"};
    final String[] ids = {"12811", "12812", "12813", "12814", "12815"};

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = LayoutAddRecoveryWindowBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the type at the current index, so a view rebuilt on the same instance shows the
        // last type chosen.
        mBinding.tvNameType.setText(names[index]);
        mBinding.rlLeftType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding names.length before the modulo keeps the result non-negative, since
                // Java's % keeps the sign: from 0 this gives (0 + 5 - 1) % 5 = 4, the last type.
                index = (index + names.length - 1) % names.length;
                mBinding.tvNameType.setText(names[index]);
            }
        });
        mBinding.rlRightType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the last index 4, (4 + 1) % 5 = 0 wraps to the first type.
                index = (index + 1) % names.length;
                mBinding.tvNameType.setText(names[index]);
            }
        });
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
                // Dismisses first, then reports; with no listener set, confirm only closes the
                // dialog.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(ids[index]);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same window set-up as the calendar dialog: full width, at the bottom, transparent
        // background, applied once the dialog window exists.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
