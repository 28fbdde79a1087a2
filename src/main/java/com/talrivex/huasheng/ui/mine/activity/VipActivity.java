/*
 * VIP screen that only inflates its binding and connects a new VipPresenter to itself in initView.
 */
package com.talrivex.huasheng.ui.mine.activity;

import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.databinding.ActivityVipBinding;
import com.talrivex.huasheng.ui.mine.contract.VipContract;
import com.talrivex.huasheng.ui.mine.presenter.VipPresenter;

public class VipActivity extends BaseActivity<ActivityVipBinding, VipPresenter> implements VipContract.ViewImpl {
    @Override
    public ActivityVipBinding getViewBinding() {
        return ActivityVipBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mPresenter = new VipPresenter();
        // The activity passes itself here, and it implements VipContract.ViewImpl.
        mPresenter.attachView(this);
    }
}
