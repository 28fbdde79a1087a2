/*
 * Shows and edits the signed-in user's profile: avatar, nickname, introduction and province/city.
 * initView sets up the city picker and calls initData, which fills the fields from the JSON user
 * record stored in the "USER" preferences under "USER_INFO". Picking a photo stores its local path
 * in headUrl. Tapping the right-hand save text uploads that file, copies the form values into
 * userBean and hands it to the presenter. When the presenter reports success, onSaveUserSuccess
 * writes the same userBean back to preferences, posts a RefreshDataEvent and closes with result
 * code 2.
 */
package com.talrivex.huasheng.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.databinding.ActivityPersonalInfoBinding;
import com.talrivex.huasheng.event.RefreshDataEvent;
import com.talrivex.huasheng.ui.login.activity.BabyBornInitActivity;
import com.talrivex.huasheng.ui.login.activity.InPregnancyInitActivity;
import com.talrivex.huasheng.ui.login.activity.PreparePregnancyInitActivity;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.mine.contract.PersonalInfoContract;
import com.talrivex.huasheng.ui.mine.presenter.PersonalInfoPresenter;
import com.talrivex.huasheng.utils.AliOssUtils;
import com.talrivex.huasheng.utils.GlideEngine;
import com.talrivex.huasheng.utils.GlideUtils;
import com.talrivex.huasheng.widget.popupwindow.ChangeModeWindow;
import com.talrivex.huasheng.widget.popupwindow.SelectPhotoWindow;
import com.talrivex.huasheng.widget.toast.MyToastUtils;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInfoActivity extends BaseActivity<ActivityPersonalInfoBinding, PersonalInfoPresenter>
        implements PersonalInfoContract.View, View.OnClickListener {

    private SelectPhotoWindow selectPhotoWindow;
    private ChangeModeWindow changeModeWindow;
    private CustomCityPicker customCityPicker;
    /**
     * Request code for the mode-specific detail page; onActivityResult matches it to reload the
     * form from preferences.
     */
    private final int INIT_DETAIL_CODE = 1;
    /**
     * Local path of a newly picked avatar. It is null until a photo is taken or chosen, and a
     * non-empty value is what makes save upload a new picture.
     */
    String headUrl;
    /**
     * Region shown in tvLocate and copied into userBean on save. It starts from the stored record
     * and is replaced by each picker selection.
     */
    String selectProvince, selectCity;
    UserBean userBean;
    /**
     * Picks the page opened by toEditDetail, which also handles 3: that value opens the same page
     * as 0 but with the "mode" extra set to 3. It stays 0 unless the stored record has an
     * extension object.
     */
    private int userMode;//0准备怀孕 1已怀孕 2已出生

    @Override
    public ActivityPersonalInfoBinding getViewBinding() {
        return ActivityPersonalInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The presenter is attached before any click can reach clickRightText, which calls
        // mPresenter.saveUser.
        mPresenter = new PersonalInfoPresenter();
        mPresenter.attachView(this);

        setTitle(getResources().getString(R.string.personal_info));
        setRightText("保存");

        mBinding.ivPortrait.setOnClickListener(this);
        mBinding.tvLocate.setOnClickListener(this);

        // A two-level province/city wheel fed from the bundled json.json asset through getJson,
        // with five rows visible and no wrap-around on either wheel.
        CustomConfig customConfig = new CustomConfig.Builder()
                .title("选择城市")
                .setCityData(getJson(this, "json.json"))
                .visibleItemsCount(5) //每页显示的个数
                .setCustomItemLayout(R.layout.city_layout) //自定义条目模板
                .setCustomItemTextViewId(R.id.tv_text) //自定义条目文本控件id
                .confirTextColor("#FF6652")
                .setLineColor("#f6f6f6")
                .provinceCyclic(false)
                .cityCyclic(false)
                .setCityWheelType(CustomConfig.WheelType.PRO_CITY) //省市两级联动
                .build();

        customCityPicker = new CustomCityPicker(this);
        customCityPicker.setCustomConfig(customConfig);
        customCityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {

                // The label shows the two names run together; province "Guangdong" and city
                // "Shenzhen" give "GuangdongShenzhen".
                mBinding.tvLocate.setText((province.getName() + city.getName()));
                selectProvince = province.getName();
                selectCity = city.getName();

                // An empty city name falls back to the province, so the saved city is not blank
                // when the picker yields an empty city.
                if (StringUtils.isEmpty(selectCity)) selectCity = selectProvince;
            }
        });

        initData();
    }

    /**
     * Rebuilds the form from the stored record. It re-reads preferences on every call, so
     * returning from the detail page shows whatever that page saved. If the record parses to null,
     * each branch below is skipped and the fields keep their current text.
     */
    private void initData() {

        Gson gson = new Gson();
        userBean = gson.fromJson(
                SPUtils.getInstance("USER").getString("USER_INFO"),
                UserBean.class);


        if (userBean != null && userBean.getUserExtensionDto() != null) {
            userMode = userBean.getUserExtensionDto().getCurrentMode();
        }

        // 头像
        if (!StringUtils.isEmpty(headUrl)) {
            GlideUtils.loadCircleImage(this, headUrl, mBinding.ivPortrait);
        } else if (userBean != null && !StringUtils.isEmpty(userBean.getPicUrl())) {
            GlideUtils.loadCircleImage(this, userBean.getPicUrl(), mBinding.ivPortrait);
        }

        // 昵称
        if (userBean != null && !StringUtils.isEmpty(userBean.getNickname())) {
            mBinding.etName.setText(userBean.getNickname());
        } else if (userBean != null && userBean.getPhone() != null && userBean.getPhone().length() >= 11) {
            String showPhone = userBean.getPhone().substring(0, 3) + "****" + userBean.getPhone().substring(7, 11);
            mBinding.etName.setText(showPhone);
        }
        // 介绍
        if (userBean != null && !StringUtils.isEmpty(userBean.getIntroduce())) {
            mBinding.etDes.setText(userBean.getIntroduce());
        }
        // 地区
        if (userBean != null) {
            selectProvince = userBean.getProvince();
            selectCity = userBean.getCity();
            // Both parts must be present to show a stored region, otherwise the prompt text is
            // shown. Even then, selectProvince and selectCity keep whatever single value was
            // stored.
            if (StringUtils.isEmpty(selectProvince) || StringUtils.isEmpty(selectCity)) {
                mBinding.tvLocate.setText("选择你所在地区");
            } else {
                mBinding.tvLocate.setText((userBean.getProvince() + userBean.getCity()));
            }

        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_portrait: {
                changePortrait();
                break;
            }

            case R.id.tv_locate: {
                // The chosen region arrives later, in the onSelected listener set up in initView.
                customCityPicker.showCityPicker();
                break;
            }
        }
    }

    /**
     * 按当前模式打开对应的资料编辑页
     */
    private void toEditDetail() {
        // Opens the initial-setup page that matches userMode and waits for INIT_DETAIL_CODE;
        // "from" passes this class name to that page. Modes 0 and 3 share
        // PreparePregnancyInitActivity and are told apart by the "mode" extra.
        Intent intent = new Intent();
        intent.putExtra("from", this.getClass().getName());
        switch (userMode) {
            case 0: {
                intent.putExtra("mode", 0);
                intent.setClass(this, PreparePregnancyInitActivity.class);
                break;
            }

            case 1: {
                intent.setClass(this, InPregnancyInitActivity.class);
                break;
            }

            case 2: {
                intent.setClass(this, BabyBornInitActivity.class);
                break;
            }

            case 3: {
                intent.putExtra("mode", 3);
                intent.setClass(this, PreparePregnancyInitActivity.class);
                break;
            }
        }

        startActivityForResult(intent, INIT_DETAIL_CODE);
    }

    /**
     * 显示确认弹窗
     */
    private void showConfirmModeWindow(int mode) {
        // The popup and its listener are built once and reused, while setMode runs on every show
        // so the popup reflects the latest mode. Both save and delete adopt the mode the popup
        // returns and open the matching detail page.
        if (changeModeWindow == null) {
            changeModeWindow = new ChangeModeWindow(this);
            changeModeWindow.setListener(new ChangeModeWindow.Listener() {
                @Override
                public void onSave(int mode) {
                    userMode = mode;
                    toEditDetail();
                }

                @Override
                public void onDelete(int mode) {
                    userMode = mode;
                    toEditDetail();
                }

                @Override
                public void onCancel() {
                    setBackground(1f);
                }
            });
        }
        changeModeWindow.setMode(mode);
        // Dims the window while the popup is open; its onCancel callback restores full opacity.
        setBackground(0.5f);
        changeModeWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 修改头像
     */
    private void changePortrait() {

        // Built lazily once. The album and camera choices forward to openAlbum and takePhoto, and
        // cancel undoes the dimming.
        if (selectPhotoWindow == null) {
            selectPhotoWindow = new SelectPhotoWindow(this);
            selectPhotoWindow.setListener(new SelectPhotoWindow.SelectPhotoListener() {
                @Override
                public void onAlbum() {
                    openAlbum();
                }

                @Override
                public void cancel() {
                    setBackground(1f);
                }

                @Override
                public void takePhoto() {
                    PersonalInfoActivity.this.takePhoto();
                }
            });
        }


        setBackground(0.5f);
        selectPhotoWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 打开相机
     */
    private void takePhoto() {
        // The sandbox engine copies the captured image into app-private storage and records that
        // copy in headUrl.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        String sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
                        headUrl = sandboxPath;
                        if (call != null) {
                            call.onCallback(srcPath, sandboxPath);
                        }
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Below Android Q, the available path from the result replaces headUrl. On
                        // Q and later, headUrl keeps the sandbox copy set by the transform engine,
                        // and the preview then reloads from headUrl either way.
                        if (result != null && result.size() > 0 && !SdkVersionUtils.isQ()) {
                            headUrl = result.get(0).getAvailablePath();
                        }

                        GlideUtils.loadCircleImage(PersonalInfoActivity.this, headUrl, mBinding.ivPortrait);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // Same flow as takePhoto but from the gallery, limited to one image and using the Glide
        // engine for thumbnails.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        String sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
                        headUrl = sandboxPath;
                        if (call != null) {
                            call.onCallback(srcPath, sandboxPath);
                        }
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0 && !SdkVersionUtils.isQ()) {
                            headUrl = result.get(0).getAvailablePath();
                        }
                        GlideUtils.loadCircleImage(PersonalInfoActivity.this, headUrl, mBinding.ivPortrait);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // When the detail page returns, the form is reloaded from preferences whatever its
            // result code.
            case INIT_DETAIL_CODE: {
                // 刷新页面
                initData();
                break;
            }
        }
    }



    @Override
    public void onSaveUserSuccess() {
        // userBean already holds the form values copied in clickRightText, so storing it here,
        // after the presenter reports success, keeps the local record in step with what was saved.
        MyToastUtils.showToast("保存成功");
        Gson gson = new Gson();
        String takeDataString = gson.toJson(userBean, UserBean.class);
        SPUtils.getInstance("USER").put("USER_INFO", takeDataString);

        EventBus.getDefault().post(new RefreshDataEvent());

        // Returns result code 2 to the opener and closes the page.
        setResult(2);
        finish();
    }

    /**
     * 点击保存
     */
    @Override
    protected void clickRightText() {


        // The loading indicator shows first. The work then runs 200 ms later on the looper of the
        // thread that created this Handler, so the upload below blocks that thread while it runs.
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!StringUtils.isEmpty(headUrl)) {
                    // An empty URL from the upload stops the save with a toast and leaves userBean
                    // unchanged. With no new photo this step is skipped and the existing picUrl is
                    // kept.
                    String picUrl = AliOssUtils.upload(headUrl);
                    hideLoading();
                    if (StringUtils.isEmpty(picUrl)) {
                        MyToastUtils.showToast("头像上传失败");
                        return;
                    }

                    userBean.setPicUrl(picUrl);
                }

                //        用户昵称的String的值，去掉空格，回车，换行，制表符
                String realString = mBinding.etName.getText().toString().trim().replaceAll("\\s*|\r|\n|\t", "");
                userBean.setNickname(realString);
                userBean.setIntroduce(mBinding.etDes.getText().toString());
                // The region can be null if neither the stored record nor the picker supplied one.
                userBean.setProvince(selectProvince);
                userBean.setCity(selectCity);
                mPresenter.saveUser(userBean);
            }
        },200);

    }


    /**
     * Builds the picker's province list from an asset holding a JSON array of objects with code,
     * label and children, where each child is a city with its own code and label. Lines are joined
     * without separators. Read and parse errors are only logged, and if the text is not a JSON
     * array the returned list is empty.
     */
    public List<CustomCityData> getJson(Context context, String fileName) {

        List<CustomCityData> provinceBeanList = new ArrayList<>();

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            JSONArray jsonArray = new JSONArray(stringBuilder.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jasonObject = jsonArray.optJSONObject(i);
                CustomCityData provinceBean = new CustomCityData(jasonObject.optString("code"), jasonObject.optString("label"));

                List<CustomCityData> cityList = new ArrayList<>();

                JSONArray jsonArray1 = jasonObject.optJSONArray("children");
                for (int j = 0; j < jsonArray1.length(); j++) {
                    JSONObject jasonObject1 = jsonArray1.optJSONObject(j);
                    CustomCityData cityBean1 = new CustomCityData(jasonObject1.optString("code"), jasonObject1.optString("label"));

                    CustomCityData cityBean2 = new CustomCityData("123", "123");
                    cityBean1.setList(new ArrayList<>(Collections.singleton(cityBean2)));   //  按照下一级的方式拼装第三级，没有第三级数据也必须赋值一个占位项

                    cityList.add(cityBean1);
                }
                // A province is added only after all of its cities are attached.
                provinceBean.setList(cityList);
                provinceBeanList.add(provinceBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return provinceBeanList;
    }
}
