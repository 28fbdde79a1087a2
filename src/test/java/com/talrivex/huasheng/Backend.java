package com.talrivex.huasheng;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.login.model.LoginModel;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test support: one stand-in backend per test JVM and the app's API client pointed at it.
 * Answers arrive on OkHttp's threads, so tests wait for them with waitFor.
 */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty(RetrofitClient.BASE_URL_SETTING, server.url());
        return server;
    }

    /** Logs the phone's user in on the server and stores the token as LoginPresenter does. */
    public static String logIn(String phone) {
        String token = start().tokenFor(phone);
        SPUtils.getInstance("USER").put("TOKEN", token);
        return token;
    }

    /**
     * A new default EventBus, as a new process would have: screens that earlier tests left open
     * stay subscribed to the static one.
     */
    public static void newEventBus() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * PictureSelector ignores a tap within 600 ms of the last one it saw, kept in a static that
     * outlives a test while the next test's clock starts again near 0: forget it.
     */
    public static void forgetPickerTaps() {
        try {
            java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fetches the logged-in user's profile and caches it under USER/USER_INFO, as the app does after login. */
    public static UserBean cacheUser() {
        UserBean user = new LoginModel().getUserInfo().blockingFirst().getData();
        SPUtils.getInstance("USER").put("USER_INFO", GsonUtils.toJson(user));
        return user;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for millis, so that answers on their way arrive and are handled. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds (answers may arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not reached in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
