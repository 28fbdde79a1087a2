/*
 * Shows the comment's text, then picks either a delete row or a complaint row. It compares the
 * comment's user id with the id of the user stored as JSON under USER_INFO in the "USER"
 * preferences. Reply, complaint, delete and cancel share one onClick, which closes the dialog and
 * calls the matching SocialRepeatDialogListener method. setSocialItemBean must be called before
 * the view is created, since onViewCreated reads the bean at once.
 */
package com.talrivex.huasheng.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.inter.SocialRepeatDialogListener;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.social.bean.SocialRepeatBean;

/**
 * Bottom menu for one comment, headed by "nickname：content". Everyone may reply; the comment's
 * author (matched against the stored USER_INFO) may delete it, anyone else may complain about it.
 */
public class SocialRepeatDialog extends DialogFragment implements View.OnClickListener {
    SocialRepeatDialogListener listener;
    SocialRepeatBean bean;

    public void setListener(SocialRepeatDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the comment whose nickname, content and author id the dialog uses.
     */
    public void setSocialItemBean(SocialRepeatBean bean) {
        this.bean = bean;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_social_repeat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_content)).setText(bean.getNickname() + "：" + bean.getContent());
        // Parses the stored JSON each time the view is built. When the result is null, the viewer
        // is treated as someone other than the author.
        UserBean user = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        // String.valueOf lets a numeric id 42 match a stored id "42". A null user never matches.
        boolean isSelf = user != null && String.valueOf(bean.getUserId()).equals(user.getId());
        view.findViewById(R.id.tv_delete).setVisibility(isSelf ? View.VISIBLE : View.GONE);
        // Exactly one of delete and complaint is visible; the reply row stays visible for
        // everyone.
        view.findViewById(R.id.tv_complaint).setVisibility(isSelf ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.tv_repeat).setOnClickListener(this);
        view.findViewById(R.id.tv_complaint).setOnClickListener(this);
        view.findViewById(R.id.tv_delete).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closes before notifying. Cancel matches no branch below, so it only closes the dialog.
        dismiss();
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_repeat) {
            listener.repeat();
        } else if (id == R.id.tv_complaint) {
            listener.complaint();
        } else if (id == R.id.tv_delete) {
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
