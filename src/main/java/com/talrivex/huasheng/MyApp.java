package com.talrivex.huasheng;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The application: keeps itself in myApplication for code that needs a Context.
 */
public class MyApp extends Application {
    public static MyApp myApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        Utils.init(this);
    }
}
