// Stand-in for the JPush Android SDK (cn.jpush) : not the real SDK, which is not served at any
// version. Only the members this app uses; see JPushMessageReceiver for how messages arrive.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Starts push for the application. Until init has run in this application (this process), the
 * push service delivers nothing to the app's receiver.
 */
public class JPushInterface {
    private static Context started;

    private JPushInterface() {
    }

    public static synchronized void init(Context context) {
        started = context.getApplicationContext();
    }

    /** True while push has not been started by init in context's application. */
    public static synchronized boolean isPushStopped(Context context) {
        return started != context.getApplicationContext();
    }
}
