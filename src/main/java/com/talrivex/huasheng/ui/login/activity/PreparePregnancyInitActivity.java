/*
 * Sets up the initial cycle data: the last period start date, the cycle length and the period
 * length. The fields are filled from the stored user info, with defaults of today, 5 and 28.
 * Tapping a row opens a bottom popup (a date picker, or a number picker shared by both numeric
 * rows) and dims the window until the popup is cancelled or confirmed. Each confirm re-runs check,
 * which enables the start button. Start posts the three values with the intent's mode as JSON
 * through the presenter, and onSuccess opens the main screen.
 */
package com.talrivex.huasheng.ui.login.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityPreparePregnancyInitBinding;
import com.talrivex.huasheng.inter.DialogListener;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.login.contract.PreparePregnancyInitContract;
import com.talrivex.huasheng.ui.login.presenter.PreparePregnancyInitPresenter;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.widget.popupwindow.DatePickWindow;
import com.talrivex.huasheng.widget.popupwindow.NumberSelectWindow;
import com.talrivex.huasheng.widget.toast.MyToastUtils;

import java.util.Calendar;
import java.util.Date;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置初始信息
 */
public class PreparePregnancyInitActivity extends BaseActivity<ActivityPreparePregnancyInitBinding, PreparePregnancyInitPresenter> implements View.OnClickListener, PreparePregnancyInitContract.View {
    /**
     * Created on the first tap and then reused, keeping the listener set at creation.
     */
    DatePickWindow datePickWindow;
    /**
     * One window serves both numeric rows; each tap resets its listener and range before showing
     * it, so a confirm writes to the row that opened it.
     */
    NumberSelectWindow numberSelectWindow;
    @Override
    public ActivityPreparePregnancyInitBinding getViewBinding() {
        mBinding = ActivityPreparePregnancyInitBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void initView() {
        mPresenter = new PreparePregnancyInitPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.background)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        setTitleBackGround(R.color.background);
        // Mode 3 picks the period-tracking texts; any other value, including the default 0, picks
        // the pregnancy-preparation texts. The same mode is sent as status in startUse.
        if(getIntent().getIntExtra("mode", 0)==3){
            setTitle("记经期");
            mBinding.tvStart.setText("开启记经期模式");
        }else{
            setTitle(getResources().getString(R.string.in_prepare_pregnancy));
            mBinding.tvStart.setText("开启备孕模式");
        }
        mBinding.llLast.setOnClickListener(this);
        mBinding.llMenstruationCycle.setOnClickListener(this);
        mBinding.llMenstruationDays.setOnClickListener(this);
        mBinding.tvStart.setOnClickListener(this);
        // A missing user or extension object is replaced by a new one, so the defaults below
        // apply; these objects only feed the text views and are never saved back.
        UserBean userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        if(userBean==null){
            userBean = new UserBean();
        }
        UserBean.UserExtensionDto userExtensionDto;
        if(userBean.getUserExtensionDto()==null){
            userExtensionDto = new UserBean.UserExtensionDto();
        }else{
            userExtensionDto = userBean.getUserExtensionDto();
        }
        if(StringUtils.isEmpty(userExtensionDto.getLastMensesDate())){
            userExtensionDto.setLastMensesDate(TimeUtils.date2String(new Date(), "yyyy-MM-dd"));
        }
        // The duration is a string, so both empty and "0" count as unset and become 5; a cycle of
        // 0 becomes 28.
        if(StringUtils.isEmpty(userExtensionDto.getMensesDuration()) || StringUtils.equals("0", userExtensionDto.getMensesDuration())){
            userExtensionDto.setMensesDuration("5");
        }
        if(userExtensionDto.getMensesCycle()==0){
            userExtensionDto.setMensesCycle(28);
        }
        mBinding.tvLast.setText(userExtensionDto.getLastMensesDate());
        mBinding.tvMenstruationDays.setText(userExtensionDto.getMensesDuration());
        mBinding.tvMenstruationCycle.setText(userExtensionDto.getMensesCycle() + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_last:
                if(datePickWindow==null){
                    datePickWindow = new DatePickWindow(this);
                    datePickWindow.setListener(new DialogListener() {
                        @Override
                        public void onCancel() {
                            setBackground(1f);
                        }

                        @Override
                        public void onConfirm(String content) {
                            // The picked date is parsed as the start of that day, so today passes;
                            // a future date only shows a toast, leaving the text and the dimmed
                            // background unchanged.
                            if(TimeUtils.string2Millis(content, "yyyy-MM-dd")> System.currentTimeMillis()){
                                MyToastUtils.showToast("上次月经开始日不可大于今日");
                            }else{
                                setBackground(1f);
                                mBinding.tvLast.setText(content);
                                check();
                            }
                        }
                    });
                }
                // The picker opens at the date shown, or at the current time if the field is
                // empty.
                Calendar calendar = Calendar.getInstance();
                if(!StringUtils.isEmpty(mBinding.tvLast.getText().toString())){
                    calendar.setTimeInMillis(TimeUtils.string2Millis(mBinding.tvLast.getText().toString(), "yyyy-MM-dd"));
                }
                datePickWindow.setCalendar(calendar);
                datePickWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                // Dims the window while the popup is shown; the listeners restore full brightness
                // on cancel or on an accepted confirm.
                setBackground(0.5f);
                break;
            case R.id.ll_menstruation_cycle:
                if(numberSelectWindow==null){
                    numberSelectWindow = new NumberSelectWindow(this);
                }
                numberSelectWindow.setListener(new DialogListener() {
                    @Override
                    public void onCancel() {
                        setBackground(1f);
                    }

                    @Override
                    public void onConfirm(String content) {
                        setBackground(1f);
                        mBinding.tvMenstruationCycle.setText(content);
                        check();
                    }
                });
                // Allowed cycle length is 15 to 99.
                numberSelectWindow.setMinValue(15);
                numberSelectWindow.setMaxValue(99);
                if(!StringUtils.isEmpty(mBinding.tvMenstruationCycle.getText().toString())){
                    // Preselects the shown value; the text is numeric because only initView and
                    // the picker write it.
                    numberSelectWindow.setInitValue(Integer.parseInt(mBinding.tvMenstruationCycle.getText().toString()));
                }
                numberSelectWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                setBackground(0.5f);
                break;
            case R.id.ll_menstruation_days:
                if(numberSelectWindow==null){
                    numberSelectWindow = new NumberSelectWindow(this);
                }
                numberSelectWindow.setListener(new DialogListener() {
                    @Override
                    public void onCancel() {
                        setBackground(1f);
                    }

                    @Override
                    public void onConfirm(String content) {
                        setBackground(1f);
                        mBinding.tvMenstruationDays.setText(content);
                        check();
                    }
                });
                // Allowed period length is 2 to 14.
                numberSelectWindow.setMinValue(2);
                numberSelectWindow.setMaxValue(14);
                if(!StringUtils.isEmpty(mBinding.tvMenstruationDays.getText().toString())){
                    numberSelectWindow.setInitValue(Integer.parseInt(mBinding.tvMenstruationDays.getText().toString()));
                }
                numberSelectWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                setBackground(0.5f);
                break;
            case R.id.tv_start:
                startUse();
                break;
            default:
                break;
        }
    }

    private void check(){
        // Enables start once all three fields have text; nothing here disables it again.
        if(StringUtils.isEmpty(mBinding.tvMenstruationDays.getText().toString()) || StringUtils.isEmpty(mBinding.tvLast.getText().toString()) ||  StringUtils.isEmpty(mBinding.tvMenstruationCycle.getText().toString())){
            return;
        }
        mBinding.tvStart.setEnabled(true);
    }

    private void startUse(){
        JSONObject json = new JSONObject();
        try {
            // The cycle and duration go out as the shown strings, while status is the integer
            // mode, default 0.
            json.put("lastMensesDate", mBinding.tvLast.getText().toString());
            json.put("mensesCycle", mBinding.tvMenstruationCycle.getText().toString());
            json.put("mensesDuration", mBinding.tvMenstruationDays.getText().toString());
            json.put("status", getIntent().getIntExtra("mode", 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as a JSON body typed with Constant.TYPE_JSON; the result comes back through
        // onSuccess or onError.
        mPresenter.save(RequestBody.Companion.create(json.toString(), Constant.TYPE_JSON));
    }

    @Override
    public void onSuccess() {
        // Opens the main screen with type 0; this screen is not finished here.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    @Override
    public void onError(String msg) {
        MyToastUtils.showToast(msg);
    }
}
