/*
 * Shows one action row chosen by tag plus a cancel row. Taps are forwarded to SocialDialogListener
 * after the dialog closes. Visibility is decided once in onViewCreated, so setTag must be called
 * before the view is created. A tag other than 0, 1 or 2 hides all three action rows and leaves
 * only cancel. All four rows share one onClick.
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
import com.talrivex.huasheng.inter.SocialDialogListener;

/**
 * Bottom "more" menu of a post or a user. The tag picks the one action offered: 0 投诉 (someone
 * else's post), 1 拉黑 (a user's home page), 2 删除 (the viewer's own post or reply).
 */
public class SocialMenuDialog extends DialogFragment implements View.OnClickListener {
    SocialDialogListener listener;
    /**
     * Defaults to 0, so a dialog whose tag is never set offers the complaint row.
     */
    int tag;

    public void setListener(SocialDialogListener listener) {
        this.listener = listener;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_social_menu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_complaint).setVisibility(tag == 0 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_black).setVisibility(tag == 1 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_delete).setVisibility(tag == 2 ? View.VISIBLE : View.GONE);
        // Listeners go on every row, hidden or not. A GONE row cannot be tapped, so only the shown
        // action can fire.
        view.findViewById(R.id.tv_complaint).setOnClickListener(this);
        view.findViewById(R.id.tv_black).setOnClickListener(this);
        view.findViewById(R.id.tv_delete).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closes first, so every tap, cancel included, dismisses even when no listener is set.
        dismiss();
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_complaint) {
            listener.complaint();
        } else if (id == R.id.tv_black) {
            listener.takeInBlack();
        } else if (id == R.id.tv_delete) {
            // tv_cancel matches no branch, so it produces no callback.
            listener.delete();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
