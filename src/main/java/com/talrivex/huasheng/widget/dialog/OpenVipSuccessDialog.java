/*
 * Displays three caller-supplied strings in a centered card whose single button only dismisses;
 * there is no listener. The fields are read once in onViewCreated, so the setters must be called
 * before show, and any one left null shows an empty line.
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

/**
 * Shown after a VIP purchase is confirmed paid. The three texts arrive fully worded from the
 * caller (for example "有效期：2025-01-01").
 */
public class OpenVipSuccessDialog extends DialogFragment {
    /**
     * Each goes to the matching view: content to tv_content, name to tv_name, time to tv_time.
     */
    String content;
    String name;
    String time;

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_open_vip_success, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        ((TextView) view.findViewById(R.id.tv_name)).setText(name);
        ((TextView) view.findViewById(R.id.tv_time)).setText(time);
        // The only action is closing; nothing is reported back to the caller.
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
        // Four fifths of the screen width on a transparent window, matching the other centered
        // cards.
        getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
