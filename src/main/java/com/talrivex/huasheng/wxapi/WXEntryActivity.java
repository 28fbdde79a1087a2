/*
 * Receives results the SDK delivers through this activity's intent and routes them by transaction
 * tag. Failed results and "SHARE" just close the screen. "BIND_ACCOUNT" turns the auth code into a
 * JSON request body for WXPresenter, whose success callback posts BindWxAccountEvent on EventBus
 * and then finishes.
 */
package com.talrivex.huasheng.wxapi;

import com.blankj.utilcode.util.StringUtils;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityWxentry2Binding;
import com.talrivex.huasheng.event.BindWxAccountEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends BaseActivity<ActivityWxentry2Binding, WXPresenter> implements IWXAPIEventHandler, WXContract.ViewImpl {
    @Override
    public ActivityWxentry2Binding getViewBinding() {
        return ActivityWxentry2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The presenter is created and attached before handleIntent so that a bind response
        // reaching onResp finds mPresenter set and attached.
        mPresenter = new WXPresenter();
        mPresenter.attachView(this);

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }


    @Override
    public void onResp(BaseResp resp) {
        // Any nonzero errCode closes the activity before the transaction is looked at, so no
        // server call is made.
        if (resp.errCode != 0) {
            finish();
            return;
        }
        if (StringUtils.equals("SHARE", resp.transaction)) {
            finish();
        } else if (StringUtils.equals("BIND_ACCOUNT", resp.transaction)) {
            SendAuth.Resp response = (SendAuth.Resp) resp;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", response.code);
                // The body sent is {"code": <auth code>, "type": 2}; a JSONException is only
                // printed, so no request goes out and the activity stays open.
                jsonObject.put("type", 2);
                RequestBody body = RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON);
                mPresenter.bindAccount(body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }


    @Override
    public void bindAccountSuccess() {
        BindWxAccountEvent event = new BindWxAccountEvent();
        EventBus.getDefault().post(event);
        finish();
    }
}
