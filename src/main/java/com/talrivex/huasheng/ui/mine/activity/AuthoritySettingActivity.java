package com.talrivex.huasheng.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.databinding.ActivityAuthoritySettingBinding;

/**
 * Permission settings from the privacy screen: tv_to_system opens this app's page in the system
 * settings, where its permissions are granted or revoked; the row below opens the third-party SDK
 * switches (ThirdSDKAuthorityActivity). It keeps no presenter.
 */
public class AuthoritySettingActivity extends BaseActivity<ActivityAuthoritySettingBinding, BasePresenter<BaseView>> {

    @Override
    public ActivityAuthoritySettingBinding getViewBinding() {
        return ActivityAuthoritySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setTitle("权限设置");
        mBinding.tvToSystem.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null))));
        findViewById(R.id.ll_third_sdk_authority).setOnClickListener(v -> startActivity(new Intent(this, ThirdSDKAuthorityActivity.class)));
    }
}
