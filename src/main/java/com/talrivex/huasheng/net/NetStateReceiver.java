/*
 * On each received broadcast, asks ConnectivityManager whether a network is present and reports
 * onConnect or onDisConnect to the listener set through setNetStateChangeListener. If no listener
 * is set, each branch does nothing. The receiver keeps no connection state of its own, so the same
 * callback can fire for several broadcasts in a row.
 */
package com.talrivex.huasheng.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.talrivex.huasheng.inter.NetStateChangeListener;

/**
 * 网络状态发生变化的广播接收器
 */
public class NetStateReceiver extends BroadcastReceiver {
    NetStateChangeListener netStateChangeListener;
    public NetStateReceiver() {

    }

    /**网络状态发生变化监听器*/
    public void setNetStateChangeListener(NetStateChangeListener netStateChangeListener) {
        this.netStateChangeListener = netStateChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("网络状态发生变化");

        // Below API 21, Wi-Fi and mobile are checked separately. Wi-Fi only, mobile only and both
        // connected each call onConnect; only when neither is connected does onDisConnect run.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (wifiNetInfo.isConnected() && mobileNetInfo != null && mobileNetInfo.isConnected()) {
                if (netStateChangeListener!=null){
                    netStateChangeListener.onConnect();
                }
            } else if (wifiNetInfo.isConnected() && (mobileNetInfo == null || !mobileNetInfo.isConnected())) {
                if (netStateChangeListener!=null){
                    netStateChangeListener.onConnect();
                }
            } else if (!wifiNetInfo.isConnected() && mobileNetInfo != null && mobileNetInfo.isConnected()) {
                if (netStateChangeListener!=null){
                    netStateChangeListener.onConnect();
                }
            } else {
                if (netStateChangeListener!=null){
                    netStateChangeListener.onDisConnect();
                }
            }
        } else {
            System.out.println("API level 大于23");
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // From API 21 up, only the presence of an active network is checked, not its connected
            // state, so any non-null active network is reported as onConnect.
            if (networkInfo != null) {
                if (netStateChangeListener!=null){
                    netStateChangeListener.onConnect();
                }
            } else {
                if (netStateChangeListener!=null){
                    netStateChangeListener.onDisConnect();
                }
            }
        }
    }
}
