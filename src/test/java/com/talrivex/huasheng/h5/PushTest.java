package com.talrivex.huasheng.h5;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.jpush.JPushReceiver;

import cn.jpush.android.service.JPushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * J50: a push message, broadcast to the app as the push service sends it, reaches JPushReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains(text));
    }

    @Test
    public void notificationBroadcastReachesTheReceiverCallback() {
        Context context = ApplicationProvider.getApplicationContext();
        context.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setClass(context, JPushReceiver.class)
                .putExtra(JPushMessageReceiver.EXTRA_CALLBACK, JPushMessageReceiver.CALLBACK_NOTIFY_MESSAGE_ARRIVED)
                .putExtra(JPushMessageReceiver.EXTRA_MSG_ID, "50001")
                .putExtra(JPushMessageReceiver.EXTRA_TITLE, "今日计划")
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, "该做产后恢复训练了"));
        Backend.idle();
        assertTrue(logged("msgId='50001'") && logged("notificationTitle='今日计划'"));
    }
}
