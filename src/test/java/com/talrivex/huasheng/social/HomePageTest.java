/*
 * Tests another user's home page, the signed-in user's own page, the follows and fans lists, and
 * the blacklist. openHome builds OtherHomePageActivity with the user id and waits for the name.
 * data reads the list behind a RecyclerView's BaseQuickAdapter, and next taps an entry and builds
 * the screen it started. Social.favs counts relation rows by type: the count with 40 tracks the
 * follow button and the one with 60 the blacklist entry. Other users log in first and the viewer
 * last, so the viewer's session is the one the screens use.
 */
package com.talrivex.huasheng.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.main.bean.SocialItemBean;
import com.talrivex.huasheng.ui.social.activity.BlackActivity;
import com.talrivex.huasheng.ui.social.activity.FansActivity;
import com.talrivex.huasheng.ui.social.activity.OtherHomePageActivity;
import com.talrivex.huasheng.ui.social.bean.FansBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A user's home page; follows and fans; my blacklist. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /** As an avatar tap opens it: extra "id" the user id. */
    private static OtherHomePageActivity openHome(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherHomePageActivity.class).putExtra("id", userId);
        OtherHomePageActivity home = Robolectric.buildActivity(OtherHomePageActivity.class, intent).setup().get();
        Backend.waitFor(() -> !Social.text(home, R.id.tv_name).isEmpty());
        return home;
    }

    /**
     * The cast is unchecked; callers choose T through an explicit witness such as
     * HomePageTest.<SocialItemBean>data.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> data(android.app.Activity activity, int rv) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) activity.findViewById(rv)).getAdapter()).getData();
    }

    /** Follows the entry's click to the screen it starts. */
    private static <A extends android.app.Activity> A next(android.app.Activity from, int entry, Class<A> type) {
        from.findViewById(entry).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void followUnfollowAndBlacklistOnAnotherUsersPage() {
        // The other user logs in and posts first; logging in as me afterwards makes me the viewer.
        String other = Social.logIn("13990050002").getId();
        Social.post("13990050002", "第一次发圈子", "1");
        String me = Social.logIn("13990050001").getId();
        OtherHomePageActivity home = openHome(other);
        // Shown names are expected as "用户" plus the phone's last four digits, so phone ...0002
        // gives 用户0002.
        assertEquals("用户0002", Social.text(home, R.id.tv_name));
        assertEquals("+关注", Social.text(home, R.id.tv_follow_state));
        Backend.waitFor(() -> HomePageTest.<SocialItemBean>data(home, R.id.rv_social).size() == 1);
        assertEquals("第一次发圈子", HomePageTest.<SocialItemBean>data(home, R.id.rv_social).get(0).getContent());

        home.findViewById(R.id.tv_follow_state).performClick();
        Backend.waitFor(() -> Social.text(home, R.id.tv_follow_state).equals("已关注"));
        // Following adds one fan to the other user and one follow row from me.
        assertEquals("1", Social.text(home, R.id.tv_fans_count));
        assertEquals(1, Social.favs(me, 40, other));

        home.findViewById(R.id.tv_follow_state).performClick();
        // Unfollowing needs confirming in the "tip" dialog before the row is removed.
        Social.clickInDialog(home, "tip", R.id.tv_confirm);
        Backend.waitFor(() -> Social.text(home, R.id.tv_follow_state).equals("+关注"));
        assertEquals("0", Social.text(home, R.id.tv_fans_count));
        assertEquals(0, Social.favs(me, 40, other));

        home.findViewById(R.id.iv_more).performClick();
        // Blacklisting from the "more" dialog hides the intro and posts and turns the button into
        // the removal action.
        Social.clickInDialog(home, "more", R.id.tv_black);
        Backend.waitFor(() -> Social.text(home, R.id.tv_follow_state).equals("移出黑名单"));
        assertEquals("看不到简介了哦～", Social.text(home, R.id.tv_des));
        assertTrue(HomePageTest.<SocialItemBean>data(home, R.id.rv_social).isEmpty());
        assertEquals(1, Social.favs(me, 60, other));

        // Tapping the button again lifts the block, restoring "+关注" and deleting the blacklist
        // row.
        home.findViewById(R.id.tv_follow_state).performClick();
        Backend.waitFor(() -> Social.text(home, R.id.tv_follow_state).equals("+关注"));
        assertEquals(0, Social.favs(me, 60, other));
    }

    @Test
    public void myPageShowsCollectionsFollowsAndFans() {
        String followed = Social.logIn("13990050004").getId();
        String me = Social.logIn("13990050003").getId();
        Social.fav("13990050005", me, 40, 1);
        Social.fav("13990050003", followed, 40, 1);
        // Type 20 with target 1002 is what the second tab later lists.
        Social.fav("13990050003", 1002, 20, 1);
        OtherHomePageActivity home = openHome(me);
        assertEquals("编辑资料", Social.text(home, R.id.tv_follow_state));
        assertEquals("1", Social.text(home, R.id.tv_fans_count));
        assertEquals("1", Social.text(home, R.id.tv_follow_count));
        // The new-fan marker shows because the fans list has not been opened yet.
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_new_fans).getVisibility());

        TabLayout tabs = home.findViewById(R.id.tab_type);
        tabs.getTabAt(1).select();
        Backend.waitFor(() -> HomePageTest.<SocialItemBean>data(home, R.id.rv_social).size() == 1);
        assertEquals(1002, HomePageTest.<SocialItemBean>data(home, R.id.rv_social).get(0).getId());

        FansActivity follows = next(home, R.id.ll_follow, FansActivity.class);
        Backend.waitFor(() -> HomePageTest.<FansBean>data(follows, R.id.rv_data).size() == 1);
        View row = Social.row(follows.findViewById(R.id.rv_data), 0);
        assertEquals("用户0004", Social.text(row, R.id.tv_name));
        assertEquals("已关注", Social.text(row, R.id.tv_state));

        FansActivity fans;
        // the follows tab is chosen before the fans list has answered: only the follows list shows there
        synchronized (Backend.start()) {
            fans = next(home, R.id.ll_fans, FansActivity.class);
            ((TabLayout) fans.findViewById(R.id.tab_type)).getTabAt(0).select();
        }
        Backend.waitFor(() -> !HomePageTest.<FansBean>data(fans, R.id.rv_data).isEmpty());
        // Gives a late fans answer time to arrive, so the size check below would catch it
        // replacing the follows list.
        Backend.runFor(500);
        assertEquals(1, HomePageTest.<FansBean>data(fans, R.id.rv_data).size());
        assertEquals("用户0004", Social.text(Social.row(fans.findViewById(R.id.rv_data), 0), R.id.tv_name));
        ((TabLayout) fans.findViewById(R.id.tab_type)).getTabAt(1).select();
        Backend.waitFor(() -> HomePageTest.<FansBean>data(fans, R.id.rv_data).size() == 1);
        row = Social.row(fans.findViewById(R.id.rv_data), 0);
        assertEquals("用户0005", Social.text(row, R.id.tv_name));
        // The fan's row is still marked new before the fans tab marks it seen.
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_new).getVisibility());
        // Opening the fans tab marks them seen; following back from the row.
        row.findViewById(R.id.tv_state).performClick();
        String fan = HomePageTest.<FansBean>data(fans, R.id.rv_data).get(0).getUserId();
        // Both effects are awaited together: my follow-back row and the fan's row toward me no
        // longer marked new.
        Backend.waitFor(() -> Social.favs(me, 40, fan) == 1
                && Social.rows("favs", "targetId", me).get(0).get("isNew").getAsInt() == 0);
    }

    @Test
    public void emptyFollowsOfferRecommendedUsersToFollowAll() {
        String me = Social.logIn("13990050006").getId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FansActivity.class).putExtra("type", 0);
        FansActivity follows = Robolectric.buildActivity(FansActivity.class, intent).setup().get();
        // With no follows, the screen offers recommended users in a "tip" dialog.
        Backend.waitFor(() -> follows.getSupportFragmentManager().findFragmentByTag("tip") != null);
        Social.clickInDialog(follows, "tip", R.id.tv_follow_all);
        Backend.waitFor(() -> !HomePageTest.<FansBean>data(follows, R.id.rv_data).isEmpty());
        // Every recommended user listed must now have a follow row from me.
        for (FansBean bean : HomePageTest.<FansBean>data(follows, R.id.rv_data)) {
            assertEquals(1, Social.favs(me, 40, bean.getUserId()));
        }
    }

    @Test
    public void myBlacklistShowsAndUnblocks() {
        String blocked = Social.logIn("13990050008").getId();
        String me = Social.logIn("13990050007").getId();
        // The block is stored directly as a relation row of type 60.
        Social.fav("13990050007", blocked, 60, 1);
        OtherHomePageActivity home = openHome(me);
        Backend.waitFor(() -> Social.text(home, R.id.tv_black_count).equals("1"));

        BlackActivity black = next(home, R.id.ll_black, BlackActivity.class);
        Backend.waitFor(() -> HomePageTest.<FansBean>data(black, R.id.rv_black).size() == 1);
        View row = Social.row(black.findViewById(R.id.rv_black), 0);
        assertEquals("用户0008", Social.text(row, R.id.tv_name));
        row.findViewById(R.id.tv_remove).performClick();
        // The row leaves the list at once, while the server deletion is awaited separately.
        assertTrue(HomePageTest.<FansBean>data(black, R.id.rv_black).isEmpty());
        Backend.waitFor(() -> Social.favs(me, 60, blocked) == 0);
    }
}
