/*
 * Fills a full-screen pause layout and shows the next-action block only when a name was set. Each
 * button is forwarded to SportDialogListener after the dialog is dismissed. name and url are read
 * once in onViewCreated, so their setters must be called before the view is created. Neither
 * button resumes or stops playback itself; the listener does that.
 */
package com.talrivex.huasheng.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.inter.SportDialogListener;
import com.talrivex.huasheng.utils.GlideUtils;

/**
 * Full-screen pause over the workout, previewing the next action when the caller set one (name
 * and picture). 继续训练 reports continueSport; 退出训练 reports exitSport, after which the caller
 * asks for confirmation with SportExitDialog.
 */
public class SportPauseDialog extends DialogFragment {
    /**
     * Only continueSport and exitSport are called from this dialog.
     */
    SportDialogListener onSportDialogListener;
    /**
     * A non-null name is what reveals the next-action block; url is not checked on its own.
     */
    String name;
    /**
     * Picture address handed to GlideUtils when name is set, and ignored otherwise.
     */
    String url;

    public void setOnSportDialogListener(SportDialogListener onSportDialogListener) {
        this.onSportDialogListener = onSportDialogListener;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_sport_pause, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The caller sets name and url only when there is a next action.
        if (name != null) {
            // The block is made visible only here, so with no name it keeps the visibility the
            // layout declares.
            view.findViewById(R.id.ll_next).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_next_name)).setText(name);
            // Loads the picture into iv_pic; a null url is passed on to GlideUtils unchanged.
            GlideUtils.loadImage(getContext(), url, (ImageView) view.findViewById(R.id.iv_pic));
        }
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
                    // Dismisses first, so this dialog is already closing when exitSport runs.
                    onSportDialogListener.exitSport();
                }
            }
        });
    }

    /**
     * Full screen and closed only by its buttons.
     */
    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent window lets the full-screen layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
