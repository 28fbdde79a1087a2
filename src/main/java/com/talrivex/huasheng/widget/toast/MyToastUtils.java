/*
 * Shows a message in one lazily built, centred, long-duration toast whose custom layout is
 * inflated once; later calls only swap its text and show it again.
 */
package com.talrivex.huasheng.widget.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talrivex.huasheng.MyApp;
import com.talrivex.huasheng.R;

public class MyToastUtils {
    private Context context;

    private static Toast toast;
    private static TextView tipsText;

    public static void showToast(String msg) {

        // Built on the first call with the application context from MyApp, then shared by every
        // later call.
        if (toast == null) {
            toast = new Toast(MyApp.myApplication.getApplicationContext());
            View view = LayoutInflater.from(MyApp.myApplication.getApplicationContext())
                    .inflate(R.layout.layout_toast, null, false);
            tipsText = (TextView) view.findViewById(R.id.tv_content);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
        }

        tipsText.setText(msg);
        toast.show();
    }
}
