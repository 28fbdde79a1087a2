/*
 * Sends push broadcasts straight to JPushReceiver and checks the outcome through the captured log,
 * the NotificationManager shadow and the IM login state. push builds the broadcast the push
 * service sends for an arrived notification and idles, and logged searches the log Robolectric
 * captures. One test runs the regular application; the other runs SwitchedOffApp, which writes the
 * switch-off preferences and a cached user before MyApp's onCreate reads them. tearDown clears
 * both stores so the next test starts clean.
 */
package com.talrivex.huasheng.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.MyApp;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.jpush.JPushReceiver;
import com.talrivex.huasheng.ui.main.activity.SplashActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import cn.jpush.android.service.JPushMessageReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * A push message, broadcast to the app as the push service sends it, reaches JPushReceiver and
 * shows as a notification that opens the app; with push switched off it doesn't arrive.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The same application context sends the broadcasts and reads the notifications.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * The app started again after the user switched push and IM off in ThirdSDKAuthorityActivity
     * (which stores IS_CLOSE_MESSAGE / IS_CLOSE_TENCENT) while logged in.
     */
    public static class SwitchedOffApp extends MyApp {
        @Override
        public void onCreate() {
            // SPUtils reaches the application through Utils, so Utils.init comes before the puts.
            Utils.init(this);
            // The preferences are written before super.onCreate so MyApp's startup finds push and
            // IM switched off.
            SPUtils.getInstance(Constant.SYSTEM).put(Constant.IS_CLOSE_MESSAGE, true);
            SPUtils.getInstance(Constant.SYSTEM).put(Constant.IS_CLOSE_TENCENT, true);
            // A cached user with id 9001 makes startup take its logged-in path.
            SPUtils.getInstance(Constant.USER).put(Constant.USER_INFO, "{\"id\":\"9001\"}");
            super.onCreate();
        }
    }

    /** SPUtils keeps its stores across the tests of this JVM: the next test's app starts clean. */
    @After
    public void tearDown() {
        SPUtils.getInstance(Constant.SYSTEM).clear();
        SPUtils.getInstance(Constant.USER).clear();
    }

    private static boolean logged(String text) {
        // Log entries may have a null message, which the check skips.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains(text));
    }

    private List<Notification> notifications() {
        // The shadow lists every notification posted so far.
        return shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private void push(String msgId) {
        // setClass makes the broadcast explicit, so it goes to JPushReceiver; the extras are the
        // fields the receiver reads.
        context.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setClass(context, JPushReceiver.class)
                .putExtra(JPushMessageReceiver.EXTRA_CALLBACK, JPushMessageReceiver.CALLBACK_NOTIFY_MESSAGE_ARRIVED)
                .putExtra(JPushMessageReceiver.EXTRA_MSG_ID, msgId)
                .putExtra(JPushMessageReceiver.EXTRA_TITLE, "今日计划")
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, "该做产后恢复训练了"));
        // Idling lets the broadcast be delivered and the receiver's work finish.
        Backend.idle();
    }

    @Test
    public void notificationBroadcastReachesTheReceiverAndShowsANotificationThatOpensTheApp() {
        push("50001");
        // The receiver logs the message fields as key='value' pairs, which these searches match.
        assertTrue(logged("msgId='50001'") && logged("notificationTitle='今日计划'"));
        assertEquals(1, notifications().size());
        Notification shown = notifications().get(0);
        assertEquals("今日计划", shadowOf(shown).getContentTitle().toString());
        assertEquals("该做产后恢复训练了", shadowOf(shown).getContentText().toString());
        // getSavedIntent returns the intent wrapped by the notification's PendingIntent, so a tap
        // opens SplashActivity.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    @Config(application = SwitchedOffApp.class)
    public void withPushAndImSwitchedOffNothingArrivesAndImStaysLoggedOut() {
        push("50002");
        assertTrue(notifications().isEmpty());
        // The message id never appears in the log.
        assertTrue(!logged("msgId='50002'"));
        // With IM switched off at startup, no IM user is logged in.
        assertNull(V2TIMManager.getInstance().getLoginUser());
    }
}
