/*
 * Runs a timed outdoor session: it counts seconds, adds up distance from location fixes, and
 * reports the start and end to the server through RunSportPresenter. initView reads the extras and
 * asks the presenter to create a record when no sportRecordId was passed. It also requests
 * location permission, which leads to initLocation. Start and restart launch a one-second timer
 * and location updates, while pause and back stop both and show the pause panel. Holding the end
 * button for three seconds, or confirming exit, sends the end request; onEndSportSuccess then
 * opens ExerciseActivity and finishes.
 */
package com.talrivex.huasheng.ui.plan.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityRunSportBinding;
import com.talrivex.huasheng.inter.ConfirmListener;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.plan.contract.RunSportContract;
import com.talrivex.huasheng.ui.plan.presenter.RunSportPresenter;
import com.talrivex.huasheng.widget.dialog.ConfirmDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跑步页面
 */
public class RunSportActivity extends BaseActivity<ActivityRunSportBinding, RunSportPresenter> implements RunSportContract.View, View.OnClickListener {

    /**
     * Milliseconds the end button has been held, counted up by finishTimer in steps of 200.
     */
    int longEnterTime = 0;
    /**
     * Elapsed running seconds. The count carries across pauses because startSport never resets it.
     */
    int sportTime = 0;
    /**
     * Total distance in meters, summed by getDistance over every segment between fixes.
     */
    double mileage;
    Timer finishTimer;
    Timer sportTimer;
    SimpleDateFormat format;
    int type;
    String sportRecordId;
    private String sportName;
    private int courseId;

    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";

    final long serviceId = 728918;
    String terminalName = "user-123";
    private long terminalId = 123;
    int id;
    @Override
    public ActivityRunSportBinding getViewBinding() {
        return ActivityRunSportBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the return from the app details settings opened after the first
        // denial. The permission is asked again; a second denial points to the system location
        // settings instead, and cancelling there ends the screen.
        if (requestCode == 1) {
            PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissionsGranted) {
                            initLocation();
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                            ConfirmDialog dialog = new ConfirmDialog();
                            dialog.setContent("请打开定位权限，否则无法使用此功能");
                            dialog.setCancelable(false);
                            dialog.setConfirmListener(new ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            });

                            dialog.show(getSupportFragmentManager(), "tip");
                        }
                    }).request();
        }

    }

    @Override
    protected void initView() {

        mPresenter = new RunSportPresenter();
        mPresenter.attachView(this);
        hideBack();
        type = getIntent().getIntExtra("type", 1);
        sportRecordId = getIntent().getStringExtra("sportRecordId");
        courseId = getIntent().getIntExtra("courseId", 0);
        sportName = getIntent().getStringExtra("sportName");

        // With no record id, the server is asked to create one. onEndSportSuccess stores the
        // returned id, because sportRecordId is still empty at that point.
        if (StringUtils.isEmpty(sportRecordId)) {
            upLoadSportStart();
        }

        String json = SPUtils.getInstance("USER").getString("USER_INFO");
        UserBean userBean = new Gson().fromJson(json, UserBean.class);

        // The id of the logged-in user, read from the stored user JSON, is kept in terminalName.
        terminalName = userBean.getId();

        //动态获取定位权限
        PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        initLocation();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                        ConfirmDialog dialog = new ConfirmDialog();
                        dialog.setContent("请打开定位权限，否则无法使用此功能");
                        dialog.setCancelable(false);
                        dialog.setConfirmListener(new ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Uri uri = Uri.parse("package:com.talrivex.huasheng");
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                startActivityForResult(intent, 1);
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "tip");
                    }
                }).request();


        // UTC formatting makes a millisecond count print as a duration with no device time-zone
        // shift: 3725 seconds shows as 01:02:05.
        format = new SimpleDateFormat("HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+0"));

        setTitle(getIntent().getStringExtra("sportName"));
        id = getIntent().getIntExtra("courseId", 0);

        mBinding.rlStart.setOnClickListener(this);
        mBinding.rlPause.setOnClickListener(this);
        mBinding.rlRestart.setOnClickListener(this);
        mBinding.tvEasy.setOnClickListener(this);
        mBinding.tvHard.setOnClickListener(this);
        mBinding.tvNoTime.setOnClickListener(this);
        mBinding.tvNotLike.setOnClickListener(this);
        mBinding.tvCancelExit.setOnClickListener(this);
        mBinding.tvConfirmExit.setOnClickListener(this);

        // Returning true consumes every touch, so the end button also gets the up and cancel
        // events. Lifting or losing the touch before three seconds cancels the countdown and
        // empties the progress ring.
        mBinding.rlEnd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startCount();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        if (finishTimer != null) {
                            finishTimer.cancel();
                            finishTimer = null;
                            mBinding.rpvFinsh.setProgress(0);
                        }
                        break;
                }
                return true;
            }
        });
    }


    /**
     * 没有运动记录时上传开始运动
     */
    private void upLoadSportStart() {

        // Sends courseId as sportType together with sportName through endSport, whose reply is
        // handled by onEndSportSuccess.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sportType", courseId);
            jsonObject.put("sportName", sportName);
            mPresenter.endSport(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 长按结束
     */
    private void startCount() {
        // The task runs with no delay and then every 200 ms, so the ring reaches its total of 3000
        // after 15 more ticks, which is three seconds of holding.
        mBinding.rpvFinsh.setTotal(3000);
        longEnterTime = 0;
        finishTimer = new Timer();
        finishTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This field is incremented on the timer thread and read on the UI thread.
                longEnterTime += 200;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.rpvFinsh.setProgress(longEnterTime);
                        if (longEnterTime >= 3000) {
                            // This cancel belongs to the enclosing TimerTask. The timer itself is
                            // cancelled and cleared next, so the touch handler sees no active
                            // countdown.
                            cancel();
                            if (finishTimer != null) {
                                finishTimer.cancel();
                            }
                            finishTimer = null;
                            // The end request goes out once at the full three seconds, because the
                            // task and timer are stopped first.
                            uploadEndSport();

                        }
                    }
                });
            }
        }, 0, 200);
    }

    @Override
    protected void clickBack() {
        // Back does not leave the screen; it pauses the session and shows the pause panel.
        endSport();
    }

    @Override
    public void onBackPressed() {
        endSport();
    }

    /**
     * Stops location updates and the timer and switches to the paused panel. mileage and sportTime
     * are kept, so restart continues the same totals.
     */
    private void endSport() {

        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }

        mBinding.rlPause.setVisibility(View.GONE);
        mBinding.rlStart.setVisibility(View.GONE);
        mBinding.llPauseState.setVisibility(View.VISIBLE);
        if (sportTimer != null) {
            sportTimer.cancel();
            sportTimer = null;
        }
    }


    /**
     * Nothing is sent until sportRecordId is set; then the reply in onEndSportSuccess opens the
     * exercise screen and finishes this one.
     */
    private void uploadEndSport() {
        if (StringUtils.isEmpty(sportRecordId)) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", sportRecordId);
            // endDate is the device's current local time in yyyy-MM-dd HH:mm:ss.
            jsonObject.put("endDate", TimeUtils.date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mPresenter.endSport(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON));
    }

    private void startSport() {
        // Zeroing the last fix makes the next location only a starting point, so movement while
        // paused is not counted as distance.
        oldLa = 0;
        oldLong = 0;
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
        // Any running timer is cancelled first, so repeated starts never leave two timers
        // counting.
        if (sportTimer != null) {
            sportTimer.cancel();
            sportTimer = null;
        }

        sportTimer = new Timer();
        // First tick comes after one second, then one every second.
        sportTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                sportTime += 1;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // sportTime times 1000 gives milliseconds for the UTC formatter
                                // set up in initView.
                                mBinding.tvTime.setText(format.format(sportTime * 1000));
                            }
                        });
                    }
                });
            }
        }, 1000, 1000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Start begins timing and location, and swaps the start button for pause.
            case R.id.rl_start:
                startSport();
                mBinding.rlStart.setVisibility(View.GONE);
                mBinding.rlPause.setVisibility(View.VISIBLE);
                break;
            // Pause opens the reasons panel with tvEasy highlighted. Location and the timer stop,
            // but sportTime and mileage are kept.
            case R.id.rl_pause:
                clearReasonView(mBinding.tvEasy);
                if (mLocationClient != null) {
                    mLocationClient.stopLocation();
                }
                mBinding.rlPause.setVisibility(View.GONE);
                mBinding.llPauseState.setVisibility(View.VISIBLE);
                if (sportTimer != null) {
                    sportTimer.cancel();
                    sportTimer = null;
                }
                break;
            // Restart resumes with the same totals; startSport resets only the last fix.
            case R.id.rl_restart:
                startSport();
                mBinding.rlPause.setVisibility(View.VISIBLE);
                mBinding.llPauseState.setVisibility(View.GONE);
                break;
            case R.id.tv_easy:
                // Each reason option stores its code in exitReason and highlights only that
                // option.
                exitReason = 24202;
                clearReasonView(mBinding.tvEasy);
                break;
            case R.id.tv_hard:
                exitReason = 24201;
                clearReasonView(mBinding.tvHard);
                break;
            case R.id.tv_no_time:
                exitReason = 24204;
                clearReasonView(mBinding.tvNoTime);
                break;
            case R.id.tv_not_like:
                exitReason = 24203;
                clearReasonView(mBinding.tvNotLike);
                break;
            case R.id.tv_cancel_exit:
                mBinding.rlExitWindow.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm_exit:
                // Sends only when a record id exists; otherwise nothing happens.
                uploadEndSport();
                break;
        }
    }

    /**
     * Built by initLocation only after permission is granted. It stays null without permission,
     * which is why every use checks for null.
     */
    public AMapLocationClient mLocationClient = null;

    /**
     * 监听回调
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {

            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    if (oldLa == 0) {
                        oldLa = amapLocation.getLatitude();
                        oldLong = amapLocation.getLongitude();
                    } else {
                        getDistance(oldLong, oldLa, amapLocation.getLongitude(), amapLocation.getLatitude());
                        oldLa = amapLocation.getLatitude();
                        oldLong = amapLocation.getLongitude();

                    }

                }
            }
        }
    };

    /**
     * Destroys the location client and cancels both timers, so no scheduled task touches the
     * binding after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (sportTimer != null) {
            sportTimer.cancel();
            sportTimer = null;
        }
        if (finishTimer != null) {
            finishTimer.cancel();
            finishTimer = null;
        }

    }

    /**
     * Latitude and longitude of the last accepted fix, where zero means none.
     */
    double oldLa, oldLong;

    /**
     * Haversine great-circle distance in meters on a sphere of radius 6378137 m, added to mileage.
     * tvRate shows the total to one decimal, rounded half up, with trailing zeros removed: 12.25 m
     * shows as 12.3 and 10.04 m shows as 10.
     */
    public void getDistance(double lon1, double lat1, double lon2, double lat2) {
        double Lat1 = (lat1 * Math.PI / 180.0);
        double Lat2 = (lat2 * Math.PI / 180.0);
        double a = Lat1 - Lat2;
        double b = (lon1 - lon2) * Math.PI / 180.0;
        double s = 2 * Math.asin(
                Math.sqrt(
                        Math.pow(Math.sin(a / 2), 2) + Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)
                )
        );

        s = s * 6378137.0;
        mileage += s;
        BigDecimal bigDecimal = new BigDecimal(mileage);
        mBinding.tvRate.setText(bigDecimal.setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
    }

    private void initLocation() {
        // The privacy consent flags are set before the location client is constructed.
        AMapLocationClient.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位场景
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
            // High-accuracy mode with a fix every 3000 ms feeds the distance listener.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(3000);//设置定位间隔

            // The client is configured but left stopped; updates begin only when startSport runs.
            if (null != mLocationClient) {
                mLocationClient.setLocationOption(mLocationOption);
                mLocationClient.setLocationListener(mAMapLocationListener);
                //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
                mLocationClient.stopLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onExceptionExitSuccess() {
        finish();
    }

    @Override
    public void onEndSportSuccess(String id) {
        // This one callback answers both requests. With no record yet, the reply's id becomes
        // sportRecordId (the start case). Once a record exists, the reply ends the session and
        // opens ExerciseActivity with the record, the course, OSportStatus 2 and type 1.
        if (!StringUtils.isEmpty(sportRecordId)) {
            startActivity(new Intent(this, ExerciseActivity.class)
                    .putExtra("sportRecordId", sportRecordId)
                    .putExtra("courseId", courseId)
                    .putExtra("OSportStatus", 2)
                    .putExtra("type", 1)
                    .putExtra("sportName", sportName));

            finish();
        } else {
            sportRecordId = id;
        }
    }

    /**
     * Defaults to the code that tvEasy sets, matching the option highlighted when the pause panel
     * opens.
     */
    int exitReason = 24202;

    /**
     * Resets all four reason options to grey and then marks the given one red, so exactly one is
     * highlighted.
     */
    private void clearReasonView(TextView textView) {
        mBinding.tvEasy.setTextColor(Color.parseColor("#999999"));
        mBinding.tvEasy.setBackgroundResource(R.drawable.ra_20_grey);
        mBinding.tvHard.setTextColor(Color.parseColor("#999999"));
        mBinding.tvHard.setBackgroundResource(R.drawable.ra_20_grey);
        mBinding.tvNoTime.setTextColor(Color.parseColor("#999999"));
        mBinding.tvNoTime.setBackgroundResource(R.drawable.ra_20_grey);
        mBinding.tvNotLike.setTextColor(Color.parseColor("#999999"));
        mBinding.tvNotLike.setBackgroundResource(R.drawable.ra_20_grey);
        textView.setTextColor(ContextCompat.getColor(this, R.color.login_bg_color));
        textView.setBackgroundResource(R.drawable.ra_20_red);
    }
}
