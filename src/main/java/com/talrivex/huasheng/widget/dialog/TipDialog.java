/*
 * Short-lived tip dialog showing a text and an optional icon, which closes itself 2000 ms after
 * its view is created. The caller sets the tip, icon and listener before showing. The listener is
 * called from onDestroy, so it hears of every destruction of the fragment, not only the timed
 * close.
 */
package com.talrivex.huasheng.widget.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.utils.GlideUtils;

public class TipDialog extends DialogFragment {

    public void setOnTipDismissListener(OnTipDismissListener onTipDismissListener) {
        this.onTipDismissListener = onTipDismissListener;
    }

    OnTipDismissListener onTipDismissListener;

    /**
     * Image resource id; 0 hides the image view.
     */
    int icon;

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    String tip;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_tip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvTip = view.findViewById(R.id.tv_tip);

        if (icon != 0) {
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            ivIcon.setVisibility(View.GONE);
        }

        tvTip.setText(tip);
        // The icon is handed to the loader whether or not the image view is visible.
        GlideUtils.loadImage(getContext(), icon, ivIcon);

        // Posted to the main looper. It runs 2000 ms after the view exists, whatever the user does
        // meanwhile; a dialog no longer added is left alone, and a saved state does not stop it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) dismissAllowingStateLoss();
            }
        }, 2000);

    }

    @Override
    public void onStart() {
        // Only the width is forced to the screen; the height keeps its current window value.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(false);

        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Notifies after the fragment is torn down, whatever closed it.
        super.onDestroy();
        if (onTipDismissListener != null) {
            onTipDismissListener.onDismiss();
        }
    }

    /**
     * Callback raised once per fragment destruction.
     */
    public interface OnTipDismissListener {
        void onDismiss();
    }
}
