/*
 * Robolectric tests of the order screens against a stub server that setUp starts before each test.
 * They cover the order list's paging and status tabs, paying a listed order, the order detail and
 * the wallet's consumption list. Each test logs in a distinct phone through Session, creates
 * orders by calling the API directly with buyVips, and marks chosen orders paid on the server.
 * Only then does it build the screen, so the screen's first load already sees that data. Screens
 * reached by a click are built from the Intent Robolectric recorded, so they get the extras the
 * app put on it.
 */
package com.talrivex.huasheng.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.mine.activity.ConsumptionActivity;
import com.talrivex.huasheng.ui.mine.activity.OrderDetailActivity;
import com.talrivex.huasheng.ui.mine.activity.OrderListActivity;
import com.talrivex.huasheng.ui.mine.activity.WalletActivity;
import com.talrivex.huasheng.ui.mine.adapter.ConsumptionAdapter;
import com.talrivex.huasheng.ui.mine.adapter.OrderListAdapter;
import com.talrivex.huasheng.ui.mine.bean.OrderItemBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** My orders and an order's detail, consumption details; opened from the mine tab without extras. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class OrderTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Assigned in setUp; tests use it to turn an order paid on the server without going through
     * the app.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /**
     * Creates count month-card orders for the logged-in user through the real Retrofit API,
     * blocking on each call, and returns their ids in creation order; the new orders are unpaid,
     * and a count of 0 gives an empty list.
     */
    private List<String> buyVips(int count) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ids.add(RetrofitClient.getInstance().getApi().buyVip("v1").blockingFirst().getData().getOrderId());
        }
        return ids;
    }

    /**
     * 21 orders fill a first page of 20 plus one more, which exercises paging; only the first is
     * paid, so the pending tab holds 20 orders and the paid tab holds 1.
     */
    @Test
    public void orderListPagesFiltersByTabAndOpensAPaidOrder() {
        Session.logIn("13980000201");
        List<String> ids = buyVips(21);
        server.markOrderPaid(ids.get(0));
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class, new Intent(context, OrderListActivity.class)).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_order);
        OrderListAdapter adapter = (OrderListAdapter) rv.getAdapter();
        Backend.waitFor(() -> adapter.getData().size() == 20);

        SmartRefreshLayout srl = activity.findViewById(R.id.srl_order);
        Session.loadMore(srl);
        Backend.waitFor(() -> adapter.getData().size() == 21);
        // A third page request finds nothing left, which the screen reports in a toast instead of
        // adding rows.
        Session.loadMore(srl);
        assertEquals("暂无更多订单", Session.toast());

        TabLayout tabs = activity.findViewById(R.id.tab_kind);
        // Tab 1 lists only pending orders: 21 created minus 1 paid leaves 20, each with status 1.
        tabs.getTabAt(1).select();
        Backend.waitFor(() -> adapter.getData().size() == 20);
        for (OrderItemBean order : adapter.getData()) {
            assertEquals(1, order.getStatus());
        }
        // Tab 3 lists paid orders, here only the first one created.
        tabs.getTabAt(3).select();
        Backend.waitFor(() -> adapter.getData().size() == 1);
        assertEquals(ids.get(0), adapter.getData().get(0).getOrderId());
        // Session.row lays the list out at full-screen size so that the view holder for position 0
        // exists.
        View paid = Session.row(rv, 0);
        assertEquals("支付成功", ((TextView) paid.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("月卡会员", ((TextView) paid.findViewById(R.id.tv_title)).getText().toString());
        // the row's view showed a pending order's countdown before; that countdown's end leaves it paid
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertEquals("支付成功", ((TextView) paid.findViewById(R.id.tv_state)).getText().toString());

        // The detail screen is reached through a started Intent; building OrderDetailActivity from
        // it keeps whatever extras identify the order.
        paid.findViewById(R.id.tv_to_detail).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        assertEquals("交易成功", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(ids.get(0), ((TextView) detail.findViewById(R.id.tv_order_id)).getText().toString());
        assertEquals("有效期30天", ((TextView) detail.findViewById(R.id.tv_iden)).getText().toString());
    }

    /**
     * Paying from the all tab must turn the row's status to 2 and leave the pending tab empty.
     */
    @Test
    public void anOrderPaidFromTheListLeavesThePendingTab() {
        Session.logIn("13980000203");
        String id = buyVips(1).get(0);
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class, new Intent(context, OrderListActivity.class)).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_order);
        OrderListAdapter adapter = (OrderListAdapter) rv.getAdapter();
        TabLayout tabs = activity.findViewById(R.id.tab_kind);
        tabs.getTabAt(1).select();
        Backend.waitFor(() -> adapter.getData().size() == 1);
        tabs.getTabAt(0).select();
        Backend.waitFor(() -> adapter.getData().size() == 1);

        // On an unpaid row the same button opens the payType dialog rather than the detail screen.
        Session.row(rv, 0).findViewById(R.id.tv_to_detail).performClick();
        Backend.waitFor(() -> Session.dialog(activity, "payType") != null);
        // The order is marked paid on the server before the WeChat result arrives, so whatever the
        // app fetches in response already finds it paid.
        server.markOrderPaid(id);
        Session.weChatPaid();
        Backend.waitFor(() -> adapter.getData().size() == 1 && adapter.getData().get(0).getStatus() == 2);
        tabs.getTabAt(1).select();
        // Checked without a wait, so the pending tab must show no rows as soon as it is selected.
        assertEquals(0, adapter.getData().size());
    }

    /**
     * Of two orders only the second is paid, and the consumption list must show that one alone.
     */
    @Test
    public void consumptionListsPaidOrdersFromTheWallet() {
        Session.logIn("13980000202");
        List<String> ids = buyVips(2);
        server.markOrderPaid(ids.get(1));
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, new Intent(context, WalletActivity.class)).setup().get();
        // The consumption link is the right-hand text of the title bar inside the wallet's
        // fl_main.
        TextView consumption = wallet.findViewById(R.id.fl_main).findViewById(R.id.rl_title).findViewById(R.id.tv_right);
        assertEquals(View.VISIBLE, consumption.getVisibility());
        assertEquals("消费明细", consumption.getText().toString());
        consumption.performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        ConsumptionActivity activity = Robolectric.buildActivity(ConsumptionActivity.class, next).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rl_data);
        ConsumptionAdapter adapter = (ConsumptionAdapter) rv.getAdapter();
        Backend.waitFor(() -> adapter.getData().size() == 1);
        assertEquals(ids.get(1), adapter.getData().get(0).getOrderId());
        View row = Session.row(rv, 0);
        // A prefix check: the month card costs 29.90, so the row's amount starts with -29.9
        // whatever digits follow.
        assertTrue(((TextView) row.findViewById(R.id.tv_money)).getText().toString().startsWith("-29.9"));
    }
}
