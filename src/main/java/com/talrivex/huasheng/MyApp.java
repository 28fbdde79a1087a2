package com.talrivex.huasheng;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.utils.TencentUtils;

/**
 * The application: keeps itself in myApplication for code that needs a Context, and logs a user
 * who is still logged in from an earlier run into IM (a new login does that in LoginActivity).
 */
public class MyApp extends Application {
    public static MyApp myApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        Utils.init(this);
        if (!SPUtils.getInstance(Constant.USER).getString(Constant.USER_INFO).isEmpty()) {
            TencentUtils.initIm(this);
        }
    }
}
