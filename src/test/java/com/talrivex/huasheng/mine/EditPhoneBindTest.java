/*
 * Robolectric tests run the two-step rebinding flow of EditPhoneBindActivity against the
 * StubServer returned by Backend.start. The first instance is started with the intent
 * SettingActivity builds, shows the logged-in phone read-only and checks a code sent to it. On
 * success it starts a second instance with isEdit true, which takes a new phone and that phone's
 * code. StubServer.codeFor exposes the code the server issued, so the tests type the real code.
 * Activity starts and dialogs follow server replies, so nextStarted and Backend.waitFor poll for
 * them.
 */
package com.talrivex.huasheng.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.ui.mine.activity.EditPhoneBindActivity;
import com.talrivex.huasheng.ui.mine.activity.SettingActivity;
import com.talrivex.huasheng.widget.dialog.TipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Changing the bound phone takes the old phone's code, then the new phone's, after which the
 * server has the new number; and the checks on the phone and code fields.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPhoneBindTest {

    @Test
    public void verifiesOldPhoneThenBindsNewOne() {
        // MineFixtures also reaches the server through Backend.start, so the fixtures and the app
        // use this one instance.
        StubServer server = Backend.start();
        MineFixtures.logInAndCache("13910000301");
        EditPhoneBindActivity verify = Robolectric.buildActivity(EditPhoneBindActivity.class, fromSettings()).setup().get();
        EditText phone = verify.findViewById(R.id.et_phone);
        assertEquals("13910000301", phone.getText().toString());
        // The old phone comes from the cached profile and cannot be edited in the verify step.
        assertFalse(phone.isEnabled());
        verify.findViewById(R.id.tv_code).performClick();
        // The code request is asynchronous; the server holds a code only once the request has
        // arrived.
        Backend.waitFor(() -> server.codeFor("13910000301") != null);
        ((EditText) verify.findViewById(R.id.et_code)).setText(server.codeFor("13910000301"));
        verify.findViewById(R.id.tv_login).performClick();
        // A successful check starts the edit step as a new intent flagged isEdit.
        Intent next = nextStarted(verify);
        assertTrue(next.getBooleanExtra("isEdit", false));

        // Built from the intent the verify step started, so it gets exactly those extras.
        EditPhoneBindActivity edit = Robolectric.buildActivity(EditPhoneBindActivity.class, next).setup().get();
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13910000399");
        edit.findViewById(R.id.tv_code).performClick();
        Backend.waitFor(() -> server.codeFor("13910000399") != null);
        ((EditText) edit.findViewById(R.id.et_code)).setText(server.codeFor("13910000399"));
        edit.findViewById(R.id.tv_login).performClick();
        // Waits for the success tip, which appears only after the bind call returns.
        Backend.waitFor(() -> edit.getSupportFragmentManager().findFragmentByTag("tip") != null);
        TipDialog tip = (TipDialog) edit.getSupportFragmentManager().findFragmentByTag("tip");
        // Lets the dialog fragment create its view before its text is read.
        Backend.idle();
        assertEquals("修改成功", ((TextView) tip.getView().findViewById(R.id.tv_tip)).getText().toString());
        // The server record moved to the new number: the new phone matches a user and the old one
        // matches none.
        assertNotNull(MineFixtures.find("users", "phone", "13910000399"));
        assertNull(MineFixtures.find("users", "phone", "13910000301"));
        // Dismissing the tip is what leads to MainActivity, so the next start is checked only
        // after the dismissal.
        tip.dismiss();
        Backend.idle();
        assertEquals(MainActivity.class.getName(), nextStarted(edit).getComponent().getClassName());
    }

    @Test
    public void wrongPhoneOrMissingCodeIsRefusedAndNothingSent() {
        StubServer server = Backend.start();
        MineFixtures.logInAndCache("13910000311");
        EditPhoneBindActivity verify = Robolectric.buildActivity(EditPhoneBindActivity.class, fromSettings()).setup().get();
        // Login with an empty code is refused locally with a toast.
        verify.findViewById(R.id.tv_login).performClick();
        assertEquals(verify.getString(R.string.please_enter_code), ShadowToast.getTextOfLatestToast());

        EditPhoneBindActivity edit = Robolectric.buildActivity(EditPhoneBindActivity.class,
                new Intent(verify, EditPhoneBindActivity.class).putExtra("isEdit", true)).setup().get();
        EditText phone = edit.findViewById(R.id.et_phone);
        EditText code = edit.findViewById(R.id.et_code);
        // A 7-digit number is not a valid phone, so asking for a code is refused.
        phone.setText("1391000");
        edit.findViewById(R.id.tv_code).performClick();
        assertEquals(edit.getString(R.string.please_enter_right_phone), ShadowToast.getTextOfLatestToast());
        // The login button is enabled only while both fields have text: disabled here with the
        // code empty, enabled once 123456 is typed even though the phone is invalid, and disabled
        // again once the phone is cleared.
        assertFalse(edit.findViewById(R.id.tv_login).isEnabled());
        code.setText("123456");
        assertTrue(edit.findViewById(R.id.tv_login).isEnabled());
        edit.findViewById(R.id.tv_login).performClick();
        // The click itself still checks the phone and refuses with the same toast.
        assertEquals(edit.getString(R.string.please_enter_right_phone), ShadowToast.getTextOfLatestToast());
        phone.setText("");
        assertFalse(edit.findViewById(R.id.tv_login).isEnabled());
        // Flushes pending work so that any request the clicks had sent would reach the server
        // before the checks below.
        Backend.idle();
        assertNull(server.codeFor("1391000"));
        // The user's phone on the server is unchanged.
        assertEquals("13910000311", MineFixtures.find("users", "phone", "13910000311").get("phone").getAsString());
    }

    /** The intent SettingActivity's ll_edit_bind row starts. */
    private static Intent fromSettings() {
        // A real click on the SettingActivity row produces the intent, so the test uses whatever
        // extras the settings screen adds.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.ll_edit_bind).performClick();
        return shadowOf(setting).getNextStartedActivity();
    }

    private static Intent nextStarted(Activity activity) {
        // A one-element array lets the lambda store the intent, since it can only assign through
        // an effectively final reference.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the poll stops on the first
        // start and keeps that intent.
        Backend.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
