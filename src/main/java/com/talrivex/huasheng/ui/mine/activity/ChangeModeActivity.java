/*
 * Lets the user switch between life-stage modes 0 to 3 and edit that mode's data plus shared body
 * measurements, then save them. initView reads the stored user record from SPUtils into
 * userExtensionDto, and setView shows the panel for the current mode and fills every panel with
 * stored or default values. Each picker dialog's confirm callback writes both the shown text and
 * userExtensionDto, so screen and record stay in step. Saving runs clickRightText, which gathers
 * the mode fields, then savePersonalInfo, which checks the body figures and passes one JSON body
 * to the presenter. saveSuccess then posts RefreshDataEvent and closes the screen.
 */
package com.talrivex.huasheng.ui.mine.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.talrivex.huasheng.MyExitTextWatcher;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityChangeModeBinding;
import com.talrivex.huasheng.event.RefreshDataEvent;
import com.talrivex.huasheng.inter.DialogListener;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.mine.contract.ChangeModeContract;
import com.talrivex.huasheng.ui.mine.presenter.ChangeModePresenter;
import com.talrivex.huasheng.utils.GlideUtils;
import com.talrivex.huasheng.widget.dialog.DatePickDialog;
import com.talrivex.huasheng.widget.dialog.ExpectedCalDialog;
import com.talrivex.huasheng.widget.dialog.NumberSelectDialog;
import com.talrivex.huasheng.widget.dialog.SelectChildFeedDialog;
import com.talrivex.huasheng.widget.dialog.SelectModeDialog;
import com.talrivex.huasheng.widget.toast.MyToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeModeActivity extends BaseActivity<ActivityChangeModeBinding, ChangeModePresenter> implements View.OnClickListener, ChangeModeContract.ViewImpl {

    /**
     * Labels indexed by feed type code minus 12401, so code 12401 maps to index 0, 12402 to 1 and
     * 12403 to 2.
     */
    String[] childFeed = {"母乳喂养","配方奶喂养","混合喂养"};
    UserBean userBean;
    /**
     * Working record that every dialog edits and that saving reads back; it survives repeated
     * setView calls because setView only assigns it while it is null.
     */
    UserBean.UserExtensionDto userExtensionDto;

    @Override
    public ActivityChangeModeBinding getViewBinding() {
        return ActivityChangeModeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setTitle("切换身份");
        setRightText("保存");
        // The cached login record is a JSON string under key USER_INFO in the USER preferences
        // file.
        userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"),UserBean.class);
        setView();
        initListener();
        // The presenter is created after setView and initListener because neither touches
        // mPresenter; it is first needed on save.
        mPresenter = new ChangeModePresenter();
        mPresenter.attachView(this);
    }

    private void initListener() {
        mBinding.llMode.setOnClickListener(this);
        mBinding.llLast.setOnClickListener(this);
        mBinding.llMenstruationDays.setOnClickListener(this);
        mBinding.llMenstruationCycle.setOnClickListener(this);
        mBinding.tvCal.setOnClickListener(this);
        mBinding.llExpected.setOnClickListener(this);
        mBinding.tvBoy.setOnClickListener(this);
        mBinding.tvGirl.setOnClickListener(this);
        mBinding.tvMode0.setOnClickListener(this);
        mBinding.tvMode1.setOnClickListener(this);
        mBinding.tvFull0.setOnClickListener(this);
        mBinding.tvFull1.setOnClickListener(this);
        mBinding.llBirth.setOnClickListener(this);
        mBinding.llChildFeed.setOnClickListener(this);
        mBinding.etWeight.addTextChangedListener(new MyExitTextWatcher(mBinding.etWeight).setDigits(1));
        mBinding.etBloodSugar.addTextChangedListener(new MyExitTextWatcher(mBinding.etBloodSugar).setDigits(1));
    }

    private void setView(){
        // Only the first call takes the record from userBean; later calls from selectMode reuse
        // the edited object, so switching modes keeps values already picked.
        if (userExtensionDto==null){
            userExtensionDto = userBean.getUserExtensionDto();
        }
        // A user with no extension record gets a new empty one, so the init methods below never
        // work on null.
        if (userExtensionDto==null){
            userExtensionDto = new UserBean.UserExtensionDto();
        }
        // All three panels are hidden first and the switch shows one; modes 0 and 3 share the
        // prepare panel, and a mode outside 0 to 3 leaves all three hidden.
        mBinding.llPrepare.setVisibility(View.GONE);
        mBinding.llPregnant.setVisibility(View.GONE);
        mBinding.llPostpartum.setVisibility(View.GONE);
        switch (userExtensionDto.getCurrentMode()){
            case 0:
                mBinding.llPrepare.setVisibility(View.VISIBLE);
                mBinding.tvMode.setText("备孕中");
                GlideUtils.loadImage(this,R.mipmap.bg_prepare,mBinding.ivMode);
                break;
            case 1:
                mBinding.llPregnant.setVisibility(View.VISIBLE);
                mBinding.tvMode.setText("怀孕中");
                GlideUtils.loadImage(this,R.mipmap.bg_pregnancy,mBinding.ivMode);
                break;
            case 2:
                mBinding.llPostpartum.setVisibility(View.VISIBLE);
                mBinding.tvMode.setText("产后");
                GlideUtils.loadImage(this,R.mipmap.bg_postpartum,mBinding.ivMode);
                break;
            case 3:
                mBinding.llPrepare.setVisibility(View.VISIBLE);
                mBinding.tvMode.setText("身材管理");
                GlideUtils.loadImage(this,R.mipmap.prepare_pregnancy,mBinding.ivMode);
                break;
        }
        // Every panel is filled whatever the mode, so a later mode switch shows ready fields, and
        // the defaults written into userExtensionDto here are in place whichever mode is saved.
        initPrepare();
        initPregnant();
        initPostpartum();
        initBaseInfo();
    }

    /**
     * 初始化基础信息
     */
    private void initBaseInfo() {
        // Weight and blood sugar keep decimals through String.valueOf, e.g. 55.5 shows "55.5"; the
        // other figures are cut to whole numbers.
        mBinding.etWeight.setText(String.valueOf(userExtensionDto.getWeight()));
        BigDecimal bigDecimal = BigDecimal.valueOf(userExtensionDto.getHeight());
        // setScale(0, DOWN) drops the fraction without rounding, so a height of 165.9 shows "165".
        mBinding.etHeight.setText(bigDecimal.setScale(0, RoundingMode.DOWN).toString());

        mBinding.etBloodSugar.setText(String.valueOf(userExtensionDto.getBloodSugar()));
        bigDecimal = BigDecimal.valueOf(userExtensionDto.getSystolicPressure());
        mBinding.etSystolicPressure.setText(bigDecimal.setScale(0, RoundingMode.DOWN).toString());
        bigDecimal = BigDecimal.valueOf(userExtensionDto.getDiastolicPressure());
        mBinding.etDiastolicPressure.setText(bigDecimal.setScale(0, RoundingMode.DOWN).toString());
        // Zero counts as not recorded: the box is left blank, and savePersonalInfo treats a blank
        // waist or hip as optional and omits it.
        if (userExtensionDto.getWaistline()!=0){
            bigDecimal = BigDecimal.valueOf(userExtensionDto.getWaistline());
            mBinding.etWaistline.setText(bigDecimal.setScale(0, RoundingMode.DOWN).toString());
        }else {
            mBinding.etWaistline.setText("");
        }
        if (userExtensionDto.getHipline()!=0){
            bigDecimal = BigDecimal.valueOf(userExtensionDto.getHipline());
            mBinding.etHipline.setText(bigDecimal.setScale(0, RoundingMode.DOWN).toString());
        }else {
            mBinding.etHipline.setText("");
        }

    }

    /**
     * 产后
     */
    private void initPostpartum() {
        // A missing birthday counts as no postpartum data yet, so the birthday becomes today and
        // gender and full-term flag both default to 1; a stored birthday leaves all three
        // untouched.
        if (StringUtils.isEmpty(userExtensionDto.getBabyBirthday())){
            userExtensionDto.setBabyBirthday(TimeUtils.date2String(new Date(), "yyyy-MM-dd"));
            userExtensionDto.setChildGender(1);
            userExtensionDto.setFullMonthBirth(1);
        }
        // Gender 1 marks the boy button; any other value marks the girl button.
        if (userExtensionDto.getChildGender() == 1){
            setSelectTextView(mBinding.tvBoy,mBinding.tvGirl);
        }else {
            setSelectTextView(mBinding.tvGirl,mBinding.tvBoy);
        }
        // Zero means no feed type; defaulting to 12401 makes the label lookup below land on index
        // 0.
        if (userExtensionDto.getChildFeedType()==0){
            userExtensionDto.setChildFeedType(12401);
        }
        // These toggles are painted after the gender is settled, because setSelectTextView chooses
        // its background from childGender.
        if (userExtensionDto.getChildbirthMode() == 0){
            setSelectTextView(mBinding.tvMode0,mBinding.tvMode1);
        }else {
            setSelectTextView(mBinding.tvMode1,mBinding.tvMode0);
        }

        if (userExtensionDto.getFullMonthBirth() == 0){
            setSelectTextView(mBinding.tvFull0,mBinding.tvFull1);
        }else{
            setSelectTextView(mBinding.tvFull1,mBinding.tvFull0);
        }
        mBinding.tvBirth.setText(userExtensionDto.getBabyBirthday());
        mBinding.tvChildFeed.setText(childFeed[userExtensionDto.getChildFeedType()-12401]);
    }

    /**
     * 怀孕中
     */
    private void initPregnant() {
        Calendar calendar = Calendar.getInstance();
        // The default due date is today plus 252 days; it is computed every time but only stored
        // when no due date exists.
        calendar.add(Calendar.DATE, 252);
        if (StringUtils.isEmpty(userExtensionDto.getDueChildBirthDate())) {
            userExtensionDto.setDueChildBirthDate(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd"));
        }
        mBinding.tvExpected.setText(userExtensionDto.getDueChildBirthDate());
        // Zero means not entered, so the box stays blank and clickRightText in mode 1 asks the
        // user to fill it.
        if (0 != userExtensionDto.getBeforePregnantHeight()) {
            // Concatenating the double shows the decimal part, e.g. 160 shows as "160.0".
            mBinding.etBeforeHeight.setText(userExtensionDto.getBeforePregnantHeight() + "");
        }
        if (0 != userExtensionDto.getBeforePregnantWeight()) {
            mBinding.etBeforeWeight.setText(userExtensionDto.getBeforePregnantWeight() + "");
        }
    }

    /**
     * 备孕中
     */
    private void initPrepare() {
        // Defaults are a last period of today, a duration of "5" (kept as text) and a cycle of 28
        // (kept as an int).
        if (StringUtils.isEmpty(userExtensionDto.getLastMensesDate())) {
            userExtensionDto.setLastMensesDate(TimeUtils.date2String(new Date(), "yyyy-MM-dd"));
        }
        if (StringUtils.isEmpty(userExtensionDto.getMensesDuration())) {
            userExtensionDto.setMensesDuration("5");
        }
        if (userExtensionDto.getMensesCycle() == 0) {
            userExtensionDto.setMensesCycle(28);
        }

        // A stored duration of "0" is treated the same as a missing one.
        if (StringUtils.equals(userExtensionDto.getMensesDuration(), "0")) {
            userExtensionDto.setMensesDuration("5");
        }
        mBinding.tvLast.setText(userExtensionDto.getLastMensesDate());
        mBinding.tvMenstruationDays.setText(userExtensionDto.getMensesDuration());
        mBinding.tvMenstruationCycle.setText(userExtensionDto.getMensesCycle() + "");
    }
    /**
     * set当前性别背景
     */
    private void setSelectTextView(TextView text1,TextView text2) {
        // text1 becomes the selected button and text2 the cleared one; the selected background
        // follows childGender even for the birth-mode and full-term buttons, so those change style
        // when gender changes.
        if (userExtensionDto.getChildGender() == 1) {
            text1.setBackgroundResource(R.drawable.boy_born_selected);
        } else {
            text1.setBackgroundResource(R.drawable.girl_born_selected);
        }
        text2.setBackgroundResource(0);
        text1.setTextColor(Color.WHITE);
        text2.setTextColor(getColor(R.color.second_title));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_mode:
                selectMode();
                break;
            case R.id.ll_last:
                selectLast();
                break;
            case R.id.ll_menstruation_days:
                selectMenstruationDuration();
                break;
            case R.id.ll_menstruation_cycle:
                selectMenstruationCycle();
                break;
            case R.id.tv_cal:
                calDueChildBirthDate();
                break;
            case R.id.ll_expected:
                selectDueBirthDate();
                break;
            case R.id.tv_boy:
                // Gender is stored before painting because setSelectTextView reads it;
                // genderChange then repaints the other two toggle pairs in the new style.
                userExtensionDto.setChildGender(1);
                setSelectTextView(mBinding.tvBoy,mBinding.tvGirl);
                genderChange();
                break;
            case R.id.tv_girl:
                userExtensionDto.setChildGender(0);
                setSelectTextView(mBinding.tvGirl,mBinding.tvBoy);
                genderChange();
                break;
            case R.id.ll_birth:
                selectBabyBirthDay();
                break;
            case R.id.tv_mode_0:
                // Painting before storing is harmless here, since the style depends only on
                // childGender, not on childbirthMode.
                setSelectTextView(mBinding.tvMode0,mBinding.tvMode1);
                userExtensionDto.setChildbirthMode(0);
                break;
            case R.id.tv_mode_1:
                setSelectTextView(mBinding.tvMode1,mBinding.tvMode0);
                userExtensionDto.setChildbirthMode(1);
                break;
            case R.id.tv_full_0:
                setSelectTextView(mBinding.tvFull0,mBinding.tvFull1);
                userExtensionDto.setFullMonthBirth(0);
                break;
            case R.id.tv_full_1:
                setSelectTextView(mBinding.tvFull1,mBinding.tvFull0);
                userExtensionDto.setFullMonthBirth(1);
                break;
            case R.id.ll_child_feed:
                selectChildFeed();
                break;
        }
    }

    /**
     * 选择模式
     */
    private void selectMode() {
        SelectModeDialog dialog = new SelectModeDialog();
        dialog.setListener(new SelectModeDialog.SelectModeListener() {
            @Override
            public void onSelect(int mode) {
                // After storing the mode, setView swaps panel, title and image and refills every
                // box from userExtensionDto, so unsaved typing in the body-figure boxes is
                // replaced by the record's values.
                userExtensionDto.setCurrentMode(mode);
                setView();
            }
        });
        dialog.show(getSupportFragmentManager(), "select_mode");
    }

    /**
     * 选择上次月经开始日
     */
    private void selectLast() {
        DatePickDialog dialog = new DatePickDialog();
        dialog.setListener(new DialogListener() {
            @Override
            public void onConfirm(String time) {
                // A picked day parses to its midnight, so today (midnight not after now) passes
                // and only later days are refused; a refused pick changes nothing.
                if (TimeUtils.string2Millis(time, "yyyy-MM-dd") > System.currentTimeMillis()) {
                    MyToastUtils.showToast("上次月经开始日不可大于今日");
                } else {
                    mBinding.tvLast.setText(time);
                    userExtensionDto.setLastMensesDate(time);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the shown date, or on today when the text is empty.
        if (!StringUtils.isEmpty(mBinding.tvLast.getText().toString())){
            calendar.setTimeInMillis(TimeUtils.string2Millis(mBinding.tvLast.getText().toString(),"yyyy-MM-dd"));
        }
        dialog.setCalendar(calendar);
        dialog.show(getSupportFragmentManager(), "select_date");
    }

    /**
     * 月经期天数
     */
    private void selectMenstruationDuration() {
        NumberSelectDialog dialog = new NumberSelectDialog();
        // Duration is limited to 2 through 14 days; the start value is parsed from the shown text,
        // which initPrepare always fills.
        dialog.setMinValue(2);
        dialog.setMaxValue(14);
        if (!StringUtils.isEmpty(mBinding.tvMenstruationDays.getText().toString())){
            dialog.setInitValue(Integer.parseInt(mBinding.tvMenstruationDays.getText().toString()));
        }
        dialog.setListener(new DialogListener() {
            @Override
            public void onConfirm(String time) {
                mBinding.tvMenstruationDays.setText(time);
                // Duration is stored as the string itself, unlike the cycle, which is stored as an
                // int.
                userExtensionDto.setMensesDuration(time);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getSupportFragmentManager(), "number_select");
    }

    /**
     * 月经周期
     */
    private void selectMenstruationCycle() {
        NumberSelectDialog dialog = new NumberSelectDialog();
        // Cycle is limited to 15 through 99 days.
        dialog.setMinValue(15);
        dialog.setMaxValue(99);
        if (!StringUtils.isEmpty(mBinding.tvMenstruationCycle.getText().toString())){
            dialog.setInitValue(Integer.parseInt(mBinding.tvMenstruationCycle.getText().toString()));
        }
        dialog.setListener(new DialogListener() {
            @Override
            public void onConfirm(String time) {
                mBinding.tvMenstruationCycle.setText(time);
                userExtensionDto.setMensesCycle(Integer.parseInt(time));
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getSupportFragmentManager(), "number_select");
    }

    /**
     * 计算预产期
     */
    private void calDueChildBirthDate() {
        // The calculator dialog hands back a date string that is shown and stored without the
        // not-before-today check that selectDueBirthDate applies.
        ExpectedCalDialog dialog = new ExpectedCalDialog();
        dialog.setListener(new DialogListener() {
            @Override
            public void onConfirm(String time) {
                mBinding.tvExpected.setText(time);
                userExtensionDto.setDueChildBirthDate(time);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getSupportFragmentManager(), "calDueChildBirthDate");
    }

    /**
     * 选择预产期
     */
    private void selectDueBirthDate() {
        DatePickDialog dialog = new DatePickDialog();
        dialog.setListener(new DialogListener() {
            @Override
            public void onConfirm(String time) {
                // Today is rebuilt as its own midnight by formatting and reparsing, so picking
                // today passes and only earlier days are refused.
                if (TimeUtils.string2Millis(time, "yyyy-MM-dd") < TimeUtils.string2Millis(TimeUtils.date2String(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd")) {
                    MyToastUtils.showToast("预产期不可小于今日");
                } else {
                    mBinding.tvExpected.setText(time);
                    userExtensionDto.setDueChildBirthDate(time);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        Calendar calendar = Calendar.getInstance();
        if (!StringUtils.isEmpty(mBinding.tvExpected.getText().toString())){
            calendar.setTimeInMillis(TimeUtils.string2Millis(mBinding.tvExpected.getText().toString(),"yyyy-MM-dd"));
        }
        dialog.setCalendar(calendar);
        dialog.show(getSupportFragmentManager(), "date_pick");
    }

    /**
     * 性别改变
     */
    private void genderChange(){
        // Repaints both toggle pairs after a gender click; the selected side of each still follows
        // the stored childbirthMode and fullMonthBirth.
        if (userExtensionDto.getChildbirthMode() == 0){
            setSelectTextView(mBinding.tvMode0,mBinding.tvMode1);
        }else {
            setSelectTextView(mBinding.tvMode1,mBinding.tvMode0);
        }
        if (userExtensionDto.getFullMonthBirth() == 0){
            setSelectTextView(mBinding.tvFull0,mBinding.tvFull1);
        }else{
            setSelectTextView(mBinding.tvFull1,mBinding.tvFull0);
        }
    }
    /**
     * 选择宝宝生日
     */
    private void selectBabyBirthDay() {
        DatePickDialog dialog = new DatePickDialog();
        dialog.setListener(new DialogListener() {
            @Override
            public void onConfirm(String time) {
                // Same midnight rule as the last-period picker: today is accepted, later days are
                // refused and leave the stored birthday unchanged.
                if (TimeUtils.string2Millis(time,"yyyy-MM-dd")>System.currentTimeMillis()){
                    MyToastUtils.showToast("出生日期不可大于今日");
                }else {
                    mBinding.tvBirth.setText(time);
                    userExtensionDto.setBabyBirthday(time);
                }
            }

            @Override
            public void onCancel() {
                setBackground(1);
            }
        });
        Calendar calendar = Calendar.getInstance();
        // Unlike the other pickers, the calendar is only passed when text exists; initPostpartum
        // always fills tvBirth, so it is normally passed.
        if (!StringUtils.isEmpty(mBinding.tvBirth.getText().toString())){
            calendar.setTimeInMillis(TimeUtils.string2Millis(mBinding.tvBirth.getText().toString(), "yyyy-MM-dd"));
            dialog.setCalendar(calendar);
        }
        dialog.show(getSupportFragmentManager(), "date_pick");
    }

    /**
     * 选择喂养方式
     */
    private void selectChildFeed() {
        SelectChildFeedDialog dialog = new SelectChildFeedDialog();
        dialog.setListener(new DialogListener() {
            @Override
            public void onConfirm(String val) {
                // val is a feed code string, e.g. "12403" gives index 2 and the label "混合喂养".
                mBinding.tvChildFeed.setText(childFeed[Integer.parseInt(val) - 12401]);
                userExtensionDto.setChildFeedType(Integer.parseInt(val));
            }

            @Override
            public void onCancel() {

            }
        });
        // The dialog starts on the stored code, which initPostpartum has already made non-zero.
        dialog.setCurrentValue(userExtensionDto.getChildFeedType());
        dialog.show(getSupportFragmentManager(), "child_feed");
    }

    @Override
    protected void clickRightText() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Only the current mode's fields are sent, each tagged with status equal to the mode;
            // modes 0 and 3 send the same three prepare fields, taken as text from the views.
            switch (userExtensionDto.getCurrentMode()){
                case 0:
                    jsonObject.put("lastMensesDate", mBinding.tvLast.getText().toString());
                    jsonObject.put("mensesCycle", mBinding.tvMenstruationCycle.getText().toString());
                    jsonObject.put("mensesDuration", mBinding.tvMenstruationDays.getText().toString());
                    jsonObject.put("status",0);
                    break;

                case 1:
                    // Mode 1 needs pre-pregnancy height 140 to 200 and weight 40 to 200; these run
                    // before the shared checks, so their messages come first.
                    if (StringUtils.isEmpty(mBinding.etBeforeHeight.getText().toString())){
                        MyToastUtils.showToast("请填写孕前身高");
                        return;
                    }
                    if (StringUtils.isEmpty(mBinding.etBeforeWeight.getText().toString())){
                        MyToastUtils.showToast("请填写孕前体重");
                        return;
                    }
                    double height = Double.parseDouble(mBinding.etBeforeHeight.getText().toString());
                    double weight = Double.parseDouble(mBinding.etBeforeWeight.getText().toString());
                    if (height<140||height>200){
                        MyToastUtils.showToast("请填写正常身高");
                        return;
                    }
                    if (weight<40||weight>200){
                        MyToastUtils.showToast("请填写正常体重");
                        return;
                    }
                    // The record is updated before the shared checks in savePersonalInfo, so a
                    // later failure still leaves these values in userExtensionDto for this screen.
                    userExtensionDto.setBeforePregnantWeight(Double.valueOf(mBinding.etBeforeWeight.getText().toString()));
                    userExtensionDto.setBeforePregnantHeight(Double.parseDouble(mBinding.etBeforeHeight.getText().toString()));
                    // The top-level weight and height keys carry the pre-pregnancy figures as
                    // text; current figures go separately under userExtend.
                    jsonObject.put("dueChildBirthDate", userExtensionDto.getDueChildBirthDate());
                    jsonObject.put("weight", mBinding.etBeforeWeight.getText().toString());
                    jsonObject.put("height", mBinding.etBeforeHeight.getText().toString());
                    jsonObject.put("status",1);
                    break;

                case 2:
                    jsonObject.put("babyBirthday", userExtensionDto.getBabyBirthday());
                    jsonObject.put("childGender", userExtensionDto.getChildGender());
                    jsonObject.put("childbirthMode", userExtensionDto.getChildbirthMode());
                    jsonObject.put("fullMonthBirth", userExtensionDto.getFullMonthBirth());
                    jsonObject.put("childFeedType", userExtensionDto.getChildFeedType());
                    jsonObject.put("status",2);
                    break;
                case 3:
                    jsonObject.put("lastMensesDate", mBinding.tvLast.getText().toString());
                    jsonObject.put("mensesCycle", mBinding.tvMenstruationCycle.getText().toString());
                    jsonObject.put("mensesDuration", mBinding.tvMenstruationDays.getText().toString());
                    jsonObject.put("status",3);
                    break;
            }
            // A mode outside 0 to 3 reaches here with an empty top-level object, so only
            // userExtend would be sent.
            savePersonalInfo(jsonObject);
        } catch (JSONException e) {
            // JSON errors are only logged, so the screen stays open with no message.
            e.printStackTrace();
        } catch (NumberFormatException e) {
            // A figure field holding text such as "." that is not a number.
            MyToastUtils.showToast("请填写正常数值");
        }
    }

    private void savePersonalInfo(JSONObject jsonObject) throws JSONException {
        // ext collects the shared figures; every check returns early with a toast, so nothing is
        // sent unless all pass, and a number parse failure surfaces through clickRightText.
        JSONObject ext = new JSONObject();
        if (StringUtils.isEmpty(mBinding.etHeight.getText().toString())){
            MyToastUtils.showToast("请填写身高");
            return;
        }
        if (StringUtils.isEmpty(mBinding.etWeight.getText().toString())){
            MyToastUtils.showToast("请填写体重");
            return;
        }
        double height = Double.parseDouble(mBinding.etHeight.getText().toString());
        double weight = Double.parseDouble(mBinding.etWeight.getText().toString());
        // Checks run in order: height, weight, blood sugar, systolic, diastolic, their ordering,
        // hip, waist; the first failure is the only message shown.
        if (height < 140 || height > 200) {
            MyToastUtils.showToast("请填写正常身高(140~200)");
            return;
        }
        // Current weight allows 40 to 100, narrower than the 40 to 200 accepted for pre-pregnancy
        // weight in mode 1.
        if (weight < 40 || weight > 100) {
            MyToastUtils.showToast("请填写正常体重(40~100)");
            return;
        }
        ext.put("height", height);
        ext.put("weight", weight);
        if (StringUtils.isEmpty(mBinding.etBloodSugar.getText().toString())) {
            MyToastUtils.showToast("请填写血糖");
            return;
        }
        double bloodSugar = Double.parseDouble(mBinding.etBloodSugar.getText().toString());
        if (bloodSugar < 3 || bloodSugar > 20) {
            MyToastUtils.showToast("请填写正常血糖(3~20)");
            return;
        }
        ext.put("bloodSugar", bloodSugar);
        if (StringUtils.isEmpty(mBinding.etSystolicPressure.getText().toString())) {
            MyToastUtils.showToast("请填写正常高压(收缩压)");
            return;
        }
        double systolic = Double.parseDouble(mBinding.etSystolicPressure.getText().toString());
        if (systolic < 70 || systolic > 200) {
            MyToastUtils.showToast("请填写正常高压(收缩压)(70~200)");
            return;
        }
        ext.put("systolicPressure", systolic);
        if (StringUtils.isEmpty(mBinding.etDiastolicPressure.getText().toString())) {
            MyToastUtils.showToast("请填写正常低压(舒张压)");
            return;
        }
        double diastolic = Double.parseDouble(mBinding.etDiastolicPressure.getText().toString());
        if (diastolic < 50 || diastolic > 120) {
            MyToastUtils.showToast("请填写正常低压(舒张压)(50~120)");
            return;
        }
        ext.put("diastolicPressure", diastolic);
        // Both readings can pass their ranges yet fail here, e.g. systolic 110 with diastolic 115;
        // the diastolic value already put into ext is dropped with the return.
        if (diastolic > systolic) {
            MyToastUtils.showToast("低压不可大于高压");
            return;
        }
        // Hip and waist are optional: a blank box omits the key, while a filled one must be 50 to
        // 140 for hip and 50 to 120 for waist.
        if (!StringUtils.isEmpty(mBinding.etHipline.getText().toString())) {
            double hipline = Double.parseDouble(mBinding.etHipline.getText().toString());
            if (hipline < 50 || hipline > 140) {
                MyToastUtils.showToast("请填写正常臀围");
                return;
            }
            ext.put("hipline", hipline);
        }
        if (!StringUtils.isEmpty(mBinding.etWaistline.getText().toString())) {
            double waistline = Double.parseDouble(mBinding.etWaistline.getText().toString());
            if (waistline < 50 || waistline > 120) {
                MyToastUtils.showToast("请填写正常腰围");
                return;
            }
            ext.put("waistline", waistline);
        }
        // The shared figures are nested under userExtend in the same object that holds the mode
        // fields.
        jsonObject.put("userExtend",ext);
        // The body is sent as JSON text with Constant.TYPE_JSON; the presenter reports success
        // through saveSuccess.
        mPresenter.save(RequestBody.create(jsonObject.toString(),Constant.TYPE_JSON));
    }

    @Override
    public void saveSuccess() {
        // The refresh event is posted before finishing so screens listening for RefreshDataEvent
        // reload the saved data.
        EventBus.getDefault().post(new RefreshDataEvent());
        finish();
    }
}
