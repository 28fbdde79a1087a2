package com.talrivex.huasheng;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.utils.TencentUtils;
import com.talrivex.huasheng.widget.myview.MyHeader;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: keeps itself in myApplication for code that needs a Context, gives every
 * SmartRefreshLayout its pull-down header and pull-up footer, starts push unless the user switched
 * it off, and logs a user who is still logged in from an earlier run into IM (a new login does
 * that in LoginActivity).
 */
public class MyApp extends Application {
    public static MyApp myApplication;

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MyHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        Utils.init(this);
        if (!SPUtils.getInstance(Constant.SYSTEM).getBoolean(Constant.IS_CLOSE_MESSAGE)) {
            JPushInterface.init(this);
        }
        if (!SPUtils.getInstance(Constant.USER).getString(Constant.USER_INFO).isEmpty()) {
            TencentUtils.initIm(this);
        }
    }
}
