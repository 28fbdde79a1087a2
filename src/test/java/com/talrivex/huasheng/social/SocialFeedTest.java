/*
 * Seeds 21 posts under tag 3 from a second phone, opens the main screen on its social tab, and
 * checks the tag tabs and the paging of the last tab's feed. Swipes come from Finger.drag, so
 * refresh and load-more are driven by touch rather than by calling the adapter.
 */
package com.talrivex.huasheng.social;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.Finger;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.ui.main.adapter.SocialChildAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The social tab shows the server's tags and pages its posts. */
@RunWith(RobolectricTestRunner.class)
public class SocialFeedTest {

    @Test
    public void socialTabShowsTagsAndPagesPosts() {
        for (int i = 1; i <= 21; i++) {
            Social.post("13990010002", "身材打卡第" + i + "天", "3");
        }
        Social.logIn("13990010001");
        // As WebActivity.goHomeTab("3") opens it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", 3)).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_type);
        // Tab labels come from the server, so the test waits for all six tabs before reading them.
        Backend.waitFor(() -> tabs.getTabCount() == 6);
        assertEquals("推荐", tabText(tabs, 0));
        assertEquals("身材管理", tabText(tabs, 5));

        tabs.getTabAt(5).select();
        // Selecting the tab lets the pager create page 5, which Social.feed waits for under the
        // tag "f5".
        SocialChildAdapter adapter = Social.feed(main, 5);
        Backend.waitFor(() -> adapter.getData().size() > 0);
        // With 21 posts and a first page of 20 listed newest first, row 0 is day 21 and day 1 is
        // left for page 2.
        assertEquals(20, adapter.getData().size());
        RecyclerView list = adapter.getRecyclerView();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("身材打卡第21天", Social.text(first, R.id.tv_content));
        assertEquals("用户0002", Social.text(first, R.id.tv_name));

        // A finger pulls the list down: page 1 comes again with the newest post on top.
        Social.post("13990010002", "身材打卡第22天", "3");
        Finger.drag(list, 0, 300);
        Backend.waitFor(() -> !adapter.getData().isEmpty() && "身材打卡第22天".equals(adapter.getData().get(0).getContent()));
        // After the refresh there are 22 posts, and page 1 again holds 20 of them: days 22 down to
        // 3.
        assertEquals(20, adapter.getData().size());

        // The finger scrolls the same list to its end and pulls on up: the next page arrives.
        while (list.canScrollVertically(1)) {
            Finger.drag(list, 0, -300);
        }
        Finger.drag(list, 0, -300);
        Backend.waitFor(() -> adapter.getData().size() > 20);
        // Index 20 is the first row of page 2; since page 1 holds days 22 down to 3, that row is
        // day 2.
        assertEquals("身材打卡第2天", adapter.getData().get(20).getContent());
    }

    private static String tabText(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_text)).getText().toString();
    }
}
