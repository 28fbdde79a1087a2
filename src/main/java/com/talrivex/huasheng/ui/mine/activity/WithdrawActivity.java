/*
 * Lets the user bind Alipay or WeChat as a withdrawal target, pick one of the bound accounts, and
 * submit a withdrawal amount. Every refresh of the screen goes through setView, which rereads the
 * stored user JSON, rebuilds both account rows and shows the check mark for selectType. A binding
 * result arrives either through the Alipay auth callback, which posts the auth code to
 * bindAccount, or as a BindWxAccountEvent on EventBus. Both paths end in getUserInfo and then
 * getUserInfoSuccess, which calls setView again. A successful withdrawal clears the input and
 * refetches the user the same way.
 */
package com.talrivex.huasheng.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.OpenAuthTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityWithdrawBinding;
import com.talrivex.huasheng.event.BindWxAccountEvent;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.mine.contract.WithdrawContract;
import com.talrivex.huasheng.ui.mine.presenter.WithdrawPresenter;
import com.talrivex.huasheng.utils.GlideUtils;
import com.talrivex.huasheng.widget.toast.MyToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawActivity extends BaseActivity<ActivityWithdrawBinding, WithdrawPresenter> implements View.OnClickListener, WithdrawContract.ViewImpl {
    /**
     * -1 means no method is chosen; 1 and 2 are set by tapping the Alipay and WeChat rows and are
     * sent as the type field of the withdraw request.
     */
    int selectType = -1;
    /**
     * Both user fields are reassigned by every setView call; userDto is never null afterwards,
     * because a missing extension is replaced by an empty one, so onClick can query it directly.
     */
    UserBean userBean;
    UserBean.UserExtensionDto userDto;
    String money;

    @Override
    public ActivityWithdrawBinding getViewBinding() {
        return ActivityWithdrawBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.rlTitle.ivBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        mBinding.rlTitle.tvTitle.setText("提现");
        mBinding.rlTitle.tvRight.setText("提现明细");
        mBinding.rlTitle.tvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        mBinding.rlTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WithdrawActivity.this, WithdrawListActivity.class));
            }
        });
        mBinding.rlTitle.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.rlTitle.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        hideTitle();
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).fitsSystemWindows(false).keyboardEnable(true).init();
        // The presenter is attached before any listener is set, so every click that reaches
        // bindAccount, withdraw or getUserInfo finds it ready.
        mPresenter = new WithdrawPresenter();
        mPresenter.attachView(this);
        mBinding.tvSetAli.setOnClickListener(this);
        mBinding.tvSetWx.setOnClickListener(this);
        mBinding.llAli.setOnClickListener(this);
        mBinding.llWx.setOnClickListener(this);
        mBinding.tvWithDraw.setOnClickListener(this);
        mBinding.tvAll.setOnClickListener(this);
        // setView runs before any click can fire, so userBean and userDto are already set when
        // ll_ali, ll_wx or tv_all is tapped.
        setView();
        // Registration here pairs with the unregister in onDestroy, so bindWxSuccess receives
        // events only while this activity exists.
        EventBus.getDefault().register(this);
        mBinding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // keep at most two decimal places
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().contains(".")) {
                    // Counts the characters after the dot. For 12.345 the length is 6 and the dot
                    // sits at index 2, giving 6 - 1 - 2 = 3, so the text is cut to 12.34 and the
                    // cursor moves to its end. setText calls this watcher again, but the shortened
                    // text has only two decimals, so it stops there.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        String data = s.toString().subSequence(0, s.toString().indexOf(".") + 3).toString();
                        mBinding.etMoney.setText(data);
                        mBinding.etMoney.setSelection(data.length());
                    }
                }
            }
        });
    }

    /**
     * Starts the Alipay account-auth flow with OpenAuthTask. The callback goes on only when
     * resultCode is 9000, the bundle is non-null and its auth_code is non-empty; the code is then
     * posted to bindAccount as JSON with type 1, the same value selectType uses for Alipay. Any
     * other result is dropped without a message.
     */
    public void bindAli() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + Constant.ALI_APPID + "&scope=auth_user&state=init");
        WeakReference<Context> ctxRef = new WeakReference<Context>(WithdrawActivity.this);
        new OpenAuthTask(WithdrawActivity.this).execute(
                "com.talrivex.huasheng.ali", OpenAuthTask.BizType.AccountAuth,
                params, new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int resultCode, String resultMsg, Bundle bundle) {
                        Context ctx;
                        // 避免内存泄漏
                        if ((ctx = ctxRef.get()) != null) {
                            if (resultCode == 9000 && bundle != null) {

                                // 这里解析bundle中的结果
                                if (StringUtils.isEmpty(bundle.getString("auth_code"))) {
                                    return;
                                }
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("code", bundle.get("auth_code"));
                                    jsonObject.put("type", 1);
                                    RequestBody body = RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON);
                                    mPresenter.bindAccount(body);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }, true);
    }

    /**
     * Sends a WeChat SDK auth request tagged with transaction BIND_ACCOUNT, or shows a toast
     * asking the user to install the client when it is absent. No result is handled here; the
     * screen learns of a bound account only when a BindWxAccountEvent reaches bindWxSuccess.
     */
    private void bindWx() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        req.transaction = "BIND_ACCOUNT";
        IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        if (!api.isWXAppInstalled()) {
            MyToastUtils.showToast("请先安装微信客户端");
        } else {
            api.registerApp("WX_APP_ID_PLACEHOLDER");
            api.sendReq(req);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_set_ali:
                bindAli();
                break;
            case R.id.tv_set_wx:
                bindWx();
                break;
            // A row can be selected only when its account is bound; tapping an unbound row leaves
            // selectType unchanged.
            case R.id.ll_ali:
                if (!StringUtils.isEmpty(userDto.getAlipayUserId())) {
                    selectType = 1;
                    setView();
                }
                break;
            case R.id.ll_wx:
                if (!StringUtils.isEmpty(userDto.getWxOpenid())) {
                    selectType = 2;
                    setView();
                }
                break;
            case R.id.tv_all:
                // Fills the input with the full balance as text; the decimal watcher then trims it
                // if it has more than two decimals.
                mBinding.etMoney.setText("" +userBean.getWalletBalance());
                break;
            case R.id.tv_with_draw:
                withDraw();
                break;
        }
    }

    @Override
    public void bindAccountSuccess() {
        // Refetches the user so that the following setView shows the newly bound account.
        mPresenter.getUserInfo();
    }

    @Override
    public void getUserInfoSuccess() {
        setView();
    }

    @Override
    public void withdrawSuccess() {
        // selectType is kept, so the next withdrawal needs only a new amount.
        mBinding.etMoney.setText("");
        mPresenter.getUserInfo();
        MyToastUtils.showToast("提现成功！");
    }

    @Override
    public void withdrawError() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindWxSuccess(BindWxAccountEvent event) {
        mPresenter.getUserInfo();
    }

    private void setView() {
        // Reads the user from the USER preferences entry rather than from presenter data, so the
        // screen shows whatever was last stored under USER_INFO.
        userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        mBinding.tvBalance.setText("¥" + userBean.getWalletBalance());
        mBinding.etMoney.setHint("可提现金额：" + userBean.getWalletBalance());
        if (userBean.getUserExtensionDto() == null) {
            userDto = new UserBean.UserExtensionDto();
        } else {
            userDto = userBean.getUserExtensionDto();
        }
        // An unbound account shows 未设置 with a visible grey arrow. A bound account shows its
        // nickname and loads the red check image but hides it, so the check appears only through
        // the selectType step below.
        if (StringUtils.isEmpty(userDto.getWxOpenid())) {
            mBinding.tvWxState.setText("未设置");
            mBinding.tvSetWx.setText("去设置");
            mBinding.tvSetWx.setTextColor(ContextCompat.getColor(this, R.color.col_aaa));
            mBinding.ivWx.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(WithdrawActivity.this, R.mipmap.grey_right, mBinding.ivWx);
        } else {
            mBinding.tvWxState.setText(userDto.getWxNickname());
            mBinding.tvSetWx.setText("更改");
            mBinding.tvSetWx.setTextColor(ContextCompat.getColor(this, R.color.login_bg_color));
            mBinding.ivWx.setVisibility(View.GONE);
            GlideUtils.loadImage(WithdrawActivity.this, R.mipmap.red_select, mBinding.ivWx);
        }
        if (StringUtils.isEmpty(userDto.getAlipayUserId())) {
            mBinding.tvAliState.setText("未设置");
            mBinding.tvSetAli.setText("去设置");
            mBinding.tvSetAli.setTextColor(ContextCompat.getColor(this, R.color.col_aaa));
            mBinding.ivAli.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(WithdrawActivity.this, R.mipmap.grey_right, mBinding.ivAli);
        } else {
            mBinding.tvAliState.setText(userDto.getAlipayNickname());
            mBinding.tvSetAli.setText("更改");
            mBinding.tvSetAli.setTextColor(ContextCompat.getColor(this, R.color.login_bg_color));
            mBinding.ivAli.setVisibility(View.GONE);
            GlideUtils.loadImage(WithdrawActivity.this, R.mipmap.red_select, mBinding.ivAli);
        }
        // show the check mark of the selected withdraw method
        if (selectType == 2) {
            mBinding.ivWx.setVisibility(View.VISIBLE);
        } else if (selectType == 1) {
            mBinding.ivAli.setVisibility(View.VISIBLE);
        }
    }

    private void withDraw() {
        // The checks run in order: a method must be chosen, the input must be non-empty, and it
        // must parse to at least 0.01.
        if (selectType == -1) {
            MyToastUtils.showToast("请选择一种提现方式");
            return;
        }
        if (StringUtils.isEmpty(mBinding.etMoney.getText().toString())) {
            MyToastUtils.showToast("提现金额不可为空");
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(mBinding.etMoney.getText().toString());
        } catch (NumberFormatException e) {
            // Text that does not parse counts as 0, so an input of "." is stopped by the 0.01
            // check below.
            amount = 0;
        }
        if (amount < 0.01) {
            MyToastUtils.showToast("提现金额不可小于0.01");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The raw input text, not the parsed double, is sent as amount.
            jsonObject.put("amount", mBinding.etMoney.getText().toString());
            jsonObject.put("type", selectType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON);
        mPresenter.withdraw(body);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
