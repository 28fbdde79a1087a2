package com.talrivex.huasheng.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.ui.main.adapter.SocialChildAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J28: the social tab shows the server's tags and pages its posts. */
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
        Backend.waitFor(() -> tabs.getTabCount() == 6);
        assertEquals("推荐", tabText(tabs, 0));
        assertEquals("身材管理", tabText(tabs, 5));

        tabs.getTabAt(5).select();
        SocialChildAdapter adapter = Social.feed(main, 5);
        Backend.waitFor(() -> adapter.getData().size() > 0);
        assertEquals(20, adapter.getData().size());
        View first = Social.row(adapter.getRecyclerView(), 0);
        assertEquals("身材打卡第21天", Social.text(first, R.id.tv_content));
        assertEquals("用户0002", Social.text(first, R.id.tv_name));

        // The next page arrives when the user pulls up at the end of the list.
        pullUp((SmartRefreshLayout) adapter.getRecyclerView().getParent(), adapter.getRecyclerView());
        Backend.waitFor(() -> adapter.getData().size() > 20);
        assertEquals("身材打卡第1天", adapter.getData().get(20).getContent());
    }

    /** A finger dragged 400 px up over the list once it is scrolled to its end, then lifted. */
    private static void pullUp(SmartRefreshLayout srl, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Backend.idle();
        long t = SystemClock.uptimeMillis();
        float x = srl.getWidth() / 2f, y = srl.getHeight() * 0.8f;
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, y - 400, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String tabText(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_text)).getText().toString();
    }
}
