/*
 * One screen runs both steps of changing the bound phone. With isEdit false, it shows the cached
 * phone locked and verifies an SMS code through check(). checkSuccess then opens the same activity
 * with isEdit true, where a new number and code are sent through edit(). editSuccess updates the
 * cached user and opens MainActivity. A resend cooldown counts down in countDown on a Timer.
 * Across pause and resume, it is kept in the SYSTEM preferences as an absolute deadline, with a
 * separate key for each step.
 */
package com.talrivex.huasheng.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityEditPhoneBindBinding;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.ui.mine.bean.EditPhoneVo;
import com.talrivex.huasheng.ui.mine.contract.EditPhoneBindContract;
import com.talrivex.huasheng.ui.mine.presenter.EditPhoneBindPresenter;
import com.talrivex.huasheng.widget.dialog.TipDialog;
import com.talrivex.huasheng.widget.toast.MyToastUtils;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPhoneBindActivity extends BaseActivity<ActivityEditPhoneBindBinding, EditPhoneBindPresenter> implements View.OnClickListener, EditPhoneBindContract.View{
    /**
     * Read from the USER_INFO JSON cached at splash. The verify step shows its phone, and
     * editSuccess writes it back with the new number.
     */
    UserBean userBean;
    /**
     * Seconds left before another code may be requested. It ends at -1 once the ticker finishes.
     */
    private int countDown = 0;
    Timer timer;
    /**
     * Chooses the step and also suffixes the preference key, for example "VERIFICATION_REST_TIME"
     * + "true", so the two steps keep separate cooldowns.
     */
    private boolean isEdit = false;
    @Override
    public ActivityEditPhoneBindBinding getViewBinding() {
        return ActivityEditPhoneBindBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        isEdit = getIntent().getBooleanExtra("isEdit",false);
        mPresenter = new EditPhoneBindPresenter();
        mPresenter.attachView(this);
        setTitle(getResources().getString(R.string.edit_phone_bind));
        mBinding.tvCode.setOnClickListener(this);
        mBinding.tvLogin.setOnClickListener(this);
        userBean = new Gson().fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        if (isEdit){
            mBinding.etPhone.setHint("请输入新手机");
            mBinding.tvLogin.setText("确认修改");
        }else {
            mBinding.etPhone.setText(userBean.getPhone());
            mBinding.etPhone.setEnabled(false);
            mBinding.tvLogin.setText("解除绑定");
        }
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkClick();
            }
        });
        mBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkClick();
            }
        });
    }

    /**
     * Enables the submit button only when both the phone and code fields hold text. Both fields'
     * watchers call it after every edit.
     */
    private void checkClick() {
        if (StringUtils.isEmpty(mBinding.etPhone.getText().toString())||StringUtils.isEmpty(mBinding.etCode.getText().toString())){
            mBinding.tvLogin.setEnabled(false);
        }else {
            mBinding.tvLogin.setEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the saved deadline is still ahead, the countdown resumes with the remaining whole
        // seconds. For example, 42.7 s left gives countDown 42, because integer division
        // truncates.
        if (SPUtils.getInstance("SYSTEM").getLong("VERIFICATION_REST_TIME"+isEdit,0)>System.currentTimeMillis()) {
            countDown = (int) ((SPUtils.getInstance("SYSTEM").getLong("VERIFICATION_REST_TIME" + isEdit, 0) - System.currentTimeMillis()) / 1000);
            startTimeDown();
        }else {
            mBinding.tvCode.setEnabled(true);
            mBinding.tvCode.setText(getString(R.string.get_message_code));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the deadline as now plus the remaining seconds. After expiry countDown is -1, so
        // the saved time is already past, and onResume treats it as finished.
        SPUtils.getInstance("SYSTEM").put("VERIFICATION_REST_TIME"+isEdit,System.currentTimeMillis()+countDown*1000);
        // The Timer is stopped so no tick touches the views while the screen is paused. onResume
        // starts a new one when time remains.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_code:
                // A code is only requested for an input of exactly 11 characters. An empty field
                // fails the same check.
                if (StringUtils.isEmpty(mBinding.etPhone.getText().toString())||mBinding.etPhone.getText().toString().length()!=11){
                    Toast.makeText(this,getString(R.string.please_enter_right_phone), Toast.LENGTH_LONG).show();
                    return;
                }
                sendMessage();
                break;
            case R.id.tv_login:
                check();
                break;
        }
    }
    private void sendMessage() {
        mPresenter.sendMessage(mBinding.etPhone.getText().toString().trim());
    }


    private void startTimeDown() {
        // An existing Timer is reused, and each call schedules one more repeating task on it.
        if (timer == null) {
            timer = new Timer();
        }
        // The first tick runs immediately, then once per second. From 60, the label shows "(60)"
        // through "(1)". The tick that sees 0 re-enables the button, cancels the task and leaves
        // countDown at -1.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                // Timer tasks run on a background thread, so view updates are posted to the UI
                // thread.
                runOnUiThread(() -> {
                    if (countDown <= 0) {
                        // This cancels only this TimerTask, not the Timer it was scheduled on.
                        cancel();
                        mBinding.tvCode.setEnabled(true);
                        mBinding.tvCode.setText(getString(R.string.get_message_code));
                    } else {
                        mBinding.tvCode.setEnabled(false);
                        mBinding.tvCode.setText(getString(R.string.get_again)+"("+countDown+")");
                    }
                    countDown--;
                });
            }
        }, 0, 1000);
    }
    private void check() {
        if (StringUtils.isEmpty(mBinding.etPhone.getText().toString())||mBinding.etPhone.getText().toString().length()!=11){
            Toast.makeText(this,getString(R.string.please_enter_right_phone), Toast.LENGTH_LONG).show();
            return;
        }
        if (StringUtils.isEmpty(mBinding.etCode.getText().toString())){
            Toast.makeText(this,getString(R.string.please_enter_code), Toast.LENGTH_LONG).show();
            return;
        }
        // The edit step posts JSON with mobile, code and the fixed type 30. The verify step sends
        // the current phone and code as an EditPhoneVo.
        if (isEdit){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("mobile",mBinding.etPhone.getText().toString());
                jsonObject.put("code",mBinding.etCode.getText().toString());
                jsonObject.put("type",30);
                mPresenter.edit(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            EditPhoneVo editPhoneVo = new EditPhoneVo(mBinding.etPhone.getText().toString(), mBinding.etCode.getText().toString());
            mPresenter.check(editPhoneVo);
        }
    }

    @Override
    public void editSuccess() {
        // The cached profile gets the new number so screens that read USER_INFO see it.
        userBean.setPhone(mBinding.etPhone.getText().toString());
        SPUtils.getInstance("USER").put("USER_INFO", GsonUtils.toJson(userBean));
        TipDialog tipDialog = new TipDialog();
        tipDialog.setTip("修改成功");
        tipDialog.show(getSupportFragmentManager(),"tip");
        tipDialog.setOnTipDismissListener(new TipDialog.OnTipDismissListener() {
            @Override
            public void onDismiss() {
                startActivity(new Intent(EditPhoneBindActivity.this, MainActivity.class));
            }
        });
    }

    @Override
    public void editError(String errorMsg) {

    }

    @Override
    public void getCodeSuccess() {
        MyToastUtils.showToast("验证码发送成功");
        // Starts a 60-second cooldown, shown on the code button, before another code can be
        // requested.
        countDown=60;
        startTimeDown();
    }

    @Override
    public void getCodeError(String errorMsg) {

    }

    @Override
    public void checkSuccess() {
        // Opens a new instance in the edit step. The current instance is not finished, so it stays
        // underneath.
        startActivity(new Intent(this,EditPhoneBindActivity.class).putExtra("isEdit",true));
    }
}
