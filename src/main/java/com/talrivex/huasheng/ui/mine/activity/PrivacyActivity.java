/*
 * Lists privacy-related entries and opens the chosen page. The options are the third-party SDK
 * list, the shared web screen with type 2 for the service entry or type 1 for the privacy entry,
 * and the permission settings.
 */
package com.talrivex.huasheng.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.h5.CommonWebctivity;

public class PrivacyActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        // The layout has its own title bar with tv_title and a back row, so the support action bar
        // is hidden.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Uses dark status-bar text and pads the content by the system windows.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .init();

        initView();
    }

    private void initView() {

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("系统权限");

        findViewById(R.id.ll_third_sdk).setOnClickListener(this);
        findViewById(R.id.ll_service).setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);
        findViewById(R.id.ll_authority_setting).setOnClickListener(this);

        // The back row only closes this screen, returning to whatever opened it.
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each entry starts a new screen on top and leaves this one open behind it.
        switch (v.getId()) {
            case R.id.ll_third_sdk: {
                startActivity(new Intent(this, ThirdSDKListActivity.class));
                break;
            }

            case R.id.ll_service: {
                startActivity(new Intent (this, CommonWebctivity.class)
                        .putExtra("type", 2));
                break;
            }

            case R.id.ll_privacy: {
                startActivity(new Intent (this, CommonWebctivity.class)
                        .putExtra("type", 1));
                break;
            }

            case R.id.ll_authority_setting: {
                startActivity(new Intent(this, AuthoritySettingActivity.class));
            }
        }
    }
}
