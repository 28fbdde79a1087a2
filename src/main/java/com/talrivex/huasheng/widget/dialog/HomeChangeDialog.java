/*
 * Shows one block of text in a centered card with a single button that only dismisses; nothing is
 * reported back. The text is read once in onViewCreated, so setText must come before show.
 */
package com.talrivex.huasheng.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talrivex.huasheng.R;

/**
 * Full text of the home card's "today's changes" (baby and mother), which the card itself may cut
 * short.
 */
public class HomeChangeDialog extends DialogFragment {
    /**
     * Null shows an empty text view.
     */
    String text;

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_home_change, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvText = view.findViewById(R.id.tv_text);
        tvText.setText(text);
        // The text view caps its height, so long texts scroll inside it.
        tvText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // No listener: the button only closes the dialog, and the back key and outside taps keep
        // DialogFragment's default cancel behavior.
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Four fifths of the screen width, e.g. 864 px on a 1080 px screen.
        getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
