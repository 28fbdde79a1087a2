/*
 * Drives the article detail screen and the social feed as a logged-in user, then checks both what
 * the screen shows and the fav and article rows the server holds. Posts and comments come from a
 * second phone through Social.post and Social.comment. Those helpers restore the saved token
 * afterwards, so the screens keep acting as ME. Clicks update the screen at once while server
 * writes finish later, so every server check polls with Backend.waitFor.
 */
package com.talrivex.huasheng.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.ui.main.adapter.SocialChildAdapter;
import com.talrivex.huasheng.ui.main.bean.SocialItemBean;
import com.talrivex.huasheng.ui.social.activity.SocialDetailActivity;
import com.talrivex.huasheng.ui.social.adapter.SocialRepeatAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Like and collect an article, like a comment; delete my article. */
@RunWith(RobolectricTestRunner.class)
public class SocialActionsTest {
    private static final String ME = "13990030001";

    private static SocialDetailActivity openDetail(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialDetailActivity.class).putExtra("id", id);
        SocialDetailActivity detail = Robolectric.buildActivity(SocialDetailActivity.class, intent).setup().get();
        // Waits until the article text is filled, so callers read the labels only after the detail
        // request has answered.
        Backend.waitFor(() -> !Social.text(detail, R.id.tv_content).isEmpty());
        return detail;
    }

    @Test
    public void likeAndCollectChangeTheServersCounts() {
        String me = Social.logIn(ME).getId();
        long article = Social.post("13990030002", "宝宝满月啦", "2");
        Social.comment("13990030002", article, "感谢大家");
        // Before any fav, the star and collection labels show words rather than counts.
        SocialDetailActivity detail = openDetail(article);
        assertEquals("点赞", Social.text(detail, R.id.tv_star));
        assertEquals("收藏", Social.text(detail, R.id.tv_collection));

        detail.findViewById(R.id.ll_star).performClick();
        detail.findViewById(R.id.ll_collection).performClick();
        RecyclerView rv = detail.findViewById(R.id.rv_repeat);
        Backend.waitFor(() -> ((SocialRepeatAdapter) rv.getAdapter()).getData().size() == 1);
        // Social.row must lay out row 0 before its star exists to click; the adapter holds only
        // the one comment made above.
        Social.row(rv, 0).findViewById(R.id.ll_star).performClick();
        long comment = ((SocialRepeatAdapter) rv.getAdapter()).getData().get(0).getId();
        // Per Social.fav, type 30 is the article like and 20 the collect; 50 is the fav that the
        // comment row's star records, keyed by the comment id.
        Backend.waitFor(() -> Social.favs(me, 30, article) == 1 && Social.favs(me, 20, article) == 1
                && Social.favs(me, 50, comment) == 1);

        // Opened again, the screen shows the server's counts.
        SocialDetailActivity again = openDetail(article);
        assertEquals("1", Social.text(again, R.id.tv_star));
        assertEquals("1", Social.text(again, R.id.tv_collection));
        RecyclerView rv2 = again.findViewById(R.id.rv_repeat);
        Backend.waitFor(() -> ((SocialRepeatAdapter) rv2.getAdapter()).getData().size() == 1);
        assertEquals("1", Social.text(Social.row(rv2, 0), R.id.tv_star_count));

        // A second tap takes the like back.
        again.findViewById(R.id.ll_star).performClick();
        // The label goes back to its word right after the tap, before the server's fav count drops
        // to 0, which is polled next.
        assertEquals("点赞", Social.text(again, R.id.tv_star));
        Backend.waitFor(() -> Social.favs(me, 30, article) == 0);
    }

    @Test
    public void deleteMyArticleFromTheFeed() {
        Social.logIn(ME);
        long article = Social.post(ME, "备孕日记：今天去做了孕前检查", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", 3)).setup().get();
        // Page 0 of the social tab lists newest first, so the article just posted is row 0.
        SocialChildAdapter feed = Social.feed(main, 0);
        Backend.waitFor(() -> !feed.getData().isEmpty());
        assertEquals(article, feed.getData().get(0).getId());

        Social.row(feed.getRecyclerView(), 0).findViewById(R.id.rl_more).performClick();
        // The more button shows a dialog tagged "dialog"; its delete then shows one tagged
        // "confirm".
        Social.clickInDialog(main, "dialog", R.id.tv_delete);
        Social.clickInDialog(main, "confirm", R.id.tv_confirm);
        assertEquals("删除成功", Social.toast());
        // The row leaves the adapter at once. The server keeps the article row and sets its status
        // to 0, which is why rows(...).get(0) still finds it.
        for (SocialItemBean bean : feed.getData()) {
            assertFalse(bean.getId() == article);
        }
        Backend.waitFor(() -> Social.rows("articles", "id", article).get(0).get("status").getAsInt() == 0);
    }
}
