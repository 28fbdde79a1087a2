/*
 * Drives MainActivity's plan tab under Robolectric against the test backend. It checks what
 * today's plan shows on its sport, food and recovery pages, the empty state when no cycle data was
 * saved, the add-recovery dialog's hand-off to a web questionnaire, and the random choice of
 * special courses. Each test logs in a fresh phone with user, then opens the tab with planTab or
 * builds the screens directly. It waits on Backend.waitFor for the asynchronous loads before
 * asserting. texts flattens a view tree into its TextView strings, so rows can be checked without
 * knowing their layout.
 */
package com.talrivex.huasheng.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;

import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityPlanBinding;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.ui.main.adapter.ClassroomArticleAdapter;
import com.talrivex.huasheng.ui.main.adapter.SpecialClassAdapter;
import com.talrivex.huasheng.ui.main.bean.HomeDataBean;
import com.talrivex.huasheng.ui.main.bean.SpecialClassBean;
import com.talrivex.huasheng.ui.main.fragment.PlanFragment;
import com.talrivex.huasheng.ui.plan.activity.PlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.RequestBody;

/**
 * Today's plan in MainActivity's plan tab, adding a recovery programme from it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanTabTest {

    /** Logs phone in; with a mode saved (as the init screens do) the server gives the user a plan. */
    static void user(String phone, boolean withMode) {
        Backend.logIn(phone);
        if (withMode) {
            // The last period date is computed from today, so the saved cycle stays current
            // whenever the test runs; LocalDate.toString yields the ISO year-month-day form the
            // JSON needs.
            String body = "{\"lastMensesDate\":\"" + LocalDate.now().minusDays(10) + "\",\"mensesCycle\":28,\"mensesDuration\":5,\"status\":0}";
            // blockingFirst makes the save finish before cacheUser is called, so the cache is
            // written after the mode exists on the server.
            RetrofitClient.getInstance().getApi().saveIdentityInfo(RequestBody.Companion.create(body, Constant.TYPE_JSON)).blockingFirst();
        }
        // Runs in both branches, after any save.
        Backend.cacheUser();
    }

    /** MainActivity opened on the plan tab with the given plan page, as H5 goHomeTab(1, page) does. */
    static ActivityPlanBinding planTab(int page) {
        // Extra "type" picks the tab index and "page" the plan page; setup drives create, start
        // and resume, so the fragment's view exists when it is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("type", 1).putExtra("page", page)).setup().get();
        PlanFragment plan = (PlanFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_1");
        // Binds the fragment's existing view instead of inflating a new one, so the returned
        // binding reads the same views the fragment fills.
        return ActivityPlanBinding.bind(plan.requireView());
    }

    /**
     * Depth-first in child order; a TextView subclass such as a Button counts as text, and views
     * that are neither a TextView nor a group add nothing.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void withAPlanShowsSportNutritionAndRecovery() {
        user("13950000001", true);
        ActivityPlanBinding b = planTab(0);
        // The condition covers every source the later asserts read: sport rows, the three adapters
        // and the advised intake text; asserting earlier would race the loads.
        Backend.waitFor(() -> b.inSport.llSport.getChildCount() > 0 && b.rvSpecial.getAdapter() != null
                && b.rvArticleFood.getAdapter() != null && b.rvArticleRecovery.getAdapter() != null
                && b.inFood.tvAdviceIngestion.length() > 0);

        assertEquals(View.VISIBLE, b.layoutHasPlan.getVisibility());
        assertEquals(View.GONE, b.rlNoPlan.getVisibility());
        // sport: the day plan's aerobic and resistance entries, energy, and the special courses
        assertEquals(View.VISIBLE, b.inSport.getRoot().getVisibility());
        assertEquals("120", b.inSport.tvClockProcess.getText().toString());
        List<String> sport = texts(b.inSport.llSport);
        // The message argument prints the collected texts on failure; contains matches whole
        // TextView strings, so each label must match exactly.
        assertTrue(sport.toString(), sport.contains("户外慢跑") && sport.contains("弹力带训练") && sport.contains("推荐时长30分钟"));
        assertEquals(2, ((SpecialClassAdapter) b.rvSpecial.getAdapter()).getData().size());
        assertEquals("孕期舒缓瑜伽", ((SpecialClassAdapter) b.rvSpecial.getAdapter()).getData().get(0).getName());

        // Tab index 1 swaps the sport content for food, and index 2 below shows recovery.
        b.tabReal.selectTab(b.tabReal.getTabAt(1));
        assertEquals(View.VISIBLE, b.inFood.getRoot().getVisibility());
        assertEquals(View.GONE, b.inSport.getRoot().getVisibility());
        assertEquals("1900", b.inFood.tvAdviceIngestion.getText().toString());
        assertEquals("3", b.inFood.tvCompleteProcess.getText().toString());
        assertEquals("1800", b.inFood.tvClockProcess.getText().toString());
        assertEquals(3, b.inFood.mvMeal.getChildCount());
        List<HomeDataBean.ClassroomArticleBean> food = ((ClassroomArticleAdapter) b.rvArticleFood.getAdapter()).getData();
        assertEquals(2, food.size());
        // Either title may come first, since the test does not fix the article order.
        assertTrue(food.get(0).getTitle().equals("每天吃多少蛋白质") || food.get(0).getTitle().equals("补铁食物清单"));

        b.tabReal.selectTab(b.tabReal.getTabAt(2));
        assertEquals(View.VISIBLE, b.inRecovery.getRoot().getVisibility());
        assertEquals("康复课堂", b.tvClassTitle.getText().toString());
        List<String> recovery = texts(b.inRecovery.llRecovery);
        // The negated check makes sure the recovery rows are not the sport entries shown on the
        // first page.
        assertTrue(recovery.toString(), recovery.contains("颈椎放松") && recovery.contains("腰背康复") && !recovery.contains("户外慢跑"));
        List<HomeDataBean.ClassroomArticleBean> articles = ((ClassroomArticleAdapter) b.rvArticleRecovery.getAdapter()).getData();
        assertEquals(2, articles.size());
        assertTrue(articles.get(0).getTitle().equals("盆底肌训练方法") || articles.get(0).getTitle().equals("腹直肌分离自测"));
    }

    @Test
    public void withoutAPlanShowsTheNoPlanState() {
        // false skips the saved cycle data, so the server has no plan for this user.
        user("13950000002", false);
        ActivityPlanBinding b = planTab(0);
        Backend.waitFor(() -> b.rlNoPlan.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, b.layoutHasPlan.getVisibility());
        assertEquals(View.VISIBLE, b.rlTomorrowNoPlan.getVisibility());
        assertEquals(View.GONE, b.tvTomorrowHasPlan.getVisibility());
        assertEquals(View.VISIBLE, b.tvStartCustom.getVisibility());
        // With no plan, no sport rows are added at all.
        assertEquals(0, b.inSport.llSport.getChildCount());
    }

    @Test
    public void addRecoveryOpensTheChosenQuestionnaire() {
        user("13950000003", true);
        // Page 2 opens the tab straight on recovery, with no tab tap needed.
        ActivityPlanBinding b = planTab(2);
        Backend.waitFor(() -> b.inRecovery.llRecovery.getChildCount() > 0);
        assertEquals(View.VISIBLE, b.inRecovery.getRoot().getVisibility());

        b.inRecovery.tvAdd.performClick();
        // Lets the click's dialog attach before it is looked up by the tag "add_recovery".
        Backend.idle();
        // The binding's root was inflated within MainActivity, so its context is that activity.
        MainActivity main = (MainActivity) b.getRoot().getContext();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("add_recovery");
        View view = dialog.requireView();
        // Two taps on the right arrow step the type choice forward twice from its starting entry;
        // the next assert pins where that lands.
        view.findViewById(R.id.rl_right_type).performClick();
        view.findViewById(R.id.rl_right_type).performClick();
        assertEquals("腰部康复", ((TextView) view.findViewById(R.id.tv_name_type)).getText().toString());
        view.findViewById(R.id.tv_confirm).performClick();

        // Pops the intent Robolectric recorded when confirm started the next screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        String params = next.getStringExtra("params");
        // Both the guide name and the questionnaire id for the chosen type must reach the web page
        // through the "params" extra.
        assertTrue(params, params.contains("recoveryQsnGuide") && params.contains("qsnId=12813"));
    }

    /**
     * Builds count beans with ids 1 to count through Gson, leaving the other fields at their
     * defaults; a count of 0 gives an empty list.
     */
    private static List<SpecialClassBean> courses(int count) {
        List<SpecialClassBean> list = new ArrayList<>();
        for (int id = 1; id <= count; id++) {
            list.add(GsonUtils.fromJson("{\"id\":" + id + "}", SpecialClassBean.class));
        }
        return list;
    }

    /**
     * Adds every id the list's adapter now holds; the adapter must be a SpecialClassAdapter.
     */
    private static void shown(RecyclerView list, Set<Integer> ids) {
        ((SpecialClassAdapter) list.getAdapter()).getData().forEach(c -> ids.add(c.getId()));
    }

    /** Of more than three special courses three are shown, picked at random: the last one too. */
    @Test
    public void anyOfMoreThanThreeSpecialCoursesCanBeShown() {
        user("13950000011", true);
        // No "page" extra is given here, since only the special course list is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("type", 1)).setup().get();
        PlanFragment fragment = (PlanFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_1");
        // A separate PlanActivity whose getSpecialSuccess is fed the same lists, so both screens'
        // choice is checked.
        PlanActivity screen = Robolectric.buildActivity(PlanActivity.class, new Intent().putExtra("type", "10")).setup().get();
        Set<Integer> onTab = new HashSet<>();
        Set<Integer> onScreen = new HashSet<>();
        // With a uniform pick of three from four, a given course is left out of a round with
        // chance 1/4, so it stays unseen through all 30 rounds with chance (1/4)^30, about 9e-19.
        for (int i = 0; i < 30; i++) {
            // Calls the success callback directly with a fresh list of four, bypassing the
            // network.
            fragment.getSpecialSuccess(courses(4));
            RecyclerView tabList = fragment.requireView().findViewById(R.id.rv_special);
            // Only the tab's count is asserted; the screen's ids are only collected.
            assertEquals(3, ((SpecialClassAdapter) tabList.getAdapter()).getData().size());
            shown(tabList, onTab);
            screen.getSpecialSuccess(courses(4));
            shown(screen.findViewById(R.id.rv_special), onScreen);
        }
        // All four ids, the last one too, must have been shown at least once on each screen.
        assertEquals(Set.of(1, 2, 3, 4), onTab);
        assertEquals(Set.of(1, 2, 3, 4), onScreen);
    }
}
