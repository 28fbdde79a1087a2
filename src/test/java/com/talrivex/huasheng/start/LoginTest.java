/*
 * Walks a new user from SMS-code login, through the mode choice and the pregnancy form, to the
 * home screen, then checks the user the server stored. A second test checks that a short phone
 * number and an empty code each stop at a toast. Each next screen is built from next(previous,
 * Class) with the intent the previous screen started. serverUser looks up a user in the server's
 * users by phone, and InitFormTest uses it too.
 */
package com.talrivex.huasheng.start;

import static com.talrivex.huasheng.start.StartTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.login.activity.InPregnancyInitActivity;
import com.talrivex.huasheng.ui.login.activity.LoginActivity;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.ui.main.activity.SelectModeActivity;
import com.talrivex.huasheng.ui.main.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.StubServer;

/**
 * SMS-code login of a new user, the mode choice and the pregnancy form, as
 * GuideActivity and SplashActivity open LoginActivity (no extras).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends StartBase {

    /**
     * Returns the first user whose phone matches, or null when none does, which the refusal test
     * relies on.
     */
    static JsonObject serverUser(StubServer server, String phone) {
        for (JsonElement u : server.query("users").getAsJsonArray()) {
            if (phone.equals(u.getAsJsonObject().get("phone").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void newUserLogsInChoosesPregnancyFillsTheFormAndReachesHome() {
        StubServer server = Backend.start();
        String phone = "13930000021";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView loginButton = login.findViewById(R.id.tv_login);
        // The login button stays disabled until the phone, the code and the agreement box are all
        // set.
        assertFalse(loginButton.isEnabled());
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_code).performClick();
        // tv_code turning disabled marks the code request as handled, after which the server holds
        // a code for the phone.
        Backend.waitFor(() -> !login.findViewById(R.id.tv_code).isEnabled());
        ((TextView) login.findViewById(R.id.et_code)).setText(server.codeFor(phone));
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        assertTrue(loginButton.isEnabled());
        loginButton.performClick();

        SelectModeActivity select = Robolectric.buildActivity(SelectModeActivity.class, next(login, SelectModeActivity.class)).setup().get();
        select.findViewById(R.id.rl_in_pregnancy).performClick();
        InPregnancyInitActivity init = Robolectric.buildActivity(InPregnancyInitActivity.class,
                next(select, InPregnancyInitActivity.class)).setup().get();
        // The form's default due date is 252 days after today, and the same date is expected on
        // the server after submission.
        String due = LocalDate.now().plusDays(252).toString();
        assertEquals(due, ((TextView) init.findViewById(R.id.tv_expected)).getText().toString());
        ((TextView) init.findViewById(R.id.et_height)).setText("165");
        ((TextView) init.findViewById(R.id.et_weight)).setText("55");
        init.findViewById(R.id.tv_start).performClick();

        Intent home = next(init, MainActivity.class);
        // A pregnancy user lands on the home tab, type 0.
        assertEquals(0, home.getIntExtra("type", -1));
        JsonObject ext = serverUser(server, phone).getAsJsonObject("userExtensionDto");
        // currentMode becomes 1 after the pregnancy form; InitFormTest shows it stays -1 when no
        // form is sent.
        assertEquals(1, ext.get("currentMode").getAsInt());
        assertEquals(due, ext.get("dueChildBirthDate").getAsString());
        assertEquals(165.0, ext.get("beforePregnantHeight").getAsDouble(), 0);
        assertEquals(55.0, ext.get("beforePregnantWeight").getAsDouble(), 0);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home_frame) instanceof HomeFragment);
        TextView modeName = main.findViewById(R.id.tv_mode_name);
        // The mode name comes from a later request, so the test polls for it.
        Backend.waitFor(() -> "怀孕中".contentEquals(modeName.getText()));
    }

    @Test
    public void wrongPhoneAndEmptyCodeAreRefusedWithoutARequest() {
        StubServer server = Backend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText("1393000002");
        login.findViewById(R.id.tv_code).performClick();
        assertEquals(login.getString(R.string.please_enter_right_phone), ShadowToast.getTextOfLatestToast());
        Backend.idle();
        // The server holds no code for the number, so no code request reached it.
        assertNull(server.codeFor("1393000002"));

        ((TextView) login.findViewById(R.id.et_phone)).setText("13930000022");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // The agreement is checked and the phone is valid, so the empty code is the only reason
        // left for the refusal.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(login.getString(R.string.please_enter_code), ShadowToast.getTextOfLatestToast());
        Backend.idle();
        // No screen was started and no user was stored, so the login request was never sent.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertNull(serverUser(server, "13930000022"));
    }
}
