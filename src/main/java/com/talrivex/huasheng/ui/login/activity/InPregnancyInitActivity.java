/*
 * Collects the expected due date and the pre-pregnancy height and weight, validates them, and
 * submits them as the pregnancy profile. initData fills the form from the cached user JSON and
 * defaults the due date to 252 days from today. After that, the views hold the state that save
 * reads. The due date can come from the date picker, which has its own listener, or from
 * ExpectedCalWindow, which is given this activity, whose onConfirm writes tvExpected. save checks
 * both numbers and sends status 1 to the presenter, and onSuccess opens MainActivity.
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
import com.talrivex.huasheng.MyExitTextWatcher;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityInPregnancyInitBinding;
import com.talrivex.huasheng.inter.DialogListener;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.login.contract.InPregnancyInitContract;
import com.talrivex.huasheng.ui.login.presenter.InPregnancyInitPresenter;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.widget.popupwindow.DatePickWindow;
import com.talrivex.huasheng.widget.popupwindow.ExpectedCalWindow;
import com.talrivex.huasheng.widget.toast.MyToastUtils;

import java.util.Calendar;
import java.util.Date;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待产期初始化页面
 */
public class InPregnancyInitActivity extends BaseActivity<ActivityInPregnancyInitBinding, InPregnancyInitPresenter> implements View.OnClickListener, InPregnancyInitContract.View, DialogListener {
    DatePickWindow datePickWindow;
    ExpectedCalWindow expectedCalWindow;
    /**
     * Set in initData to today plus 252 days, then reset before each picker opening to the due
     * date on screen.
     */
    Calendar calendar;

    @Override
    public ActivityInPregnancyInitBinding getViewBinding() {
        mBinding = ActivityInPregnancyInitBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.background).statusBarDarkFont(true).fitsSystemWindows(true).init();
        setTitleBackGround(R.color.background);
        mPresenter = new InPregnancyInitPresenter();
        mPresenter.attachView(this);
        setTitle(getResources().getString(R.string.in_pregnancy));
        mBinding.llExpected.setOnClickListener(this);
        mBinding.tvCal.setOnClickListener(this);
        mBinding.tvStart.setOnClickListener(this);
        mBinding.etHeight.addTextChangedListener(new MyExitTextWatcher(mBinding.etHeight));
        mBinding.etWeight.addTextChangedListener(new MyExitTextWatcher(mBinding.etWeight));
        initData();
    }

    private void initData() {
        UserBean userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        if (userBean == null) {
            userBean = new UserBean();
        }
        // This object is only copied into the views; save later reads the views, not this object.
        UserBean.UserExtensionDto userExtensionDto = null == userBean.getUserExtensionDto() ? new UserBean.UserExtensionDto() : userBean.getUserExtensionDto();
        calendar = Calendar.getInstance();
        // 252 days is 36 weeks, the default due date when none is stored.
        calendar.add(Calendar.DAY_OF_MONTH, 252);
        if (StringUtils.isEmpty(userExtensionDto.getDueChildBirthDate())) {
            userExtensionDto.setDueChildBirthDate(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd"));
            mBinding.tvExpected.setText(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd"));
        } else {
            mBinding.tvExpected.setText(userExtensionDto.getDueChildBirthDate());
        }
        mBinding.etWeight.setText(String.format("%s", userExtensionDto.getWeight()));
        mBinding.etHeight.setText(String.format("%s", userExtensionDto.getHeight()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_expected:
                // Built once. Its listener rejects a date before today with a toast; an accepted
                // date passes 1f to setBackground, is shown in tvExpected and enables tvStart.
                if (datePickWindow == null) {
                    datePickWindow = new DatePickWindow(this);
                    datePickWindow.setListener(new DialogListener() {
                        @Override
                        public void onCancel() {
                            setBackground(1f);
                        }

                        @Override
                        public void onConfirm(String value) {
                            // Today is formatted and reparsed to get midnight today, so picking
                            // today passes and any earlier day is refused.
                            if (TimeUtils.string2Millis(value, "yyyy-MM-dd") < TimeUtils.string2Millis(TimeUtils.date2String(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd")) {
                                MyToastUtils.showToast("预产期不可小于今日");
                            } else {
                                setBackground(1f);
                                mBinding.tvExpected.setText(value);
                                mBinding.tvStart.setEnabled(true);
                            }
                        }
                    });
                }
                // Moves the shared calendar to the shown due date, so the picker opens on it.
                if (!StringUtils.isEmpty(mBinding.tvExpected.getText().toString())) {
                    long dateMillis = TimeUtils.string2Millis(mBinding.tvExpected.getText().toString(), "yyyy-MM-dd");
                    calendar.setTimeInMillis(dateMillis);
                }
                datePickWindow.setCalendar(calendar);
                datePickWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                setBackground(0.5f);
                break;
            case R.id.tv_cal:
                if (expectedCalWindow == null) {
                    expectedCalWindow = new ExpectedCalWindow(this);
                    expectedCalWindow.setListener(new DialogListener() {
                        @Override
                        public void onCancel() {
                            setBackground(1f);
                        }

                        @Override
                        public void onConfirm(String value) {
                            setBackground(1f);
                        }
                    });
                }
                // This activity is passed to setListener on every open, after the listener set at
                // creation; its onConfirm writes the returned value into tvExpected.
                expectedCalWindow.setListener(this);
                expectedCalWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                setBackground(0.5f);
                break;
            case R.id.tv_start:
                save();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: empty height, empty
     * weight, unparsable height, unparsable weight, then ranges. For example, "165.5" and "52"
     * pass, while height "70" fails.
     */
    private void save() {
        if (StringUtils.isEmpty(mBinding.etHeight.getText().toString())) {
            MyToastUtils.showToast("请填写孕前身高");
            return;
        }
        if (StringUtils.isEmpty(mBinding.etWeight.getText().toString())) {
            MyToastUtils.showToast("请填写孕前体重");
            return;
        }
        // Text that Double.parseDouble cannot parse, such as ".", gets the out-of-range message.
        double height;
        double weight;
        try {
            height = Double.parseDouble(mBinding.etHeight.getText().toString());
        } catch (NumberFormatException e) {
            MyToastUtils.showToast("请填写正常身高");
            return;
        }
        try {
            weight = Double.parseDouble(mBinding.etWeight.getText().toString());
        } catch (NumberFormatException e) {
            MyToastUtils.showToast("请填写正常体重");
            return;
        }
        // Bounds are inclusive: height 75 to 230, weight 35 to 200.
        if (height < 75 || height > 230) {
            MyToastUtils.showToast("请填写正常身高");
            return;
        }
        if (weight < 35 || weight > 200) {
            MyToastUtils.showToast("请填写正常体重");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The due date is taken from the displayed text, so both picker and calculator results
            // are sent.
            jsonObject.put("dueChildBirthDate", mBinding.tvExpected.getText().toString());
            jsonObject.put("weight", weight);
            jsonObject.put("height", height);
            jsonObject.put("status", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.save(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON));
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    @Override
    public void onError(String error) {
        MyToastUtils.showToast(error);
    }

    @Override
    public void onCancel() {
        setBackground(1f);
    }

    @Override
    public void onConfirm(String value) {
        setBackground(1f);
        mBinding.tvExpected.setText(value);
    }
}
