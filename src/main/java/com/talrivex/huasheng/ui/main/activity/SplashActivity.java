/*
 * Decides where the app goes after launch: onboarding on first run, login when no session token is
 * stored, or the main or mode-selection screen once the stored user is loaded. initView reads an
 * optional deep link into type and id, then either shows the privacy agreement dialog or goes
 * straight to startUse. startUse either starts the user fetch through the presenter or opens the
 * next screen itself. After a fetch, getUserInfoSuccess or getUserInfoError picks the screen and
 * closes this one.
 */
package com.talrivex.huasheng.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.databinding.ActivitySplashBinding;
import com.talrivex.huasheng.ui.login.activity.LoginActivity;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.main.contract.SplashContract;
import com.talrivex.huasheng.ui.main.presenter.SplashPresenter;
import com.talrivex.huasheng.widget.dialog.AgreementDialog;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashPresenter> implements SplashContract.ViewImpl {

    /**
     * Filled from the launch URI's query; both stay empty when the activity is started without
     * data.
     */
    String type = "";
    String id = "";

    @Override
    public ActivitySplashBinding getViewBinding() {
        mBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void initView() {
        mPresenter = new SplashPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .init();
        hideTitle();

        // getQueryParameter returns null for a missing key, so type and id can become null here;
        // StringUtils.isEmpty later treats null as empty.
        Uri uri = getIntent().getData();
        if (uri != null) {
            type = uri.getQueryParameter("type");
            id = uri.getQueryParameter("id");
        }

        mPresenter.getSetting();
        // The "AGREEMENT" flag in the "SYSTEM" preferences decides whether the dialog is shown;
        // this activity only reads it.
        if (SPUtils.getInstance("SYSTEM").getBoolean("AGREEMENT", false)) {
            startUse();
        } else {
            showAgreementDialog();
        }


    }

    /**
     * 显示隐私政策对话框
     */
    private void showAgreementDialog() {
        AgreementDialog agreementDialog = new AgreementDialog();
        agreementDialog.setListener(new AgreementDialog.onAgreeListener() {
            @Override
            public void agree() {
                // Navigation continues only after the user agrees; if the dialog is dismissed
                // another way, the activity stays on the splash screen.
                startUse();
            }
        });

        agreementDialog.show(getSupportFragmentManager(), "agree");
    }

    /**
     * 普通程序启动功能处理
     */
    private void startUse() {
        // "IS_FIRST" defaults to true, so a fresh install shows the guide once; the flag is set to
        // false just before the guide opens.
        if (SPUtils.getInstance("SYSTEM").getBoolean("IS_FIRST", true)) {
            // Keeps the splash visible for 1000 ms before moving to the guide on first run.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    //如何只执行一次方法呢？这就需要SharedPreferences来存储用户状态
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SPUtils.getInstance("SYSTEM").put("IS_FIRST", false);
                            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                            finish();
                        }
                    });
                }
            }, 1000);
        } else {
            // A non-empty "TOKEN" in the "USER" preferences counts as a session, so the user info
            // is fetched; with no token the user goes to login.
            if (!StringUtils.isEmpty(SPUtils.getInstance("USER").getString("TOKEN"))) {
                mPresenter.getUserInfo();
            } else {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        }
    }

    private void checkUpdate() {

    }

    @Override
    public void getUserInfoSuccess() {
        // Reads the cached "USER_INFO" JSON rather than a callback argument, so the presenter's
        // fetch must have refreshed that entry first.
        UserBean userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        if (userBean != null && userBean.getUserExtensionDto() != null) {
            // A currentMode of -1, or missing user or extension data, sends the user to
            // SelectModeActivity instead of MainActivity.
            if (userBean.getUserExtensionDto().getCurrentMode() != -1) {
                // A deep-link type of "1" opens MainActivity with "toPage" and "id" as extras.
                // Any other type, or no type, opens MainActivity with no extras.
                if (!StringUtils.isEmpty(type)) {
                    if (StringUtils.equals(type, "1")) {
                        startActivity(new Intent(this, MainActivity.class).putExtra("toPage", type).putExtra("id",id));
                    } else {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
            } else {
                startActivity(new Intent(this, SelectModeActivity.class));
            }
        } else {
            startActivity(new Intent(this, SelectModeActivity.class));
        }
        // Every branch above starts one activity, then the splash is removed from the back stack.
        finish();

    }

    @Override
    public void getUserInfoError() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
