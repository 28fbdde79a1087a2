/*
 * Robolectric tests of the wallet and withdrawal screens against a stub server. They cover the
 * balance shown on open, the checks the withdraw screen makes before sending, and a full
 * withdrawal to a WeChat account. Screens are reached as a user would reach them: a click starts
 * an Intent, which is then built into the next activity. A WeChat bind is simulated by delivering
 * an auth response to WXEntryActivity. Results are checked on screen and also in the server's own
 * tables through withdrawals().
 */
package com.talrivex.huasheng.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.mine.activity.WalletActivity;
import com.talrivex.huasheng.ui.mine.activity.WithdrawActivity;
import com.talrivex.huasheng.ui.mine.activity.WithdrawListActivity;
import com.talrivex.huasheng.ui.mine.adapter.WithdrawAdapter;
import com.talrivex.huasheng.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Wallet balance, withdrawal with a WeChat account bound through WXEntryActivity, withdrawal records. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class WalletTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /** The screen's own views: the content below BaseActivity's title bar. */
    private static View content(Activity activity) {
        return activity.findViewById(R.id.fl_main);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Mine tab → wallet (no extras) → 提现. */
    private WithdrawActivity openWithdraw(WalletActivity wallet) {
        content(wallet).findViewById(R.id.ll_withdraw).performClick();
        // Builds the activity from the Intent the click started, so it gets the extras the wallet
        // put on it.
        return Robolectric.buildActivity(WithdrawActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
    }

    private WalletActivity openWallet(String phone) {
        Session.logIn(phone);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, new Intent(context, WalletActivity.class)).setup().get();
        // The balance text is empty until the server's answer fills it, and waiting for it keeps
        // the balance assertions from reading an unloaded screen.
        Backend.waitFor(() -> !text(content(wallet), R.id.tv_balance).isEmpty());
        return wallet;
    }

    /**
     * Counts the withdrawals the server holds for phone's user. It looks up the user's id in the
     * users table, where the last match wins, then counts rows whose userId equals that id; a
     * missing withdrawals table counts as zero.
     */
    private long withdrawals(String phone) {
        String uid = null;
        for (JsonElement u : server.query("users").getAsJsonArray()) {
            if (phone.equals(u.getAsJsonObject().get("phone").getAsString())) {
                uid = u.getAsJsonObject().get("id").getAsString();
            }
        }
        long n = 0;
        JsonElement all = server.query("withdrawals");
        for (JsonElement w : all == null ? new com.google.gson.JsonArray() : all.getAsJsonArray()) {
            n += uid.equals(w.getAsJsonObject().get("userId").getAsString()) ? 1 : 0;
        }
        return n;
    }

    private static void bindWeChat(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        // The auth code and the BIND_ACCOUNT transaction are what WXEntryActivity receives; the
        // tests then expect the withdraw screen to show the bound WeChat user.
        resp.transaction = "BIND_ACCOUNT";
        Robolectric.buildActivity(WXEntryActivity.class, Session.fromWeChat(WXEntryActivity.class, resp)).setup();
    }

    /**
     * 13900000002 is a seeded user holding 100.00, while a phone seen for the first time starts at
     * 0.00.
     */
    @Test
    public void walletShowsTheServersBalanceAndANewUserStartsAtZero() {
        WalletActivity seeded = openWallet("13900000002");
        assertEquals("100.00", text(content(seeded), R.id.tv_balance));
        WalletActivity fresh = openWallet("13980000301");
        assertEquals("0.00", text(content(fresh), R.id.tv_balance));
    }

    @Test
    public void withdrawalChecksMethodAndAmountBeforeSending() {
        WalletActivity wallet = openWallet("13980000302");
        WithdrawActivity withdraw = openWithdraw(wallet);
        View screen = content(withdraw);
        // With no withdrawal method chosen, the first check fires before the amount is looked at.
        screen.findViewById(R.id.tv_with_draw).performClick();
        assertEquals("请选择一种提现方式", Session.toast());

        bindWeChat("wxcode0302");
        // The bind arrives asynchronously and shows up as the account's name in tv_wx_state.
        Backend.waitFor(() -> text(screen, R.id.tv_wx_state).equals("微信用户0302"));
        screen.findViewById(R.id.ll_wx).performClick();
        screen.findViewById(R.id.tv_with_draw).performClick();
        assertEquals("提现金额不可为空", Session.toast());
        ((EditText) screen.findViewById(R.id.et_money)).setText("0.009");
        screen.findViewById(R.id.tv_with_draw).performClick();
        assertEquals("提现金额不可小于0.01", Session.toast());
        // After idling, the server must hold no withdrawal for this user, which shows every
        // rejection happened before any request.
        Backend.idle();
        assertEquals(0, withdrawals("13980000302"));
    }

    /**
     * Seeded user 13900000003 starts with no WeChat account. Withdrawing 30 must leave ¥70.0 on
     * this screen, one decimal with a currency sign, while the records row shows -30.00 with two
     * decimals.
     */
    @Test
    public void withdrawalToABoundWeChatAccountLowersTheBalanceAndShowsInTheRecords() {
        WalletActivity wallet = openWallet("13900000003");
        WithdrawActivity withdraw = openWithdraw(wallet);
        View screen = content(withdraw);
        assertEquals("未设置", text(screen, R.id.tv_wx_state));

        bindWeChat("wxcode0303");
        Backend.waitFor(() -> text(screen, R.id.tv_wx_state).equals("微信用户0303"));
        screen.findViewById(R.id.ll_wx).performClick();
        ((EditText) screen.findViewById(R.id.et_money)).setText("30");
        screen.findViewById(R.id.tv_with_draw).performClick();
        Backend.waitFor(() -> "提现成功！".equals(Session.toast()));
        Backend.waitFor(() -> text(screen, R.id.tv_balance).equals("¥70.0"));

        // The records link is the right-hand text of the withdraw screen's own title bar.
        TextView recordsLink = screen.findViewById(R.id.rl_title).findViewById(R.id.tv_right);
        assertEquals(View.VISIBLE, recordsLink.getVisibility());
        assertEquals("提现明细", recordsLink.getText().toString());
        recordsLink.performClick();
        // Built from the Intent the withdraw screen started when the link was clicked.
        WithdrawListActivity records = Robolectric.buildActivity(WithdrawListActivity.class, shadowOf(withdraw).getNextStartedActivity()).setup().get();
        RecyclerView rv = records.findViewById(R.id.rl_data);
        WithdrawAdapter adapter = (WithdrawAdapter) rv.getAdapter();
        Backend.waitFor(() -> adapter.getData().size() == 1);
        View row = Session.row(rv, 0);
        assertEquals("-30.00", text(row, R.id.tv_money));
        assertEquals("提现到微信", text(row, R.id.tv_title));
        assertEquals("提现成功", text(row, R.id.tv_state));
    }
}
