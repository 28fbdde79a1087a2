/*
 * Shows a static screen listing third-party SDKs from the activity_third_sdklist layout, sets its
 * title and closes when the back row is tapped.
 */
package com.talrivex.huasheng.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.talrivex.huasheng.R;

//第三方SDK目录
public class ThirdSDKListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_sdklist);
        // The layout carries its own title row, so the action bar is hidden to avoid a second
        // title.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
        ((TextView) findViewById(R.id.tv_title)).setText("第三方SDK目录");
        // Finishing returns to whichever screen opened this one.
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
