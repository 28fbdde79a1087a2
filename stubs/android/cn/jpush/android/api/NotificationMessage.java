// Stand-in for the JPush Android SDK (cn.jpush) : not the real SDK, which is not served at any
// version. Only the members this app uses; see JPushMessageReceiver for how messages arrive.
package cn.jpush.android.api;

/**
 * A notification or in-app message, handed to JPushMessageReceiver.onNotifyMessageArrived,
 * onInAppMessageArrived and onInAppMessageClick.
 */
public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    /** The extras as a JSON object string. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId
                + ", notificationTitle='" + notificationTitle + "', notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
