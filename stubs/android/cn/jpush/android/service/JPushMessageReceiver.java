// Stand-in for the JPush Android SDK (cn.jpush) : not the real SDK, which is not served at any
// version. Only the members this app uses.
//
// Push runs once the app has called JPushInterface.init; before that nothing is delivered.
// The push service reaches the app with a broadcast, action ACTION_RECEIVE_MESSAGE, to the app's
// receiver (jpush/JPushReceiver). Its extras, all defined below, are EXTRA_CALLBACK (which callback:
// one of the CALLBACK_* names) and the fields of that callback's message. A test sends the
// broadcast as the push service would, e.g.
//     context.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
//             .setClass(context, JPushReceiver.class)
//             .putExtra(JPushMessageReceiver.EXTRA_CALLBACK, JPushMessageReceiver.CALLBACK_NOTIFY_MESSAGE_ARRIVED)
//             .putExtra(JPushMessageReceiver.EXTRA_MSG_ID, "1001")
//             .putExtra(JPushMessageReceiver.EXTRA_TITLE, "标题")
//             .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, "内容"));
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Turns the push service's broadcast into the callback it names, once push is started. An arrived
 * notification is shown as a system notification that opens the app's launcher activity; the
 * other callbacks do nothing themselves. The app overrides them.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    private static final String CHANNEL_ID = "jpush";

    /** String: one of the CALLBACK_* names. */
    public static final String EXTRA_CALLBACK = "cn.jpush.android.CALLBACK";
    public static final String CALLBACK_TAG_OPERATOR_RESULT = "onTagOperatorResult";
    public static final String CALLBACK_MESSAGE = "onMessage";
    public static final String CALLBACK_NOTIFY_MESSAGE_ARRIVED = "onNotifyMessageArrived";
    public static final String CALLBACK_IN_APP_MESSAGE_ARRIVED = "onInAppMessageArrived";
    public static final String CALLBACK_IN_APP_MESSAGE_CLICK = "onInAppMessageClick";

    /** String: message id (CustomMessage.messageId, NotificationMessage.msgId). */
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    /** String: title (CustomMessage.title, NotificationMessage.notificationTitle). */
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    /** String: text (CustomMessage.message, NotificationMessage.notificationContent). */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /** String: JSON object of extras (CustomMessage.extra, NotificationMessage.notificationExtras). */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    /** String: CustomMessage.contentType. */
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    /** int: NotificationMessage.notificationId. */
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    /** int: JPushMessage sequence. */
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    /** int: JPushMessage errorCode, 0 on success. */
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    /** String[]: JPushMessage tags. */
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction()) || JPushInterface.isPushStopped(context)) {
            return;
        }
        String callback = intent.getStringExtra(EXTRA_CALLBACK);
        if (CALLBACK_TAG_OPERATOR_RESULT.equals(callback)) {
            String[] tags = intent.getStringArrayExtra(EXTRA_TAGS);
            Set<String> tagSet = tags == null ? null : new LinkedHashSet<>(Arrays.asList(tags));
            onTagOperatorResult(context, new JPushMessage(intent.getIntExtra(EXTRA_SEQUENCE, 0),
                    intent.getIntExtra(EXTRA_ERROR_CODE, 0), tagSet));
        } else if (CALLBACK_MESSAGE.equals(callback)) {
            CustomMessage message = new CustomMessage();
            message.messageId = intent.getStringExtra(EXTRA_MSG_ID);
            message.title = intent.getStringExtra(EXTRA_TITLE);
            message.message = intent.getStringExtra(EXTRA_MESSAGE);
            message.contentType = intent.getStringExtra(EXTRA_CONTENT_TYPE);
            message.extra = intent.getStringExtra(EXTRA_EXTRA);
            onMessage(context, message);
        } else if (CALLBACK_NOTIFY_MESSAGE_ARRIVED.equals(callback)) {
            onNotifyMessageArrived(context, notificationOf(intent));
        } else if (CALLBACK_IN_APP_MESSAGE_ARRIVED.equals(callback)) {
            onInAppMessageArrived(context, notificationOf(intent));
        } else if (CALLBACK_IN_APP_MESSAGE_CLICK.equals(callback)) {
            onInAppMessageClick(context, notificationOf(intent));
        }
    }

    private static NotificationMessage notificationOf(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(EXTRA_MSG_ID);
        message.notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        message.notificationTitle = intent.getStringExtra(EXTRA_TITLE);
        message.notificationContent = intent.getStringExtra(EXTRA_MESSAGE);
        message.notificationExtras = intent.getStringExtra(EXTRA_EXTRA);
        return message;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent open = PendingIntent.getActivity(context, message.notificationId, launch,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(message.notificationId, new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.notificationTitle)
                .setContentText(message.notificationContent)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }

    public void onInAppMessageArrived(Context context, NotificationMessage message) {
    }

    public void onInAppMessageClick(Context context, NotificationMessage message) {
    }
}
