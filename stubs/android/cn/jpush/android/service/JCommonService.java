// Stand-in for the JPush Android SDK (cn.jpush) : not the real SDK, which is not served at any
// version. Only the members this app uses; see JPushMessageReceiver for how messages arrive.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the app subclasses (jpush/JPushService) so the push SDK runs in the app's process.
 * The stand-in has no push connection to run, so it offers no binding.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
