package com.talrivex.huasheng.ui.mine.activity;

import com.blankj.utilcode.util.AppUtils;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.databinding.ActivityAboutUsBinding;

/**
 * About page from the settings screen: the app name and the installed version name. It has no
 * requests, so it keeps no presenter.
 */
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding, BasePresenter<BaseView>> {

    @Override
    public ActivityAboutUsBinding getViewBinding() {
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setTitle("关于我们");
        mBinding.tvName.setText(AppUtils.getAppName());
        mBinding.tvVersion.setText("版本号：V" + AppUtils.getAppVersionName());
    }
}
