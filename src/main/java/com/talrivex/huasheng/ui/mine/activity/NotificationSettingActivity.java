/*
 * Shows the notification settings screen: it supplies its inflated view binding to the base
 * activity and, in initView, creates its presenter and attaches this activity as the contract's
 * view so the presenter can call back into it.
 */
package com.talrivex.huasheng.ui.mine.activity;

import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.databinding.ActivityNotificationSettingBinding;
import com.talrivex.huasheng.ui.mine.contract.NotificationSettingContract;
import com.talrivex.huasheng.ui.mine.presenter.NotificationSettingPresenter;

public class NotificationSettingActivity extends BaseActivity<ActivityNotificationSettingBinding , NotificationSettingPresenter> implements NotificationSettingContract.ViewImpl {
    @Override
    public ActivityNotificationSettingBinding getViewBinding(){
        return ActivityNotificationSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mPresenter = new NotificationSettingPresenter();
        mPresenter.attachView(this);
    }
}
