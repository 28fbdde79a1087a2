package com.talrivex.huasheng.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.inter.SportDialogListener;

/**
 * Full-screen 3-2-1 countdown before the first action. When it ends, or on 立即开始, the dialog
 * closes and reports prepareAudioPlayComplete, which starts the video (the same callback the cue
 * sound uses for later actions).
 */
public class SportPrepareDialog extends DialogFragment {
    SportDialogListener onSportDialogListener;
    /**
     * 0-based position of the action about to start.
     */
    int index;
    int count = 3;
    TextView tvCount;
    final Handler handler = new Handler(Looper.getMainLooper());

    public void setOnSportDialogListener(SportDialogListener onSportDialogListener) {
        this.onSportDialogListener = onSportDialogListener;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_sport_prepare, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_index)).setText("第" + (index + 1) + "个动作");
        tvCount = view.findViewById(R.id.tv_count);
        tvCount.setText(String.valueOf(count));
        handler.postDelayed(tick, 1000);
        view.findViewById(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
    }

    final Runnable tick = new Runnable() {
        @Override
        public void run() {
            count--;
            if (count <= 0) {
                start();
            } else {
                tvCount.setText(String.valueOf(count));
                handler.postDelayed(this, 1000);
            }
        }
    };

    private void start() {
        handler.removeCallbacks(tick);
        // The countdown may end while the activity is stopped, when a plain dismiss would throw.
        dismissAllowingStateLoss();
        if (onSportDialogListener != null) {
            onSportDialogListener.prepareAudioPlayComplete();
        }
    }

    /**
     * A countdown still running when the view goes (e.g. the activity is closing) is dropped
     * without starting the video.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacks(tick);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
