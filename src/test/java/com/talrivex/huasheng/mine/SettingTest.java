/*
 * Drives the settings screen's three confirmed actions and checks their effects both on screen and
 * in the Backend's data. Each action opens a dialog tagged "confirm", which the confirm helper
 * reads and accepts, with idle passes on both sides. Logging out must empty the USER preference
 * store, start the login screen with isFinishOther and make the old token rejected. A deletion
 * request must be stored on the server while the token stays. Clearing the cache must drop the
 * shown size to zero.
 */
package com.talrivex.huasheng.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.login.activity.LoginActivity;
import com.talrivex.huasheng.ui.mine.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The settings screen: log out, apply to delete the account, clear the image cache.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void logOutClearsUserStoreAndOpensLoginAlone() {
        // The token is kept so it can be tried against the server after logout.
        String token = MineFixtures.logInAndCache("13910000401");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_log_out).performClick();
        confirm(setting, "是否退出当前账号？");

        // The store may empty only after the dialog closes, so the test polls until every key is
        // gone.
        Backend.waitFor(() -> SPUtils.getInstance("USER").getAll().isEmpty());
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isFinishOther", false));
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        assertTrue(setting.isFinishing());
        assertFalse(screen.isFinishing());
        // the server no longer knows the token
        try {
            // A request with the old token must fail. The fixture throws IllegalStateException
            // carrying the status, so reaching the next line means the token still works.
            MineFixtures.call(token, "ph-health-client/client/userInfo/getUserInfo", null);
            throw new AssertionError("token still valid");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("401"));
        }
    }

    @Test
    public void deleteRequestIsRecordedAndUserStaysLoggedIn() {
        MineFixtures.logInAndCache("13910000402");
        // The user's id is read from the server's users data so the deletion request can be
        // matched to it.
        String uid = MineFixtures.find("users", "phone", "13910000402").get("id").getAsString();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.ll_cancellation).performClick();
        confirm(setting, "是否确认申请注销当前账号，提交申请后15个工作日客服审核通过后，完成注销。相关账号数据将被清空");

        // The tip may appear only after the request returns, so the test polls for it, and the
        // idle that follows lets its view settle before it is read.
        Backend.waitFor(() -> setting.getSupportFragmentManager().findFragmentByTag("tip") != null);
        Backend.idle();
        View tip = setting.getSupportFragmentManager().findFragmentByTag("tip").getView();
        assertEquals("注销申请已提交", ((TextView) tip.findViewById(R.id.tv_tip)).getText().toString());
        assertNotNull(MineFixtures.find("logOffRequests", "userId", uid));
        // A non-empty token shows that submitting the request did not log the user out.
        assertFalse(SPUtils.getInstance("USER").getString("TOKEN").isEmpty());
    }

    @Test
    public void clearingTheCacheBringsItsSizeToZero() throws Exception {
        // Glide is a process-wide singleton; each test has its own application and cache folder
        Glide.tearDown();
        File cacheDir = Glide.getPhotoCacheDir(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        // 4096 zero bytes give exactly 4096 / 1024 = 4.00 KB, the value shown once the screen
        // measures the folder.
        Files.write(new File(cacheDir, "cached-image.0").toPath(), new byte[4096]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = setting.findViewById(R.id.tv_cache);
        assertEquals("4.00KB", size.getText().toString());

        setting.findViewById(R.id.ll_clear_cache).performClick();
        confirm(setting, "确定清除缓存嘛？");
        // The label is read with no wait, so clearing and relabelling must complete within the
        // idle passes of confirm.
        assertEquals("0B", size.getText().toString());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        assertEquals("缓存已清理", toast.getText().toString());
    }

    /** Checks the confirm dialog's question and presses 确定. */
    private static void confirm(SettingActivity setting, String question) {
        // The dialog is shown through a fragment transaction, so pending work is run before it is
        // looked up by tag. The idle after the click lets the chosen action start.
        Backend.idle();
        Fragment dialog = setting.getSupportFragmentManager().findFragmentByTag("confirm");
        assertEquals(question, ((TextView) dialog.getView().findViewById(R.id.tv_content)).getText().toString());
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        Backend.idle();
    }
}
