/*
 * Full-screen dialog that counts a rest period up in one-second steps and reports when it ends.
 * The caller sets the total in milliseconds, the picture URL, the next name and the listener
 * before the view is created, because onViewCreated reads them once. Each tick of a Timer thread
 * hands off to the UI thread, adds 1000 ms to relaxNow and redraws pvRelax with the elapsed time
 * and the whole seconds left. Reaching the total cancels the timer, calls completeRelax and
 * dismisses. The add button lengthens the total by 10 s, the skip button dismisses and calls
 * completeRelax, and onDestroyView stops the timer.
 */
package com.talrivex.huasheng.widget.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.LogUtils;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.databinding.DialogSportRelxBinding;
import com.talrivex.huasheng.inter.SportDialogListener;
import com.talrivex.huasheng.utils.GlideUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SportRelaxDialog extends DialogFragment implements View.OnClickListener {
    DialogSportRelxBinding mBinding;
    /**
     * Total rest length in milliseconds; it can grow while counting, through the add button.
     */
    long relaxTotal;
    /**
     * Elapsed milliseconds, reset to 0 on each view creation and changed only on the UI thread.
     */
    long relaxNow;
    String url;
    String name;


    public void setRelaxTotal(long relaxTotal) {
        this.relaxTotal = relaxTotal;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * May stay null; completeRelax is raised both on a natural end and on skip.
     */
    SportDialogListener onSportDialogListener;
    public void setOnSportDialogListener(SportDialogListener onSportDialogListener) {
        this.onSportDialogListener = onSportDialogListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DialogSportRelxBinding.inflate(inflater);
        return mBinding.getRoot();

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.pvRelax.setTotal(relaxTotal);
        relaxNow = 0;
        LogUtils.e("rxlaxtimer");
        timer = new Timer();
        // Delay 0 and period 1000 make the first tick run at once, so the display starts one
        // second in: with relaxTotal 30000 the first tick shows 29, and the thirtieth reaches
        // 30000 and completes.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread; once the fragment has no activity, the tick is
                // dropped.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {

                        // Updating on the UI thread keeps relaxNow and relaxTotal on the same
                        // thread as onClick, which also writes relaxTotal.
                        relaxNow += 1000L;
                        if (relaxNow >= relaxTotal) {
                            timer.cancel();
                            if (onSportDialogListener != null) {
                                onSportDialogListener.completeRelax();
                            }
                            // The count may end while the screen is stopped and its state saved.
                            dismissAllowingStateLoss();
                        }

                        // The last tick still redraws, showing "0"; otherwise the remaining
                        // seconds use integer division, e.g. 25500 - 1000 = 24500 gives 24.
                        if (relaxNow >= relaxTotal) {
                            mBinding.pvRelax.setData(relaxNow, "0");
                        } else {
                            mBinding.pvRelax.setData(relaxNow, (relaxTotal - relaxNow) / 1000 + "");
                        }
                    }
                });
            }
        }, 0, 1000);


        GlideUtils.loadImage(getContext(), url, mBinding.ivPic);
        mBinding.tvAdd.setOnClickListener(this);
        mBinding.tvDump.setOnClickListener(this);

        mBinding.tvNextName.setText(name);
    }

    /**
     * Created anew in each onViewCreated; onDestroyView needs it to exist.
     */
    Timer timer;

    /**
     * Skip, or a view destroyed before the count ends, stops this view's timer; a new view starts
     * its own.
     */
    @Override
    public void onDestroyView() {
        timer.cancel();
        super.onDestroyView();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

        }
    };

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                // Adds 10 000 ms without touching relaxNow, so with 30000 total at 25000 elapsed
                // the next tick shows 14 seconds left.
                relaxTotal += (10 * 1000);
                mBinding.pvRelax.setTotal(relaxTotal);
                break;
            case R.id.tv_dump:
                // Dismissing destroys the view, whose onDestroyView stops the timer, so the count
                // does not go on after a skip.
                dismiss();
                if (onSportDialogListener != null) {
                    onSportDialogListener.completeRelax();
                }
                break;
        }
    }


    @Override
    public void onStart() {
        // Sized to the full screen with a transparent background before super.onStart shows the
        // dialog; a touch outside does not close it.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        super.onStart();

    }
}
