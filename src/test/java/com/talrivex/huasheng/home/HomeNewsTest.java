/*
 * Each HomeNewsFragment sits in MainActivity under the tag "f" plus its position and fills its
 * list from Backend; the home SmartRefreshLayout's load-more asks that tab for its next page.
 * Answers counts answered pages through EventBus and is registered only after the first page has
 * arrived, so the initial load is not counted. setUp gives each test a new bus through
 * Backend.newEventBus. pageIndex reads the fragment's private counter by reflection to show that
 * it stays at 2 after a page with no items.
 */
package com.talrivex.huasheng.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.event.HomeNewsEvent;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.home.activity.VideoPlayActivity;
import com.talrivex.huasheng.ui.home.adapter.HomeNewsAdapter;
import com.talrivex.huasheng.ui.home.bean.HomeNewsBean;
import com.talrivex.huasheng.ui.home.fragment.HomeNewsFragment;
import com.talrivex.huasheng.ui.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/**
 * The news tabs under the home dashboard, paged by the home load-more, and opening an item.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest {
    private final HomeScreens screens = new HomeScreens();
    /**
     * Only the load-more test registers this subscriber.
     */
    private final Answers answers = new Answers();

    @Before
    public void setUp() {
        // Runs before any screen subscribes, so each test starts on its own bus.
        Backend.newEventBus();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(answers);
        screens.closeAll();
    }

    /** Counts the news pages answered (HomeNewsFragment posts a type 1 event for each). */
    public static class Answers {
        /**
         * Polled by the settle condition; it grows by one for each type 1 event.
         */
        volatile int pages;

        @Subscribe
        public void onPage(HomeNewsEvent event) {
            // Events of other types are ignored, so only answered pages are counted.
            if (event.getType() == 1) {
                pages++;
            }
        }
    }

    private static HomeNewsFragment newsPage(MainActivity main, int position) {
        // The first tab is "f0"; the result is null until that page has been created.
        return (HomeNewsFragment) main.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private static int pageIndex(HomeNewsFragment page) throws Exception {
        // pageIndex is private, so it is read through reflection; renaming the field breaks this
        // test.
        java.lang.reflect.Field f = HomeNewsFragment.class.getDeclaredField("pageIndex");
        f.setAccessible(true);
        return f.getInt(page);
    }

    @Test
    public void loadMoreAsksForPageTwoThenStepsBackOnAnEmptyPage() throws Exception {
        HomeScreens.userWithMode("13940000101", HomeTabTest.pregnantBody(LocalDate.now().plusDays(100)));
        MainActivity main = screens.main();
        Backend.waitFor(() -> newsPage(main, 0) != null && newsPage(main, 0).getView() != null);
        RecyclerView list = newsPage(main, 0).getView().findViewById(R.id.rv_data);
        HomeNewsAdapter adapter = (HomeNewsAdapter) list.getAdapter();
        // The first page holds six items.
        Backend.waitFor(() -> adapter.getData().size() == 6);
        // Registered only now, so the counts below cover the load-more answers alone.
        EventBus.getDefault().register(answers);

        SmartRefreshLayout refresh = main.findViewById(R.id.srl_data);
        refresh.autoLoadMore();
        // settle advances the clock so the load-more animation ends and the layout returns to
        // RefreshState.None.
        HomeScreens.settle(() -> answers.pages == 1 && refresh.getState() == RefreshState.None);
        // Page two adds one item, which lands at index 6.
        assertEquals(7, adapter.getData().size());
        assertEquals("孕期皮肤瘙痒怎么办", adapter.getData().get(6).getTitle());
        assertEquals(2, pageIndex(newsPage(main, 0)));

        // This third page comes back empty: the list stays at 7 items and pageIndex stays at 2,
        // not 3.
        refresh.autoLoadMore();
        HomeScreens.settle(() -> answers.pages == 2 && refresh.getState() == RefreshState.None);
        assertEquals(7, adapter.getData().size());
        assertEquals(2, pageIndex(newsPage(main, 0)));
    }

    @Test
    public void videoItemOpensThePlayerWithThatItemAndArticleItsRichTextPage() {
        HomeScreens.userWithMode("13940000102", HomeTabTest.pregnantBody(LocalDate.now().plusDays(100)));
        MainActivity main = screens.main();
        Backend.waitFor(() -> newsPage(main, 0) != null && newsPage(main, 0).getView() != null);
        RecyclerView list = newsPage(main, 0).getView().findViewById(R.id.rv_data);
        // Rows are bound asynchronously, so the test waits until row 1 exists.
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        View video = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("孕妇瑜伽入门（视频）", ((TextView) video.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_play).getVisibility());

        // Row 0 is the article; it opens WebActivity, and h5 joins the intent's URL and params
        // into the route checked below.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("informationRichText?id=1", HomeScreens.h5(article));

        video.performClick();
        // follow opens the player with the same intent the list sent.
        VideoPlayActivity player = screens.follow(main, VideoPlayActivity.class);
        // The whole item travels as the Serializable "data" extra, so the id, video address and
        // text below come from row 1.
        HomeNewsBean item = (HomeNewsBean) player.getIntent().getSerializableExtra("data");
        assertEquals(2, item.getId());
        assertEquals("https://cdn.example/video/yoga.mp4", item.getVideoUrl());
        assertEquals("跟着老师做10分钟舒缓瑜伽，缓解腰背酸痛。",
                ((TextView) player.findViewById(R.id.tv_content)).getText().toString());
    }
}
