/*
 * Collects a newborn's birth date, gender, delivery mode, fullMonthBirth flag and feeding type,
 * then submits them as the post-birth profile. initData seeds the shared userExtensionDto from the
 * cached user JSON, fills in defaults when no birthday is stored, and paints the selections. Each
 * tap in onClick then edits that same object and repaints the views. The highlight drawable of
 * every selected option follows the current gender, so genderChange has to run after a gender
 * change to recolour the mode and fullMonthBirth pairs. Start-use serialises the object with
 * status 2 for the presenter, whose onSuccess opens MainActivity.
 */
package com.talrivex.huasheng.ui.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityBabyBornInitBinding;
import com.talrivex.huasheng.inter.DialogListener;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.login.contract.BabyBornInitContract;
import com.talrivex.huasheng.ui.login.presenter.BabyBornInitPresenter;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.widget.popupwindow.ChildFeedSelectWindow;
import com.talrivex.huasheng.widget.popupwindow.DatePickWindow;
import com.talrivex.huasheng.widget.toast.MyToastUtils;

import java.util.Calendar;
import java.util.Date;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BabyBornInitActivity extends BaseActivity<ActivityBabyBornInitBinding, BabyBornInitPresenter> implements BabyBornInitContract.View, View.OnClickListener {
    /**
     * Labels for feed-type codes 12401 to 12403, looked up by code minus 12401; for example, 12402
     * gives index 1.
     */
    String[] childFeed = {"母乳喂养", "配方奶喂养", "混合喂养"};
    DatePickWindow datePickWindow;
    /**
     * Working copy of the profile. initData creates it, every click handler mutates it, and the
     * start-use handler reads it directly, so it must exist before any tap is handled.
     */
    UserBean.UserExtensionDto userExtensionDto;
    ChildFeedSelectWindow childFeedSelectWindow;

    @Override
    public ActivityBabyBornInitBinding getViewBinding() {
        return ActivityBabyBornInitBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The presenter is attached before any listener can fire, because the start-use handler
        // calls mPresenter.save; initData runs last, once every view is wired.
        mPresenter = new BabyBornInitPresenter();
        mPresenter.attachView(this);
        setTitle(getResources().getString(R.string.baby_born));
        mBinding.tvBoy.setOnClickListener(this);
        mBinding.tvGirl.setOnClickListener(this);
        mBinding.tvMode0.setOnClickListener(this);
        mBinding.tvMode1.setOnClickListener(this);
        mBinding.tvFull0.setOnClickListener(this);
        mBinding.tvFull1.setOnClickListener(this);
        mBinding.llBirth.setOnClickListener(this);
        mBinding.tvStartUse.setOnClickListener(this);
        mBinding.llChildFeed.setOnClickListener(this);
        initData();
    }

    private void initData() {
        // Reads the cached user JSON from the USER preferences file; a null result is replaced by
        // an empty bean so the getters below can run.
        UserBean userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        if (userBean == null) {
            userBean = new UserBean();
        }
        userExtensionDto = null == userBean.getUserExtensionDto() ? new UserBean.UserExtensionDto() : userBean.getUserExtensionDto();
        // An empty birthday is treated as a profile that was never filled in, so defaults become
        // gender 1 (boy), fullMonthBirth 1 and today's date; childbirthMode keeps whatever value
        // the object already holds.
        if (StringUtils.isEmpty(userExtensionDto.getBabyBirthday())) {
            userExtensionDto.setChildGender(1);
            userExtensionDto.setFullMonthBirth(1);
            userExtensionDto.setBabyBirthday(TimeUtils.date2String(new Date(), "yyyy-MM-dd"));
        }
        if (userExtensionDto.getChildGender() == 1) {
            setSelectTextView(mBinding.tvBoy, mBinding.tvGirl);
        } else {
            setSelectTextView(mBinding.tvGirl, mBinding.tvBoy);
        }
        // A feed type of 0 is mapped to 12401, so the childFeed lookup below gets index 0 instead
        // of -12401.
        if (userExtensionDto.getChildFeedType() == 0) {
            userExtensionDto.setChildFeedType(12401);
        }
        if (userExtensionDto.getChildGender() == 1) {
            mBinding.ivPortrait.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.boy_protrait));
        } else {
            mBinding.ivPortrait.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.girl_protrait));
        }
        // Runs after the gender branches, because setSelectTextView picks the boy or girl drawable
        // from getChildGender.
        genderChange();
        mBinding.tvBirth.setText(userExtensionDto.getBabyBirthday());
        mBinding.tvChildFeed.setText(childFeed[userExtensionDto.getChildFeedType() - 12401]);
    }

    /**
     * Highlights createTV and clears destroyTV. The drawable depends on the stored gender, not on
     * which pair is passed, so gender 1 gives the boy drawable to the mode and fullMonthBirth
     * groups too.
     */
    private void setSelectTextView(TextView createTV, TextView destroyTV) {
        if (userExtensionDto.getChildGender() == 1) {
            createTV.setBackgroundResource(R.drawable.boy_born_selected);
        } else {
            createTV.setBackgroundResource(R.drawable.girl_born_selected);
        }
        destroyTV.setBackgroundResource(0);
        createTV.setTextColor(Color.WHITE);
        destroyTV.setTextColor(getColor(R.color.second_title));
    }

    /**
     * Repaints both secondary pairs from stored values: mode 0 highlights tvMode0 and any other
     * value tvMode1, and fullMonthBirth works the same way.
     */
    private void genderChange() {
        if (userExtensionDto.getChildbirthMode() == 0) {
            setSelectTextView(mBinding.tvMode0, mBinding.tvMode1);
        } else {
            setSelectTextView(mBinding.tvMode1, mBinding.tvMode0);
        }
        if (userExtensionDto.getFullMonthBirth() == 0) {
            setSelectTextView(mBinding.tvFull0, mBinding.tvFull1);
        } else {
            setSelectTextView(mBinding.tvFull1, mBinding.tvFull0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_birth:
                // The picker and its listener are built only on the first open; later opens only
                // reseed the calendar.
                if (datePickWindow == null) {
                    datePickWindow = new DatePickWindow(this);
                    datePickWindow.setListener(new DialogListener() {
                        @Override
                        public void onCancel() {
                            setBackground(1f);
                        }

                        @Override
                        public void onConfirm(String value) {
                            setBackground(1f);
                            // The picked string parses to midnight of that day, so today passes
                            // and any later day is rejected with a toast, leaving the stored
                            // birthday unchanged.
                            if (TimeUtils.string2Millis(value, "yyyy-MM-dd") > System.currentTimeMillis()) {
                                MyToastUtils.showToast("出生日期不可大于今日");
                            } else {
                                mBinding.tvBirth.setText(value);
                                mBinding.tvStartUse.setEnabled(true);
                                userExtensionDto.setBabyBirthday(value);
                            }
                        }
                    });
                }
                Calendar calendar = Calendar.getInstance();
                if (!StringUtils.isEmpty(mBinding.tvBirth.getText().toString())) {
                    calendar.setTimeInMillis(TimeUtils.string2Millis(mBinding.tvBirth.getText().toString(), "yyyy-MM-dd"));
                    datePickWindow.setCalendar(calendar);
                }
                datePickWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                // 0.5f goes to setBackground while the popup is open; each listener callback
                // passes 1f back.
                setBackground(0.5f);
                break;
            case R.id.ll_child_feed:
                if (null == childFeedSelectWindow) {
                    childFeedSelectWindow = new ChildFeedSelectWindow(this);
                }
                // The listener is reattached on every open. The popup returns the code as a
                // string: "12403" becomes label index 2 and is stored as 12403.
                childFeedSelectWindow.setListener(new DialogListener() {
                    @Override
                    public void onCancel() {
                        setBackground(1f);
                    }

                    @Override
                    public void onConfirm(String value) {
                        setBackground(1f);
                        mBinding.tvChildFeed.setText(childFeed[Integer.parseInt(value) - 12401]);
                        userExtensionDto.setChildFeedType(Integer.parseInt(value));
                    }
                });
                childFeedSelectWindow.setInitValue(userExtensionDto.getChildFeedType());
                childFeedSelectWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                setBackground(0.5f);
                break;
            case R.id.tv_start_use:
                // Every field is sent from userExtensionDto, including defaults the user never
                // touched, with status fixed at 2; a JSONException is only printed, and the keys
                // added before it are still sent.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("babyBirthday", userExtensionDto.getBabyBirthday());
                    jsonObject.put("childGender", userExtensionDto.getChildGender());
                    jsonObject.put("childbirthMode", userExtensionDto.getChildbirthMode());
                    jsonObject.put("fullMonthBirth", userExtensionDto.getFullMonthBirth());
                    jsonObject.put("childFeedType", userExtensionDto.getChildFeedType());
                    jsonObject.put("status", 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.save(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON));
                break;
            case R.id.tv_boy:
                // Gender is set before setSelectTextView because that method reads it to choose
                // the drawable; genderChange then recolours the other two pairs.
                userExtensionDto.setChildGender(1);
                mBinding.ivPortrait.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.boy_protrait));
                setSelectTextView(mBinding.tvBoy, mBinding.tvGirl);
                genderChange();
                break;
            case R.id.tv_girl:
                userExtensionDto.setChildGender(0);
                mBinding.ivPortrait.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.girl_protrait));
                setSelectTextView(mBinding.tvGirl, mBinding.tvBoy);
                genderChange();
                break;
            case R.id.tv_mode_0:
                // Here the order does not matter, since setSelectTextView depends only on gender.
                setSelectTextView(mBinding.tvMode0, mBinding.tvMode1);
                userExtensionDto.setChildbirthMode(0);
                break;
            case R.id.tv_mode_1:
                setSelectTextView(mBinding.tvMode1, mBinding.tvMode0);
                userExtensionDto.setChildbirthMode(1);
                break;
            case R.id.tv_full_0:
                setSelectTextView(mBinding.tvFull0, mBinding.tvFull1);
                userExtensionDto.setFullMonthBirth(0);
                break;
            case R.id.tv_full_1:
                setSelectTextView(mBinding.tvFull1, mBinding.tvFull0);
                userExtensionDto.setFullMonthBirth(1);
                break;
        }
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
}
