package com.talrivex.huasheng.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.widget.toast.MyToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Starts the payment of an order whose pay parameters came from createExternalOrder.
 * payType "wx" pays with WeChat: its result comes back through wxapi.WXPayEntryActivity
 * (WxPaySuccessEvent). Any other type pays with Alipay: its result map is sent to the handler
 * (what = SDK_PAY_FLAG, obj = the result map).
 */
public class PayUtils {
    public static final int SDK_PAY_FLAG = 111;

    public static void pay(Object payData, String payType, Activity activity, Handler handler) {
        if (StringUtils.equals("wx", payType)) {
            wxPay(payData, activity);
        } else {
            aliPay(payData, activity, handler);
        }
    }

    /**
     * payData holds {appid, partnerid, prepayid, noncestr, timestamp, sign}.
     */
    private static void wxPay(Object payData, Activity activity) {
        try {
            JSONObject param = new JSONObject(GsonUtils.toJson(payData));
            IWXAPI api = WXAPIFactory.createWXAPI(activity, Constant.WX_APPID);
            if (!api.isWXAppInstalled()) {
                MyToastUtils.showToast("请先安装微信客户端");
                return;
            }
            api.registerApp(Constant.WX_APPID);
            PayReq req = new PayReq();
            req.appId = param.getString("appid");
            req.partnerId = param.getString("partnerid");
            req.prepayId = param.getString("prepayid");
            req.packageValue = "Sign=WXPay";
            req.nonceStr = param.getString("noncestr");
            req.timeStamp = param.getString("timestamp");
            req.sign = param.getString("sign");
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * payData is the signed Alipay order string. payV2 blocks until the user leaves the cashier,
     * so it runs on its own thread.
     */
    private static void aliPay(Object payData, Activity activity, Handler handler) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(String.valueOf(payData), true);
                LogUtils.e(result);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }
}
