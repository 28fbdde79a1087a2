/*
 * Shows three switches that turn third-party SDKs on or off. Each switch is backed by a boolean in
 * the "SYSTEM" preferences store whose key names the closed state, so a checked switch means its
 * flag is false. Turning a switch on writes false at once. Turning it off opens a confirmation
 * dialog through showDialog, and only the choice made there decides whether true is stored or the
 * switch goes back on.
 */
package com.talrivex.huasheng.ui.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.databinding.ActivityThirdSdkauthorityBinding;

//第三方SDK权限设置
public class ThirdSDKAuthorityActivity extends AppCompatActivity {

    /**
     * View binding for the layout, assigned in onCreate before any listener reads it.
     */
    ActivityThirdSdkauthorityBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityThirdSdkauthorityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The layout supplies its own title row with a back button, so the action bar is hidden.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
        mBinding.layoutTitle.tvTitle.setText("第三方SDK权限设置");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * SPUtils.getInstance("SYSTEM").getBoolean("IS_CLOSE_GAODE")
         * true - 关闭SDK
         * false - 允许SDK工作
         * SPUtils.getInstance("SYSTEM").getBoolean("IS_CLOSE_MESSAGE")
         * true - 关闭SDK
         * false - 允许SDK工作
         * SPUtils.getInstance("SYSTEM").getBoolean("IS_CLOSE_TENCENT")
         * true - 关闭SDK
         * false - 允许SDK工作
         */
        mBinding.tbGaode.setChecked(!SPUtils.getInstance("SYSTEM").getBoolean("IS_CLOSE_GAODE",false));
        // A key that was never written reads as false, so on first launch every switch starts
        // checked.
        mBinding.tbMessage.setChecked(!SPUtils.getInstance("SYSTEM").getBoolean("IS_CLOSE_MESSAGE",false));
        mBinding.tbTencent.setChecked(!SPUtils.getInstance("SYSTEM").getBoolean("IS_CLOSE_TENCENT",false));
        // Listeners are attached only after the initial states are set, so restoring saved state
        // never fires them or opens a dialog.
        mBinding.tbGaode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    SPUtils.getInstance("SYSTEM").put("IS_CLOSE_GAODE",false);
                }else {
                    // Unchecking writes nothing yet, so the flag stays false until the user
                    // confirms in the dialog.
                    showDialog("IS_CLOSE_GAODE",mBinding.tbGaode);
                }
            }
        });
        mBinding.tbMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    SPUtils.getInstance("SYSTEM").put("IS_CLOSE_MESSAGE", false);
                }else {
                    showDialog("IS_CLOSE_MESSAGE",mBinding.tbMessage);
                }
            }
        });
        mBinding.tbTencent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    SPUtils.getInstance("SYSTEM").put("IS_CLOSE_TENCENT",false);
                }else {
                    showDialog("IS_CLOSE_TENCENT",mBinding.tbTencent);
                }
            }
        });
    }


    /**
     * Asks before closing an SDK. If the dialog is dismissed without pressing a button, it is treated
     * as "取消" and the switch is turned back on.
     */
    private void showDialog(String key,Switch tb) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("关闭后您将无法正常使用部分功能，是否继续关闭？");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Labelled "确定" but registered as the negative button, this is the only path that
                // stores true and closes the SDK.
                SPUtils.getInstance("SYSTEM").put(key,true);
            }
        });

        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The switch is unchecked at this point, so setting it on fires its change
                // listener with isChecked true, and that listener already writes false; the put on
                // the next line stores the same value again.
                tb.setChecked(true);
                SPUtils.getInstance("SYSTEM").put(key,false);
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Re-checking goes through the change listener as well, so dismissing the dialog
                // also stores false without an explicit put.
                tb.setChecked(true);
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
