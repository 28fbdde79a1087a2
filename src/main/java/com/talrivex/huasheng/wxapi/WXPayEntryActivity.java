/*
 * Shows a status-bar-styled screen just long enough for the SDK to hand its response to onResp,
 * which posts WxPaySuccessEvent on EventBus for a successful payment and then finishes.
 */
package com.talrivex.huasheng.wxapi;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.event.WxPaySuccessEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)    //状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
        setContentView(R.layout.activity_wxentry);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);


    }


    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are checked; errCode 0 means success, and every response,
        // whatever its type or code, ends with finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The error code is logged for each payment response, success included.
            LogUtils.e(resp.errCode);

            if (resp.errCode == 0) {
                EventBus.getDefault().post(new WxPaySuccessEvent());
            }
        }
        finish();
    }

    @Override
    public void onReq(BaseReq req) {

    }
}
