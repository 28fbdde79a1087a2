package com.talrivex.huasheng.consultation;

import com.blankj.utilcode.util.SPUtils;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.main.bean.SettingBean;
import com.talrivex.huasheng.ui.main.model.SplashModel;
import com.talrivex.huasheng.utils.TencentUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import org.robolectric.RuntimeEnvironment;

/**
 * A logged-in app as the splash and login screens leave it: token, cached profile, the PRICE and
 * PROFANITY settings, and the user logged into IM.
 */
final class Session {
    private Session() {
    }

    static UserBean logIn(String phone) {
        Backend.logIn(phone);
        UserBean user = Backend.cacheUser();
        SettingBean setting = new SplashModel().getAppSetting("PRICE,COMPLAINT_CONFIG,PROFANITY_CODE").blockingFirst().getData();
        SPUtils.getInstance("SYSTEM").put("PRICE", setting.getPRICE().get(0).getCodeVal());
        SPUtils.getInstance("SYSTEM").put("PROFANITY", setting.getPROFANITY_CODE().get(0).getCodeVal());
        TencentUtils.initIm(RuntimeEnvironment.getApplication());
        Backend.waitFor(() -> user.getId().equals(V2TIMManager.getInstance().getLoginUser()));
        return user;
    }

    /** Makes the user a VIP with the rights of package v1, as a paid VIP order does. */
    static void buyVip() {
        String orderId = RetrofitClient.getInstance().getApi().buyVip("v1").blockingFirst().getData().getOrderId();
        Backend.start().markOrderPaid(orderId);
    }
}
