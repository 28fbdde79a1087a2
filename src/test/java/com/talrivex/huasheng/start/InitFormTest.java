/*
 * Opens each init form directly and feeds it refused input: a picked date on the wrong side of
 * today, or an empty or out-of-range height or weight. Each refusal is read from the app's custom
 * toast view. The date rows must keep the value they showed before the pick. The pregnancy test
 * then checks that the server user's currentMode is still -1, so no form was submitted.
 */
package com.talrivex.huasheng.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.ui.login.activity.BabyBornInitActivity;
import com.talrivex.huasheng.ui.login.activity.InPregnancyInitActivity;
import com.talrivex.huasheng.ui.login.activity.PreparePregnancyInitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Input checks of the init forms (as SelectModeActivity opens them): refused dates and body
 * data give their toast and nothing reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class InitFormTest extends StartBase {

    private static String toast() {
        // The app's toasts carry their text in a custom view, so the text is read from its
        // tv_content.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the date row, moves the picker's year by years and confirms. */
    private static void pickYear(Activity screen, int row, int years) {
        screen.findViewById(row).performClick();
        // The date row opens a popup window, which the test finds as the application's latest
        // popup.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        NumberPicker year = picker.findViewById(R.id.np_year);
        // Shifts only the year wheel, so -1 gives a date one year before the shown one and +1 a
        // date one year after.
        year.setValue(year.getValue() + years);
        picker.findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * Fills both fields and then taps start; each call overwrites the previous values, so the
     * checks below run one after another on the same screen.
     */
    private static void start(InPregnancyInitActivity init, String height, String weight) {
        ((TextView) init.findViewById(R.id.et_height)).setText(height);
        ((TextView) init.findViewById(R.id.et_weight)).setText(weight);
        init.findViewById(R.id.tv_start).performClick();
    }

    @Test
    public void pregnancyFormRefusesPastDueDateAndMissingOrAbnormalBodyData() {
        StubServer server = Backend.start();
        Backend.logIn("13930000041");
        InPregnancyInitActivity init = Robolectric.buildActivity(InPregnancyInitActivity.class).setup().get();
        String due = text(init, R.id.tv_expected);
        // Moving the due date back a year puts it before today, which the form refuses.
        pickYear(init, R.id.ll_expected, -1);
        assertEquals("预产期不可小于今日", toast());
        assertEquals(due, text(init, R.id.tv_expected));

        start(init, "", "55");
        assertEquals("请填写孕前身高", toast());
        start(init, "165", "");
        assertEquals("请填写孕前体重", toast());
        // Height 231 and weight 34 are refused as abnormal while 165 and 55 pass; "." counts as an
        // abnormal height rather than a missing one.
        start(init, "231", "55");
        assertEquals("请填写正常身高", toast());
        start(init, "165", "34");
        assertEquals("请填写正常体重", toast());
        start(init, ".", "55");
        assertEquals("请填写正常身高", toast());
        Backend.idle();
        // Backend.idle lets any queued request finish first, so a currentMode still at -1 shows
        // that no submission reached the server.
        assertEquals(-1, LoginTest.serverUser(server, "13930000041").getAsJsonObject("userExtensionDto").get("currentMode").getAsInt());
    }

    @Test
    public void futureMensesDateAndBirthdayAreRefused() {
        Backend.start();
        PreparePregnancyInitActivity prepare = Robolectric.buildActivity(PreparePregnancyInitActivity.class,
                new Intent().putExtra("mode", Constant.MODE_PREPARE)).setup().get();
        String last = text(prepare, R.id.tv_last);
        // Moving the year forward puts the last menses date after today.
        pickYear(prepare, R.id.ll_last, 1);
        assertEquals("上次月经开始日不可大于今日", toast());
        assertEquals(last, text(prepare, R.id.tv_last));

        BabyBornInitActivity born = Robolectric.buildActivity(BabyBornInitActivity.class).setup().get();
        String birth = text(born, R.id.tv_birth);
        pickYear(born, R.id.ll_birth, 1);
        assertEquals("出生日期不可大于今日", toast());
        assertEquals(birth, text(born, R.id.tv_birth));
    }
}
