/*
 * Shows the user's points screen, which only inflates its layout.
 */
package com.talrivex.huasheng.ui.mine.activity;

import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.databinding.ActivityMyIntegralBinding;
import com.talrivex.huasheng.ui.mine.presenter.MyIntegralPresenter;

/**
 * 我的积分
 */
public class MyIntegralActivity extends BaseActivity<ActivityMyIntegralBinding, MyIntegralPresenter> {
    @Override
    public ActivityMyIntegralBinding getViewBinding() {
        return ActivityMyIntegralBinding.inflate(getLayoutInflater());
    }

    /**
     * Leaves the presenter unset and sets up nothing, so the screen shows only its static layout.
     */
    @Override
    protected void initView() {
    }
}
