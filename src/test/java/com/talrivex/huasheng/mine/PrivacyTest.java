/*
 * Walks the privacy screens by clicking rows and building each next activity from the intent the
 * previous screen recorded, because Robolectric records activity starts instead of performing
 * them. The helper next checks that intent and hands it over, and openSwitches chains it through
 * three screens to reach the SDK switches. One test follows the settings and privacy menus to the
 * about page, the two web documents and the SDK list. The other turns one SDK switch off, cancels
 * turning off another, then reopens the switch screen to see which states were kept.
 */
package com.talrivex.huasheng.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.h5.CommonWebctivity;
import com.talrivex.huasheng.ui.mine.activity.AboutUsActivity;
import com.talrivex.huasheng.ui.mine.activity.AuthoritySettingActivity;
import com.talrivex.huasheng.ui.mine.activity.PrivacyActivity;
import com.talrivex.huasheng.ui.mine.activity.SettingActivity;
import com.talrivex.huasheng.ui.mine.activity.ThirdSDKAuthorityActivity;
import com.talrivex.huasheng.ui.mine.activity.ThirdSDKListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The privacy pages reached from the settings screen, and the third-party SDK switches, whose
 * state is kept when the screen is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    @Test
    public void settingsLeadToPrivacyPagesSdkListAndAbout() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.ll_about_us).performClick();
        // Only the prefix of the version label is checked, so any version number passes.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next(setting, AboutUsActivity.class)).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().startsWith("版本号：V"));

        setting.findViewById(R.id.ll_privacy).performClick();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, next(setting, PrivacyActivity.class)).setup().get();
        assertEquals("系统权限", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        privacy.findViewById(R.id.ll_privacy).performClick();
        // Both documents open the same web activity, and the int extra type picks the page: 1 for
        // the privacy row and 2 for the service row. The default of -1 makes a missing extra fail
        // the check.
        assertEquals(1, next(privacy, CommonWebctivity.class).getIntExtra("type", -1));
        privacy.findViewById(R.id.ll_service).performClick();
        assertEquals(2, next(privacy, CommonWebctivity.class).getIntExtra("type", -1));
        privacy.findViewById(R.id.ll_third_sdk).performClick();
        ThirdSDKListActivity list = Robolectric.buildActivity(ThirdSDKListActivity.class, next(privacy, ThirdSDKListActivity.class))
                .setup().get();
        assertEquals("第三方SDK目录", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void sdkSwitchTurnedOffStaysOffWhenReopened() {
        ThirdSDKAuthorityActivity screen = openSwitches();
        Switch gaode = screen.findViewById(R.id.tb_gaode);
        // Each switch starts checked when the screen opens for the first time in a test.
        assertTrue(gaode.isChecked());
        gaode.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("关闭后您将无法正常使用部分功能，是否继续关闭？", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 确定
        // Lets the work started by the confirm press finish before the next switch is touched.
        Backend.idle();

        // turning another one off and cancelling leaves it on
        Switch message = screen.findViewById(R.id.tb_message);
        message.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 取消
        Backend.idle();
        assertTrue(message.isChecked());

        // The first screen is finished and a new one is built, so the states checked below can
        // only come from what was stored, not from the old views.
        screen.finish();
        ThirdSDKAuthorityActivity again = openSwitches();
        assertFalse(((Switch) again.findViewById(R.id.tb_gaode)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.tb_message)).isChecked());
        // tencent was never touched, so it keeps its default checked state next to the one switch
        // that was changed.
        assertTrue(((Switch) again.findViewById(R.id.tb_tencent)).isChecked());
    }

    /** Privacy screen → 权限设置 → 第三方SDK权限设置. */
    private static ThirdSDKAuthorityActivity openSwitches() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.ll_authority_setting).performClick();
        AuthoritySettingActivity authority = Robolectric.buildActivity(AuthoritySettingActivity.class,
                next(privacy, AuthoritySettingActivity.class)).setup().get();
        authority.findViewById(R.id.ll_third_sdk_authority).performClick();
        return Robolectric.buildActivity(ThirdSDKAuthorityActivity.class, next(authority, ThirdSDKAuthorityActivity.class)).setup().get();
    }

    /**
     * Takes the next intent started by from, fails unless it targets screen, and returns it so the
     * caller can build that activity. When no start was recorded the intent is null and the
     * getComponent call throws.
     */
    private static Intent next(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
