/*
 * Robolectric tests drive the home tab of MainActivity for users whose mode body is set on the
 * backend through HomeScreens, then check the cards, the news tabs and the intents the tab starts.
 * Each test creates a user with its own phone number and opens MainActivity through the shared
 * HomeScreens field. Loading is asynchronous, so each test polls with Backend.waitFor until the
 * server-fed views are filled before it asserts. Clicks are checked by reading the next started
 * intent from the activity's shadow, and tearDown calls closeAll after every test.
 */
package com.talrivex.huasheng.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.widget.dialog.HomeChangeDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/**
 * The home tab of MainActivity against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * JUnit creates a fresh test instance for each test method, so each test gets its own
     * HomeScreens.
     */
    private final HomeScreens screens = new HomeScreens();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    /**
     * Builds the mode JSON for a pregnant user: status 1 with the given due date, which LocalDate
     * prints as yyyy-MM-dd; weight and height are fixed.
     */
    static String pregnantBody(LocalDate due) {
        return "{\"dueChildBirthDate\":\"" + due + "\",\"weight\":55.0,\"height\":165.0,\"status\":1}";
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void pregnantUserSeesModeNamePregnancyCardAndNewsTabs() {
        // 140 days before the due date; counting a 40-week (280-day) pregnancy back from it gives
        // 280 − 140 = 140 days, the 20 weeks 0 days asserted below.
        LocalDate due = LocalDate.now().plusDays(140);
        HomeScreens.userWithMode("13940000001", pregnantBody(due));
        MainActivity main = screens.main();
        View home = main.findViewById(R.id.home_frame);
        TabLayout tabs = home.findViewById(R.id.tab_information);
        // The card assertions that follow do not wait again, so this wait for the three news tabs
        // also covers the rest of the home data being bound.
        Backend.waitFor(() -> tabs.getTabCount() == 3);

        assertEquals("怀孕中", text(home, R.id.tv_mode_name));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_pregnancy).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_prepare).getVisibility());
        assertEquals("孕20周0天", text(home, R.id.tv_pregnancy_date));
        assertEquals("孕中期", text(home, R.id.tv_pregnancy_state));
        // The due date appears after the prefix in the same ISO form that pregnantBody sent.
        assertEquals("预产期:" + due, text(home, R.id.tv_ready_postpartum_date));
        String change = "宝宝能听到外界的声音了。\n腹部明显隆起，注意补钙。";
        assertEquals(change, text(home, R.id.tv_change));
        home.findViewById(R.id.tv_change).performClick();
        // Runs pending main-looper work so the dialog fragment is attached under tag change and
        // has a view.
        Backend.idle();
        HomeChangeDialog dialog = (HomeChangeDialog) main.getSupportFragmentManager().findFragmentByTag("change");
        assertEquals(change, text(dialog.getView(), R.id.tv_text));
        // Tabs 0 and 2 carry custom views with a tv_text label; tab 1 is not checked.
        assertEquals("孕期知识", text(tabs.getTabAt(0).getCustomView(), R.id.tv_text));
        assertEquals("产后恢复", text(tabs.getTabAt(2).getCustomView(), R.id.tv_text));
        // the plan is there: today's sport card says pregnancy needs no sport
        View aerobic = home.findViewById(R.id.hpv_you_yang);
        // The sport card's tip is polled on its own rather than assumed ready with the tabs.
        Backend.waitFor(() -> "孕期不推荐运动".equals(text(aerobic, R.id.tv_tip)));
        assertEquals("有氧运动", text(aerobic, R.id.tv_title));
    }

    @Test
    public void preparingUserOpensThePeriodCalendarFromHerCard() {
        // Status 0 with a last period 10 days ago, a 28-day cycle and a 5-day period puts the user
        // in the preparing mode, whose card holds the period calendar link.
        HomeScreens.userWithMode("13940000004", "{\"lastMensesDate\":\"" + LocalDate.now().minusDays(10) + "\",\"mensesCycle\":28,\"mensesDuration\":5,\"status\":0}");
        MainActivity main = screens.main();
        View home = main.findViewById(R.id.home_frame);
        // The prepare card turning visible is the sign that this mode has loaded.
        Backend.waitFor(() -> home.findViewById(R.id.ll_prepare).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_jingqirili).getVisibility());
        home.findViewById(R.id.tv_jingqirili).performClick();
        // The calendar link starts a page whose H5 path, as read by HomeScreens.h5, is
        // menstrualCalendar.
        assertEquals("menstrualCalendar", HomeScreens.h5(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void searchBoxAndToolsOpenTheirH5PagesInWebActivity() throws Exception {
        HomeScreens.userWithMode("13940000002", pregnantBody(LocalDate.now().plusDays(100)));
        MainActivity main = screens.main();
        View home = main.findViewById(R.id.home_frame);
        RecyclerView modules = home.findViewById(R.id.rv_module);
        // Waits until both server-fed parts are ready: the module list has bound position 2 and
        // the search switcher shows the keyword 叶酸.
        Backend.waitFor(() -> modules.findViewHolderForAdapterPosition(2) != null
                && "叶酸".equals(((TextView) ((TextSwitcher) home.findViewById(R.id.tsv_search)).getCurrentView()).getText().toString()));

        home.findViewById(R.id.tsv_search).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), search.getComponent().getClassName());
        // The keyword on display is carried into the search page as defaultKeyword.
        assertEquals("searchPage?defaultKeyword=叶酸", HomeScreens.h5(search));

        // Tool entries open fixed H5 paths; each getNextStartedActivity call takes the intent that
        // the click just before it started.
        home.findViewById(R.id.rl_qingxu).performClick();
        assertEquals("emotionManager?type=emotion", HomeScreens.h5(shadowOf(main).getNextStartedActivity()));
        home.findViewById(R.id.rl_baomu).performClick();
        assertEquals("nanny", HomeScreens.h5(shadowOf(main).getNextStartedActivity()));

        // module 2 from the server: 孕期体重, skipType 0, its page opens without the nav bar
        modules.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent module = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), module.getComponent().getClassName());
        // WebActivity gets its page settings as one JSON string in the params extra; showNav is
        // compared as the string "0".
        JSONObject params = new JSONObject(module.getStringExtra("params"));
        assertEquals("pregnancyWeight", params.getString("URL"));
        assertEquals("孕期体重", params.getString("titleText"));
        assertEquals("0", params.getString("showNav"));
    }

    @Test
    public void cardsWithoutPlanLeadNewUserToThePersonalPlanForm() {
        // a user without a mode has no plan yet on the stand-in (isCanOrder: havePlan 0, isNew 1)
        HomeScreens.userWithMode("13940000003", null);
        MainActivity main = screens.main();
        View food = main.findViewById(R.id.hpv_food);
        // Waits until the food card switches its bottom link to the customise prompt, which shows
        // the no-plan state has loaded.
        Backend.waitFor(() -> "去定制>".equals(text(food, R.id.tv_bottom)));
        assertEquals("还未生成此方案", text(food, R.id.tv_tip));

        // The prompt leads to the personal-information form page.
        food.findViewById(R.id.tv_bottom).performClick();
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("perfectInformation", HomeScreens.h5(form));
    }
}
