/*
 * Lets the user pick a starting mode and sends each pick to its init screen. initView creates and
 * attaches the presenter, then registers this activity as the single click listener for five
 * views. onClick maps each view id to one Intent. rl_prepare_pregnancy and tv_prepare open the
 * same screen and differ only in the "mode" extra. The login link also finishes this screen.
 */
package com.talrivex.huasheng.ui.main.activity;

import android.content.Intent;
import android.view.View;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivitySelectModeBinding;
import com.talrivex.huasheng.ui.login.activity.BabyBornInitActivity;
import com.talrivex.huasheng.ui.login.activity.InPregnancyInitActivity;
import com.talrivex.huasheng.ui.login.activity.LoginActivity;
import com.talrivex.huasheng.ui.login.activity.PreparePregnancyInitActivity;
import com.talrivex.huasheng.ui.main.contract.SelectModeContract;
import com.talrivex.huasheng.ui.main.presenter.SelectModePresenter;

/**
 * First mode choice after login (currentMode -1): preparing, pregnant, baby born, or only
 * recording periods. Each opens its init form, which then opens MainActivity. tv_login goes back
 * to the login screen.
 */
public class SelectModeActivity extends BaseActivity<ActivitySelectModeBinding, SelectModePresenter>
        implements SelectModeContract.View, View.OnClickListener {

    @Override
    public ActivitySelectModeBinding getViewBinding() {
        return ActivitySelectModeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        hideTitle();
        // The presenter is built and attached here rather than by BaseActivity; nothing else in
        // this class calls it.
        mPresenter = new SelectModePresenter();
        mPresenter.attachView(this);
        // All five views share this listener. A view added to the layout needs both a line here
        // and a case in onClick, or its clicks fall through the switch and do nothing.
        mBinding.rlPreparePregnancy.setOnClickListener(this);
        mBinding.rlInPregnancy.setOnClickListener(this);
        mBinding.rlPostpartum.setOnClickListener(this);
        mBinding.tvPrepare.setOnClickListener(this);
        mBinding.tvLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_prepare_pregnancy:
                // Same target as tv_prepare below; only the "mode" extra tells the init screen
                // which of the two choices was made.
                startActivity(new Intent(this, PreparePregnancyInitActivity.class).putExtra("mode", Constant.MODE_PREPARE));
                break;
            case R.id.tv_prepare:
                startActivity(new Intent(this, PreparePregnancyInitActivity.class).putExtra("mode", Constant.MODE_RECORD));
                break;
            case R.id.rl_in_pregnancy:
                // No extra is passed here or for the postpartum screen, because the target class
                // alone marks the choice.
                startActivity(new Intent(this, InPregnancyInitActivity.class));
                break;
            case R.id.rl_postpartum:
                startActivity(new Intent(this, BabyBornInitActivity.class));
                break;
            case R.id.tv_login:
                startActivity(new Intent(this, LoginActivity.class));
                // finish removes this screen from the back stack, so backing out of login does not
                // land on the mode choice again.
                finish();
                break;
        }
    }
}
