/*
 * A Robolectric test sets up one post by the user, with two replies and a like from another user.
 * It fetches the unread counts from the server and starts MyNotifyActivity with them as the Mine
 * tab would. It then visits the replies, likes and notifications pages, whose fragments are tagged
 * f0, f1 and f2. On each page it taps the first row and waits until the server's record for that
 * row has isNew 0. The reply badge must drop by one on the first tap of an unread row and stay put
 * on a second tap.
 */
package com.talrivex.huasheng.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.main.bean.MyNotifyNumBean;
import com.talrivex.huasheng.ui.mine.activity.MyNotifyActivity;
import com.talrivex.huasheng.ui.social.activity.SocialDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The replies, likes and notifications pages show the server's rows, and tapping a row marks
 * it read on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyNotifyTest {

    @Test
    public void listsShowServerRowsAndTappingMarksThemRead() {
        String me = Backend.logIn("13910000101");
        String other = Backend.start().tokenFor("13910000102");
        long post = MineFixtures.publish(me, "周末去爬山");
        // First reply, 山顶风大; commentAndLike adds the second reply, 注意防晒哦, and a like, so the reply
        // count is 2.
        MineFixtures.call(other, "ph-health-client/client/article/addArticleComment",
                "{\"articleId\":" + post + ",\"content\":\"山顶风大\"}");
        MineFixtures.commentAndLike(other, post, "注意防晒哦");
        // the counts as the Mine tab passes them
        MyNotifyNumBean counts = GsonUtils.fromJson(MineFixtures.call(me, "ph-health-client/client/article/getMyNotifyNum", null)
                .toString(), MyNotifyNumBean.class);
        // The activity reads the counts from the notify_num extra.
        MyNotifyActivity activity = Robolectric.buildActivity(MyNotifyActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), MyNotifyActivity.class).putExtra("notify_num", counts))
                .setup().get();
        TextView replyBadge = activity.findViewById(R.id.tv_repeat_count);
        assertEquals("2", replyBadge.getText().toString());

        // The first reply row shows the later comment, 注意防晒哦, with the post text under it.
        View reply = row(activity, "f0");
        assertEquals("注意防晒哦", ((TextView) reply.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("周末去爬山", ((TextView) reply.findViewById(R.id.tv_main)).getText().toString());
        reply.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SocialDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row opens the post it belongs to, passed by the id extra.
        assertEquals(post, detail.getLongExtra("id", 0));
        // The badge drops from 2 to 1 on the tap itself, before the server record is checked.
        assertEquals("1", replyBadge.getText().toString());
        // The server is marked read after the tap returns, so its record is polled.
        Backend.waitFor(() -> MineFixtures.find("comments", "content", "注意防晒哦").get("isNew").getAsInt() == 0);
        // a reply already read leaves the count alone
        reply.performClick();
        assertEquals("1", replyBadge.getText().toString());

        // Switches to the likes page, whose fragment is tagged f1.
        activity.findViewById(R.id.ll_like).performClick();
        View like = row(activity, "f1");
        assertEquals("赞了你的动态", ((TextView) like.findViewById(R.id.tv_content)).getText().toString());
        like.performClick();
        // The like record is found by targetId, the post id as a string.
        Backend.waitFor(() -> MineFixtures.find("favs", "targetId", String.valueOf(post)).get("isNew").getAsInt() == 0);

        activity.findViewById(R.id.ll_notify).performClick();
        View notice = row(activity, "f2");
        // The row's title is what finds its server record, which is checked as unread before the
        // tap.
        String title = ((TextView) notice.findViewById(R.id.tv_title)).getText().toString();
        String uid = MineFixtures.find("users", "phone", "13910000101").get("id").getAsString();
        assertEquals(1, notification(uid, title).get("isNew").getAsInt());
        notice.performClick();
        Backend.waitFor(() -> notification(uid, title).get("isNew").getAsInt() == 0);
    }

    /** The server's notification of user uid with that title. */
    private static JsonObject notification(String uid, String title) {
        // Scans every notification and returns the first that matches both the user id and the
        // title, or null when none matches.
        for (JsonElement e : Backend.start().query("notifications").getAsJsonArray()) {
            JsonObject n = e.getAsJsonObject();
            if (uid.equals(n.get("userId").getAsString()) && title.equals(n.get("title").getAsString())) {
                return n;
            }
        }
        return null;
    }

    /** The first row of the pager's page fragment tag once its list has loaded. */
    private static View row(MyNotifyActivity activity, String tag) {
        // Waits for the page fragment and its view, which exist only once the pager has created
        // that page.
        Backend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.rv_data);
        // Measures and lays out on every poll, since rows bound after the data arrives appear only
        // after a layout pass; a holder counts only when its view contains tv_time.
        Backend.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
            return holder != null && holder.itemView.findViewById(R.id.tv_time) != null;
        });
        // The holder is fetched again here because the lambda can only return a boolean.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
