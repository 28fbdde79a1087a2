/*
 * Creates users in a given mode through HomeScreens.userWithMode, opens screens through one shared
 * HomeScreens so tearDown can close them all, and reads back the views, the latest toast or the
 * user record that Backend stores. Body data is typed into EditTexts and submitted with tv_right.
 * A save that goes through finishes the screen; refused input leaves it open and shows a toast.
 * Due dates and birthdays are set relative to LocalDate.now, so each prompt depends on a day
 * offset rather than on a fixed date.
 */
package com.talrivex.huasheng.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.login.activity.BabyBornInitActivity;
import com.talrivex.huasheng.ui.login.activity.PreparePregnancyInitActivity;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.ui.mine.activity.ChangeModeActivity;
import com.talrivex.huasheng.widget.dialog.BabyBornDialog;
import com.talrivex.huasheng.widget.dialog.SelectModeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/**
 * Switching mode and body data in ChangeModeActivity (opened from the home mode name), its
 * input checks, and the home tab's "baby born" and "upgraded" prompts.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeModeTest {
    /**
     * Every screen in these tests must be opened through this object, so that closeAll can destroy
     * it afterwards.
     */
    private final HomeScreens screens = new HomeScreens();

    @After
    public void tearDown() {
        // Runs after each test, even one that failed, and destroys the screens in the order they
        // were opened.
        screens.closeAll();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(ChangeModeActivity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /**
     * Fills the five shared body fields with weight fixed at 56.5 and blood sugar at 5.2, so each
     * case varies only the height and the two pressures.
     */
    private static void bodyData(ChangeModeActivity screen, String height, String systolic, String diastolic) {
        type(screen, R.id.et_height, height);
        type(screen, R.id.et_weight, "56.5");
        type(screen, R.id.et_blood_sugar, "5.2");
        type(screen, R.id.et_systolic_pressure, systolic);
        type(screen, R.id.et_diastolic_pressure, diastolic);
    }

    @Test
    public void switchingToPostpartumSavesBodyDataAndReloadsTheHomeTab() {
        String phone = "13940000301";
        // A due date 100 days ahead keeps the user pregnant, and the home tab shows the pregnancy
        // card.
        HomeScreens.userWithMode(phone, HomeTabTest.pregnantBody(LocalDate.now().plusDays(100)));
        MainActivity main = screens.main();
        View home = main.findViewById(R.id.home_frame);
        // The home tab loads asynchronously, so the test waits for the pregnancy card before
        // tapping the mode name.
        Backend.waitFor(() -> home.findViewById(R.id.ll_pregnancy).getVisibility() == View.VISIBLE);

        home.findViewById(R.id.ll_mode_name).performClick();
        ChangeModeActivity screen = screens.follow(main, ChangeModeActivity.class);
        assertEquals("怀孕中", text(screen.getWindow().getDecorView(), R.id.tv_mode));
        screen.findViewById(R.id.ll_mode).performClick();
        Backend.idle();
        // The mode dialog is found by its tag, "select_mode", only after the queue has drained.
        SelectModeDialog modes = (SelectModeDialog) screen.getSupportFragmentManager().findFragmentByTag("select_mode");
        // Choosing tv_mode_2 switches the screen to postpartum and fills the birth date with
        // today's date, as the two checks below show.
        modes.getView().findViewById(R.id.tv_mode_2).performClick();
        Backend.idle();
        assertEquals("产后", text(screen.getWindow().getDecorView(), R.id.tv_mode));
        assertEquals(LocalDate.now().toString(), text(screen.getWindow().getDecorView(), R.id.tv_birth));
        bodyData(screen, "165", "115", "75");
        // The waistline is typed outside bodyData and is checked as 80 in the saved record.
        type(screen, R.id.et_waistline, "80");
        screen.findViewById(R.id.tv_right).performClick();
        // The screen finishes only after the save succeeds, so waiting on isFinishing waits for
        // the request.
        Backend.waitFor(screen::isFinishing);

        JsonObject saved = HomeScreens.serverDto(phone);
        // Postpartum is stored as currentMode 2.
        assertEquals(2, saved.get("currentMode").getAsInt());
        assertEquals(LocalDate.now().toString(), saved.get("babyBirthday").getAsString());
        assertEquals(165, saved.get("height").getAsDouble(), 0);
        // Weight is compared as the text "56.5" rather than with a double delta.
        assertEquals("56.5", saved.get("weight").getAsString());
        assertEquals(115, saved.get("systolicPressure").getAsDouble(), 0);
        assertEquals(75, saved.get("diastolicPressure").getAsDouble(), 0);
        assertEquals(80, saved.get("waistline").getAsDouble(), 0);
        // RefreshDataEvent: the home tab reads the new cached user and the server's postpartum card
        Backend.waitFor(() -> home.findViewById(R.id.ll_postpartum).getVisibility() == View.VISIBLE);
        assertEquals("产后", text(home, R.id.tv_mode_name));
        assertEquals("1", text(home, R.id.tv_postpartum));
    }

    @Test
    public void diastolicAboveSystolicAndHeightOutOfRangeAreRefusedAndNothingIsSent() {
        String phone = "13940000302";
        HomeScreens.userWithMode(phone, HomeTabTest.pregnantBody(LocalDate.now().plusDays(100)));
        ChangeModeActivity screen = screens.open(ChangeModeActivity.class, null);

        // Systolic 80 with diastolic 90 puts the low reading above the high one.
        bodyData(screen, "165", "80", "90");
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals("低压不可大于高压", HomeScreens.toast());

        // 139 and 201 sit just outside the 140 to 200 range named in the message, so both edges
        // are probed.
        bodyData(screen, "139", "120", "80");
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals("请填写正常身高(140~200)", HomeScreens.toast());
        bodyData(screen, "201", "120", "80");
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals("请填写正常身高(140~200)", HomeScreens.toast());
        // "." is not a number at all and gets the general message instead of the height message.
        bodyData(screen, ".", "120", "80");
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals("请填写正常数值", HomeScreens.toast());

        // Drains the queue so that any request a refused submit had sent would have finished
        // before the checks.
        Backend.idle();
        assertFalse(screen.isFinishing());
        JsonObject stored = HomeScreens.serverDto(phone);
        // Still 0 shows that none of the refused entries reached the stored record.
        assertEquals(0, stored.get("systolicPressure").getAsDouble(), 0);
        assertEquals(0, stored.get("height").getAsDouble(), 0);
    }

    @Test
    public void passedDueDateBringsTheBabyBornPromptOnHome() {
        // Clears the show_baby_born key in the SYSTEM preferences before the home tab reads it.
        SPUtils.getInstance("SYSTEM").remove("show_baby_born");
        // A due date three days past makes the home tab ask whether the baby is born.
        HomeScreens.userWithMode("13940000304", HomeTabTest.pregnantBody(LocalDate.now().minusDays(3)));
        MainActivity main = screens.main();
        // The prompt is added under the tag "tip" once the home data has loaded.
        Backend.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tip") != null);
        BabyBornDialog prompt = (BabyBornDialog) main.getSupportFragmentManager().findFragmentByTag("tip");
        // Drains the queue so the dialog view has its text set before it is read.
        Backend.idle();
        assertEquals("您的宝宝是否已出生？\n是否帮您切换到产后状态", text(prompt.getView(), R.id.tv_content));

        prompt.getView().findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BabyBornInitActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void babyOlderThan42DaysBringsTheUpgradePromptOnHome() {
        // A birthday 50 days back is past 42 days, which brings the upgrade prompt instead of the
        // birth prompt.
        HomeScreens.userWithMode("13940000303", "{\"babyBirthday\":\"" + LocalDate.now().minusDays(50)
                + "\",\"childGender\":1,\"childbirthMode\":0,\"fullMonthBirth\":1,\"childFeedType\":12401,\"status\":2}");
        MainActivity main = screens.main();
        Backend.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tip") != null);
        BabyBornDialog prompt = (BabyBornDialog) main.getSupportFragmentManager().findFragmentByTag("tip");
        Backend.idle();
        assertEquals("恭喜您成功升级\n帮您切换到正常体质状态", text(prompt.getView(), R.id.tv_content));

        prompt.getView().findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PreparePregnancyInitActivity.class.getName(), next.getComponent().getClassName());
        // The upgrade opens the init screen with mode 3.
        assertEquals(3, next.getIntExtra("mode", -1));
    }
}
