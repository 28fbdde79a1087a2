/*
 * Robolectric tests that drive MainActivity for a returning pregnant user, set up through
 * StartTest.returningPregnantUser after StartBase has emptied the USER and SYSTEM stores. One test
 * clicks each bottom entry in turn and uses shown() to check which fragment is visible in
 * home_frame. It then posts a ChangeMainTabEvent on the default EventBus to switch tabs. The other
 * test resets the update flag, waits for the update dialog, confirms it, and checks the install
 * intent and the downloaded file. Each test logs in with its own phone number.
 */
package com.talrivex.huasheng.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.event.ChangeMainTabEvent;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.ui.main.fragment.ConsultationFragment;
import com.talrivex.huasheng.ui.main.fragment.HomeFragment;
import com.talrivex.huasheng.ui.main.fragment.MineFragment;
import com.talrivex.huasheng.ui.main.fragment.PlanFragment;
import com.talrivex.huasheng.ui.main.fragment.SocialFragment;
import com.talrivex.huasheng.widget.dialog.UpdateDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * MainActivity: its five tabs in order, and the version check and update download.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest extends StartBase {

    /**
     * Returns the first fragment in home_frame that is visible, or null if there is none; a null
     * result makes the caller's getClass() throw, which fails the test.
     */
    private static Fragment shown(MainActivity main) {
        FragmentManager fm = main.getSupportFragmentManager();
        for (Fragment f : fm.getFragments()) {
            // The id check skips fragments held elsewhere, such as the "update" dialog. The
            // isVisible check skips tab fragments that are added but not showing.
            if (f.getId() == R.id.home_frame && f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void theFiveTabsOpenInOrderAndTheHomeEventSwitchesTab() {
        StartTest.returningPregnantUser("13930000031");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // entries and tabs are parallel arrays: clicking entries[i] must show tabs[i]. For
        // example, i = 2 clicks rl_consultation and expects ConsultationFragment.
        int[] entries = {R.id.rl_home, R.id.rl_plan, R.id.rl_consultation, R.id.rl_social, R.id.rl_mine};
        Class<?>[] tabs = {HomeFragment.class, PlanFragment.class, ConsultationFragment.class, SocialFragment.class, MineFragment.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // Lets pending work run before the visible fragment is checked.
            Backend.idle();
            assertEquals(tabs[i], shown(main).getClass());
        }
        // Returning to home first makes the event's effect visible as a change away from
        // HomeFragment.
        main.findViewById(R.id.rl_home).performClick();
        // Index 3 is the fourth entry, so the expected result matches tabs[3], SocialFragment.
        EventBus.getDefault().post(new ChangeMainTabEvent(3));
        Backend.idle();
        assertEquals(SocialFragment.class, shown(main).getClass());
    }

    @Test
    public void newerVersionOpensUpdateDialogAndDownloadsTheApk() {
        StartTest.returningPregnantUser("13930000032");
        // The flag is static, so it is reset here so the dialog's appearance does not depend on a
        // value left by earlier code.
        Constant.hasShowUpdate = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog appears only after the version check answers, so the test waits until a
        // fragment tagged "update" exists.
        Backend.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("update") != null);
        UpdateDialog dialog = (UpdateDialog) main.getSupportFragmentManager().findFragmentByTag("update");
        View view = dialog.requireView();
        // The expected version text comes from the backend's version answer.
        assertEquals("目标版本号：1.1.0", ((TextView) view.findViewById(R.id.tv_version_name)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_cancel).getVisibility());

        // The install screen starts only once the download has finished, so the test waits for a
        // started activity rather than checking at once.
        view.findViewById(R.id.tv_confirm).performClick();
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // File.length() returns 0 for a missing file, so this assertion checks both that the APK
        // exists and that it is non-empty.
        File apk = new File(main.getFilesDir(), "update.apk");
        assertTrue(apk.length() > 0);
    }
}
