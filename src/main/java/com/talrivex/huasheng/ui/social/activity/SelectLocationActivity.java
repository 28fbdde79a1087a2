/*
 * Lets the user choose whether a post shows their current city, and hands that choice back to the
 * caller as result code 3. initView marks the incoming choice and then asks for fine and coarse
 * location permission. Once permission is granted, initLocation starts a single AMap fix, and its
 * listener fills city, province and administrativeCode and shows the locate row. Tapping that row
 * returns those three values with isShow 1, while the other row returns isShow 0 alone. If
 * permission is denied, a dialog sends the user to the app settings page, and on return the
 * permission is requested again.
 */
package com.talrivex.huasheng.ui.social.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.PermissionUtils;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.databinding.ActivitySelectLocationBinding;
import com.talrivex.huasheng.inter.ConfirmListener;
import com.talrivex.huasheng.ui.main.presenter.SelectModePresenter;
import com.talrivex.huasheng.widget.dialog.ConfirmDialog;

import java.util.List;

public class SelectLocationActivity extends BaseActivity<ActivitySelectLocationBinding, SelectModePresenter> {

    /**
     * Current choice: 1 shows the location and 0 hides it. It is seeded from the caller's extra
     * and reset by the row clicks just before finishing.
     */
    int isShow = 0;
    String city;
    String province;
    String administrativeCode;
    /**
     * Built anew by each initLocation call and released in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Ends the loading indicator shown in initLocation, on success and failure alike.
            hideLoading();
            // Only a successful callback shows the locate row, and only a success code
            // overwrites city, province and administrativeCode, so after a failure they keep their
            // earlier values, which are null on first use.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {// 定位成功回调信息，设置相关消息
                    mBinding.llLocate.setVisibility(View.VISIBLE);
                    city = aMapLocation.getCity();
                    province = aMapLocation.getProvince();
                    administrativeCode = aMapLocation.getAdCode();
                    mBinding.tvLocate.setText(city);
                }
            }
        }
    };


    @Override
    public ActivitySelectLocationBinding getViewBinding() {
        return ActivitySelectLocationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setTitle("选择位置");
        initPermission();
        // A missing extra reads as 0, so the hidden choice is marked by default.
        isShow = getIntent().getIntExtra("isShow", 0);
        if (isShow == 1) {
            mBinding.ivNotShow.setVisibility(View.GONE);
            mBinding.ivShow.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivNotShow.setVisibility(View.VISIBLE);
            mBinding.ivShow.setVisibility(View.GONE);
        }
        mBinding.llLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShow = 1;
                Intent intent = new Intent();
                intent.putExtra("isShow", 1);
                // city, province and administrativeCode go out as they stand, so they are still
                // null if no fix has succeeded yet.
                intent.putExtra("city", city);
                intent.putExtra("province", province);
                intent.putExtra("administrativeCode", administrativeCode);
                // SendSocialActivity.activityResult checks for code 3 to read location results;
                // code 2 there belongs to the type picker.
                setResult(3, intent);
                finish();
            }
        });
        mBinding.llNotShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShow = 0;
                Intent intent = new Intent();
                // Only isShow is sent, so the caller reads city, province and administrativeCode
                // back as null.
                intent.putExtra("isShow", 0);
                setResult(3, intent);
                finish();
            }
        });
    }

    private void initPermission() {
        //申请定位权限
        PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                initLocation();
            }

            @Override
            public void onDenied(List<String> permissionsDenied, List<String> permissionsDeniedForever) {
                // The dialog is not cancelable, so the user must press one of its buttons. Cancel
                // leaves the screen without any location request.
                ConfirmDialog dialog = new ConfirmDialog();
                dialog.setContent("请打开定位权限，否则无法使用此功能");
                dialog.setCancelable(false);
                dialog.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Opens this app's details page in system settings. Request code 1 is what
                        // onActivityResult waits for before asking again.
                        Uri uri = Uri.parse("package:" + "com.talrivex.huasheng");
                        Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                        startActivityForResult(mIntent, 1);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show(getSupportFragmentManager(), "tip");
            }
        }).request();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        showLoading("正在获取定位");
        // Both privacy flags are set before the client is built, because the AMap SDK expects
        // privacy consent before a client is created.
        AMapLocationClient.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        // Any exception while building or starting the client is only printed, and after that no
        // location callback arrives.
        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //声明AMapLocationClientOption对象
            AMapLocationClientOption option = new AMapLocationClientOption();
            //签到场景
            option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            // 设置定位模式为高精度模式
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置是否返回地址信息（默认返回地址信息）
            option.setNeedAddress(true);
            // Makes one fix per start: the client reports once and stops, and
            // setOnceLocationLatest makes that single result the latest available fix.
            option.setOnceLocation(true);
            option.setOnceLocationLatest(true);
            if (mLocationClient != null) {
                //设置定位参数
                mLocationClient.setLocationOption(option);
                // 设置定位监听
                mLocationClient.setLocationListener(mAMapLocationListener);
                // 启动定位
                mLocationClient.stopLocation();
                // stopLocation runs first so that startLocation always begins a fresh request on
                // this client.
                mLocationClient.startLocation();
            }
        } catch (Exception e) {
            //异常捕获
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings, permission is checked again and only a grant starts locating. A
        // second denial does nothing, so the dialog is not shown twice.
        if (requestCode == 1) {
            PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION").callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> granted) {
                    initLocation();
                }

                @Override
                public void onDenied(List<String> permissionsDenied, List<String> permissionsDeniedForever) {
                }
            }).request();
        }
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            // Releases the SDK client; the field is cleared so that no later code reuses the
            // destroyed instance.
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
}
