package com.talrivex.huasheng.utils;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.event.IMLoginSuccessEvent;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Tencent IM set-up: after the app login, the cached user (USER / USER_INFO) logs into IM with its
 * user id, so chats address users by the same ids as the server.
 */
public class TencentUtils {

    /** SDKAppID of the IM application, from the Tencent IM console. */
    private static final int SDK_APP_ID = 0;
    /**
     * User sig placeholder: a real one is signed per user by the app server, and the API has no
     * endpoint for it.
     */
    private static final String USER_SIG = "YOUR_IM_USER_SIG";

    /**
     * Initialises the SDK and logs the cached user in, unless the user switched IM off
     * (ThirdSDKAuthorityActivity). On success the user's nickname and avatar become its IM profile
     * (shown beside its messages) and IMLoginSuccessEvent is posted, sticky for screens opened later.
     */
    public static void initIm(Context context) {
        if (SPUtils.getInstance(Constant.SYSTEM).getBoolean(Constant.IS_CLOSE_TENCENT)) {
            return;
        }
        UserBean userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        V2TIMManager.getInstance().initSDK(context.getApplicationContext(), SDK_APP_ID, new V2TIMSDKConfig());
        V2TIMManager.getInstance().login(userBean.getId(), USER_SIG, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                info.setNickname(userBean.getNickname());
                info.setFaceUrl(userBean.getPicUrl());
                V2TIMManager.getInstance().setSelfInfo(info, null);
                EventBus.getDefault().postSticky(new IMLoginSuccessEvent());
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.e("IM login failed: " + code + " " + desc);
            }
        });
    }
}
