package com.talrivex.huasheng.widget.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPUtils;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.ui.h5.CommonWebctivity;

/**
 * First-launch consent to the privacy policy and service agreement. Agreeing stores
 * AGREEMENT = true in the SYSTEM store (SplashActivity skips the dialog from then on) before the
 * listener runs; disagreeing closes the host activity.
 */
public class AgreementDialog extends DialogFragment implements View.OnClickListener {
    onAgreeListener listener;

    public void setListener(onAgreeListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_agreement, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_privacy).setOnClickListener(this);
        view.findViewById(R.id.tv_service).setOnClickListener(this);
        view.findViewById(R.id.tv_agree).setOnClickListener(this);
        view.findViewById(R.id.tv_disagree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_privacy) {
            // CommonWebctivity: type 1 is the privacy policy, type 2 the service agreement.
            startActivity(new Intent(getActivity(), CommonWebctivity.class).putExtra("type", 1));
        } else if (id == R.id.tv_service) {
            startActivity(new Intent(getActivity(), CommonWebctivity.class).putExtra("type", 2));
        } else if (id == R.id.tv_agree) {
            SPUtils.getInstance(Constant.SYSTEM).put(Constant.AGREEMENT, true);
            dismiss();
            if (listener != null) {
                listener.agree();
            }
        } else if (id == R.id.tv_disagree) {
            dismiss();
            requireActivity().finish();
        }
    }

    /**
     * Only the two buttons can close it: no back key, no outside tap.
     */
    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 17 / 20, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface onAgreeListener {
        void agree();
    }
}
