/*
 * Dialog that offers an app update, showing the target version and a progress bar. The cancel
 * button dismisses and calls onCancel, and is hidden when isForce is 1. The confirm button only
 * calls onConfirm and leaves the dialog open, so the caller can keep feeding setTotal and
 * setProgress to the bar. Those two setters write straight to the binding, so they need the view
 * to be created first. Back presses and outside touches do not close it.
 */
package com.talrivex.huasheng.widget.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talrivex.huasheng.databinding.DialogUpdateBinding;
import com.talrivex.huasheng.inter.ConfirmListener;

public class UpdateDialog extends DialogFragment {


    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    String versionName;

    public void setContent(String content) {
        this.content = content;
    }

    String content;

    DialogUpdateBinding mBinding;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    ConfirmListener confirmListener;
    /**
     * Both are scaled down by 1000 for the bar: total 5242880 gives a maximum of 5242, and
     * progress 2621440 gives 2621, about half the bar.
     */
    long total;
    long progress;

    /**
     * mBinding must already exist, which holds only after onCreateView.
     */
    public void setTotal(long total) {
        this.total = total;
        mBinding.pbTotal.setMax((int) (total/1000));
    }

    public void setProgress(long progress) {
        this.progress = progress;
        mBinding.pbTotal.setProgress((int) (progress/1000));

    }

    /**
     * 1 hides the cancel button; any other value keeps it.
     */
    int isForce;

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogUpdateBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @SuppressLint("NewApi")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null versionName is concatenated as the text "null".
        mBinding.tvVersionName.setText("目标版本号："+ versionName);
        if(isForce==1) {
            mBinding.tvCancel.setVisibility(View.GONE);
        }
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before telling the listener.
                dismiss();
                if(confirmListener != null) {
                    confirmListener.onCancel();
                }
            }
        });

        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss here; closing after confirm is left to the caller.
                if(confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Non-cancelable also blocks the back button, not only outside touches.
        setCancelable(false);
        super.onStart();

    }
}
