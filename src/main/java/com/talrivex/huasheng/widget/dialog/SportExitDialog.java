/*
 * Shows a centred confirmation with two buttons and forwards each choice to SportDialogListener
 * after dismissing. onStart turns off cancellation, so back presses and outside taps do nothing.
 * The listener therefore hears exactly one of the two outcomes. If the listener is null, either
 * button just closes the dialog.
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

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.inter.SportDialogListener;

/**
 * Asks whether to leave the workout, which the caller has paused: 继续训练 reports continueSport,
 * 退出训练 confirmExit. Only these buttons close it, so playback never stays paused unnoticed.
 */
public class SportExitDialog extends DialogFragment {
    /**
     * Same interface the pause and prepare dialogs use; this dialog calls only continueSport and
     * confirmExit.
     */
    SportDialogListener onSportDialogListener;

    public void setOnSportDialogListener(SportDialogListener onSportDialogListener) {
        this.onSportDialogListener = onSportDialogListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_sport_exit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onSportDialogListener != null) {
                    onSportDialogListener.continueSport();
                }
            }
        });
        view.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onSportDialogListener != null) {
                    onSportDialogListener.confirmExit();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // DialogFragment.setCancelable also updates the already created dialog, so from here on
        // the back key and outside taps are ignored.
        setCancelable(false);
        // 80% of the screen width: 1080 * 4 / 5 = 864 pixels on a 1080-pixel display.
        getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
