/*
 * Settings screen that shows the Glide disk cache size and sends taps to phone rebinding, cache
 * clearing, logout, account cancellation, about-us and privacy pages. Cache clearing, logout and
 * cancellation each go through one shared ConfirmDialog. Logout and cancellation then ask the
 * presenter, which reports back through logoutSuccess or delUserSuccess.
 */
package com.talrivex.huasheng.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.databinding.ActivitySettingBinding;
import com.talrivex.huasheng.inter.ConfirmListener;
import com.talrivex.huasheng.ui.login.activity.LoginActivity;
import com.talrivex.huasheng.ui.mine.contract.SettingContract;
import com.talrivex.huasheng.ui.mine.presenter.SettingPresenter;
import com.talrivex.huasheng.utils.GlideCatchUtil;
import com.talrivex.huasheng.widget.dialog.ConfirmDialog;
import com.talrivex.huasheng.widget.dialog.TipDialog;
import com.talrivex.huasheng.widget.toast.MyToastUtils;
import com.tencent.imsdk.v2.V2TIMManager;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingPresenter>
        implements SettingContract.View,View.OnClickListener {

    /**
     * Created on first use and then reused. Each action sets its own text and listener before
     * showing it, so the confirm callback always belongs to the entry tapped last.
     */
    ConfirmDialog confirmDialog;
    @Override
    public ActivitySettingBinding getViewBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.setting));

        mPresenter = new SettingPresenter();
        mPresenter.attachView(this);

        // The size string is read once here and again after each clean.
        mBinding.tvCache.setText(GlideCatchUtil.getInstance().getCacheSize());
        mBinding.llEditBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this,EditPhoneBindActivity.class));
            }
        });
        mBinding.llClearCache.setOnClickListener(this);
        mBinding.tvLogOut.setOnClickListener(this);
        mBinding.llCancellation.setOnClickListener(this);
        mBinding.llAboutUs.setOnClickListener(this);
        mBinding.llPrivacy.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_clear_cache: {
                if (confirmDialog == null) confirmDialog = new ConfirmDialog();

                confirmDialog.setContent("确定清除缓存嘛？");
                confirmDialog.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Clears the disk cache, then reads the size again so the label shows the
                        // emptied cache.
                        GlideCatchUtil.getInstance().cleanCatchDisk();
                        mBinding.tvCache.setText(GlideCatchUtil.getInstance().getCacheSize());
                        MyToastUtils.showToast("缓存已清理");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                confirmDialog.show(getSupportFragmentManager(), "confirm");
                break;
            }
            case R.id.ll_about_us: {
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            }
            case R.id.ll_privacy: {
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            }
            case R.id.ll_cancellation: {
                if (confirmDialog == null) confirmDialog = new ConfirmDialog();
                confirmDialog.setContent("是否确认申请注销当前账号，提交申请后15个工作日客服审核通过后，完成注销。相关账号数据将被清空");
                confirmDialog.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming only sends the request; the outcome arrives in
                        // delUserSuccess.
                        mPresenter.delUser();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                confirmDialog.show(getSupportFragmentManager(),"confirm");
                break;
            }
            case R.id.tv_log_out: {
                if (confirmDialog == null) confirmDialog = new ConfirmDialog();
                confirmDialog.setContent("是否退出当前账号？");
                confirmDialog.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.logout();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                confirmDialog.show(getSupportFragmentManager(),"confirm");
                break;
            }
        }

    }

    @Override
    public void logoutSuccess() {
        // Logs out of the Tencent IM session with no callback, then wipes the whole "USER"
        // preferences file. That removes the USER_INFO record which PersonalInfoActivity reads.
        V2TIMManager.getInstance().logout(null);

        SPUtils.getInstance("USER").clear();
        // LoginActivity receives isFinishOther=true; this activity does not call finish itself.
        startActivity(new Intent(this, LoginActivity.class).putExtra("isFinishOther",true));
    }

    @Override
    public void delUserSuccess() {
        // Shows a tip only, leaving the session and stored user data as they are while the request
        // awaits review.
        TipDialog dialog = new TipDialog();
        dialog.setTip("注销申请已提交");
        dialog.show(getSupportFragmentManager(),"tip");
    }
}
