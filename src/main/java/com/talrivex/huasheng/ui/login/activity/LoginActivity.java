/*
 * Runs the phone-number login screen. It sends a verification code, logs in with the phone and
 * code, then fetches user info through LoginPresenter, which reports back through the
 * LoginContract.View callbacks. After a code is sent, a 60-second countdown blocks new requests.
 * The countdown's end time is saved to the SYSTEM preferences in onPause and rebuilt in onResume,
 * so it carries on after the screen is left. Once user info arrives, the screen either closes back
 * to its caller or opens the main or mode-selection screen, based on the stored user data.
 */
package com.talrivex.huasheng.ui.login.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.databinding.ActivityLoginBinding;
import com.talrivex.huasheng.ui.h5.CommonWebctivity;
import com.talrivex.huasheng.ui.login.bean.LoginVo;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.login.contract.LoginContract;
import com.talrivex.huasheng.ui.login.presenter.LoginPresenter;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.ui.main.activity.SelectModeActivity;
import com.talrivex.huasheng.utils.TencentUtils;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginPresenter> implements View.OnClickListener, LoginContract.View {
    /**
     * The running countdown timer, if any; onResume and onDestroy cancel it and clear the field.
     */
    Timer timer;
    /**
     * Seconds left before another code may be requested: set to 60 by getCodeSuccess, rebuilt from
     * preferences in onResume, lowered once per tick, and it can end at -1.
     */
    private int countDown = 0;
    private boolean isAgree = false;

    @Override
    public ActivityLoginBinding getViewBinding() {
        mBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void initView() {
        hideBack();
        // With isFinishOther set to true, every other open activity is closed, so this login
        // screen is the only one left.
        if(getIntent().getBooleanExtra("isFinishOther", false)){
            ActivityUtils.finishAllActivitiesExceptNewest();
        }
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        mBinding.tvCode.setOnClickListener(this);
        mBinding.tvLogin.setOnClickListener(this);
        mBinding.tvService.setOnClickListener(this);
        mBinding.tvPrivacy.setOnClickListener(this);
        mBinding.cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The login button is enabled only while the agreement box is ticked.
                isAgree = isChecked;
                mBinding.tvLogin.setEnabled(isAgree);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the absolute time the countdown ends, e.g. countDown 42 gives now + 42000 ms; with
        // no countdown running, countDown is 0 or -1, so the stored time is not later than now and
        // onResume treats it as expired.
        SPUtils.getInstance("SYSTEM").put("VERIFICATION_REST_TIME", System.currentTimeMillis() + (countDown * 1000));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(SPUtils.getInstance("SYSTEM").getLong("VERIFICATION_REST_TIME", 0) > System.currentTimeMillis()) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // Remaining whole seconds, truncated, e.g. 32.5 s left gives 32; the old timer is
            // cancelled first so two timers never lower the same counter.
            countDown = (int) ((SPUtils.getInstance("SYSTEM").getLong("VERIFICATION_REST_TIME", 0) - System.currentTimeMillis()) / 1000);
            startTimeDown();
        }else{
            mBinding.tvCode.setEnabled(true);
            mBinding.tvCode.setText(getString(R.string.get_message_code));
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code:
                // The number must be non-empty and exactly 11 characters long as typed, before any
                // trimming.
                if(StringUtils.isEmpty(mBinding.etPhone.getText().toString()) || mBinding.etPhone.getText().toString().length()!=11){
                    Toast.makeText(this,  getString(R.string.please_enter_right_phone), Toast.LENGTH_LONG).show();
                    return;
                }
                sendMessage();
                break;
            case R.id.tv_login:
                check();
                break;
            case R.id.tv_privacy:
                startActivity(new Intent(this, CommonWebctivity.class).putExtra("type", 1));
                break;
            case R.id.tv_service:
                startActivity(new Intent(this, CommonWebctivity.class).putExtra("type", 2));
                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendMessage(){
        mPresenter.sendMessage(mBinding.etPhone.getText().toString().trim());
    }

    /**
     * 开始计时
     */
    private void startTimeDown(){
        mBinding.tvCode.setTextColor(ContextCompat.getColor(this, R.color.bbb));
        timer = new Timer();
        // Captured so the task cancels the Timer that scheduled it, even if the timer field has
        // been replaced since.
        final Timer currentTimer = timer;
        // The first tick runs at once and then every 1000 ms; each tick posts to the UI thread
        // because TimerTask runs on the timer's own thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Trace from 60: the button shows get_again(60), (59) … (1); the tick that
                        // finds 0 re-enables the button, and countDown ends at -1.
                        if(countDown<=0){
                            // This is TimerTask.cancel(), so later ticks stop; the Timer that
                            // ran it is then cancelled too, ending its thread.
                            cancel();
                            currentTimer.cancel();
                            mBinding.tvCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.login_bg_color));
                            mBinding.tvCode.setEnabled(true);
                            mBinding.tvCode.setText(getString(R.string.get_message_code));
                        }else{
                            mBinding.tvCode.setEnabled(false);
                            mBinding.tvCode.setText(getString(R.string.get_again)+"("+countDown+")");
                        }
                        countDown--;
                    }
                });
            }
        }, 0, 1000);
    }

    private void check(){
        // Same phone rule as the code request; the LoginVo gets the untrimmed text, while
        // sendMessage trims it.
        if(StringUtils.isEmpty(mBinding.etPhone.getText().toString()) || mBinding.etPhone.getText().toString().length()!=11){
            Toast.makeText(this, getString(R.string.please_enter_right_phone), Toast.LENGTH_LONG).show();
            return;
        }
        if(StringUtils.isEmpty(mBinding.etCode.getText().toString())){
            Toast.makeText(this, getString(R.string.please_enter_code), Toast.LENGTH_LONG).show();
            return;
        }
        LoginVo loginVo = new LoginVo(mBinding.etPhone.getText().toString(),mBinding.etCode.getText().toString());
        mPresenter.login(loginVo);
    }

    @Override
    public void loginSuccess() {
        // Login alone does not navigate; the next step waits for getUserInfoSuccess.
        mPresenter.getUserInfo();
    }

    @Override
    public void loginError(String msg) {

    }

    @Override
    public void getCodeSuccess() {
        // The 60-second lockout starts only after the presenter confirms the code was sent.
        countDown = 60;
        startTimeDown();
    }

    @Override
    public void getCodeError(String msg) {
        Toast.makeText(LoginActivity.this,msg,Toast.LENGTH_LONG).show();
    }

    @Override
    public void getUserInfoSuccess() {
        TencentUtils.initIm(this);
        // A non-empty "from" extra means login was opened from another screen, so it only closes
        // and returns there.
        if(!StringUtils.isEmpty(getIntent().getStringExtra("from"))){
            finish();
        }else{
            // Reads the stored user JSON; missing data or a currentMode of -1 leads to mode
            // selection, any other mode leads to the main screen, and this screen closes in both
            // cases.
            UserBean userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
            if(userBean!=null && userBean.getUserExtensionDto()!=null) {
                if (userBean.getUserExtensionDto().getCurrentMode() != -1) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    startActivity(new Intent(this, SelectModeActivity.class));
                }
            }else {
                startActivity(new Intent(this, SelectModeActivity.class));
            }
            finish();
        }
    }
}
