// Stand-in for the JPush Android SDK (cn.jpush) : not the real SDK, which is not served at any
// version. Only the members this app uses; see JPushMessageReceiver for how messages arrive.
package cn.jpush.android.api;

/**
 * A custom (pass-through) message: shown by no notification, handed to
 * JPushMessageReceiver.onMessage.
 */
public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String contentType;
    /** The extras as a JSON object string. */
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', contentType='" + contentType + "', extra='" + extra + "'}";
    }
}
