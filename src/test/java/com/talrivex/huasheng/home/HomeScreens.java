package com.talrivex.huasheng.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.main.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.RequestBody;

/**
 * Test support for the home area: users in a mode, screens started as the app starts them, and
 * closing them again so that their EventBus subscribers do not outlive the test.
 */
final class HomeScreens {
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Logs phone in, saves the mode body as the init screens do and caches USER_INFO as the app does. */
    static void userWithMode(String phone, String body) {
        Backend.logIn(phone);
        if (body != null) {
            RetrofitClient.getInstance().getApi().saveIdentityInfo(RequestBody.Companion.create(body, Constant.TYPE_JSON)).blockingFirst();
        }
        Backend.cacheUser();
    }

    /** The server's stored userExtensionDto of phone's user. */
    static JsonObject serverDto(String phone) {
        for (JsonElement u : Backend.start().query("users").getAsJsonArray()) {
            if (phone.equals(u.getAsJsonObject().get("phone").getAsString())) {
                return u.getAsJsonObject().getAsJsonObject("userExtensionDto");
            }
        }
        throw new AssertionError("no user " + phone);
    }

    /** The tab host as the login/splash flow opens it (no extras: home tab). */
    MainActivity main() {
        return open(MainActivity.class, null);
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Opens the activity the given one started last, with the same intent. */
    <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + next);
        }
        return open(expected, next);
    }

    /** The user goes on to another screen and comes back to this one. */
    void leaveAndReturn(Activity activity) {
        for (ActivityController<?> c : started) {
            if (c.get() == activity) {
                c.pause().stop().restart().start().resume();
            }
        }
    }

    void closeAll() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        started.clear();
    }

    /** Runs the main looper with the clock moving on (animations, delays) until the condition holds. */
    static void settle(BooleanSupplier condition) {
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /** The URL and params of the H5 page an intent to WebActivity carries in its "params" extra. */
    static String h5(Intent intent) {
        try {
            JSONObject params = new JSONObject(intent.getStringExtra("params"));
            return params.getString("URL") + params.optString("params");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
