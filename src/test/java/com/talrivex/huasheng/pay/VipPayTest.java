/*
 * Robolectric tests of paying for a month-card VIP and for a service package through WebActivity's
 * bridge methods, called directly because the WebView runs no page script. Each test opens the vip
 * page as a logged-in user, creates or fetches an order, and picks a pay type. In these tests
 * WeChat ends in a toast and Alipay in paymentErrorCallback. Success is simulated by marking the
 * order paid on the stub server and then delivering a WeChat pay result to WXPayEntryActivity. The
 * tests separate VIP purchases, which end in the success dialog, from package payments, which end
 * only in paymentSuccessCallback.
 */
package com.talrivex.huasheng.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.main.presenter.MinePresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Buy VIP and pay for a service package, through the pay bridge the H5 page calls
 * (WebActivity's "ecdApp" methods; Robolectric's WebView runs no page script).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class VipPayTest {
    private StubServer server;
    /**
     * Set by openVipPage; every other helper reads it, so openVipPage must run first in each test.
     */
    private WebActivity web;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /** Mine tab → rl_vip: the vip page, started with MinePresenter's params. */
    private void openVipPage(String phone) {
        Session.logIn(phone);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WebActivity.class)
                .putExtra("params", new MinePresenter().getToVipParams());
        web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /**
     * Robolectric's WebView shadow records the last URL loaded, and the activity calls back into
     * the page with javascript: URLs, so this returns the latest callback script.
     */
    private String lastScript() {
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** The page's showPayAlertView("v1", ...) up to the pay-type dialog; returns the new order. */
    private JsonObject buyMonthVip() {
        web.showPayAlertView("v1", "月卡会员");
        Backend.waitFor(() -> Session.dialog(web, "payType") != null);
        JsonElement orders = server.query("orders");
        // The newest order is taken as the last element of the server's orders array.
        return orders.getAsJsonArray().get(orders.getAsJsonArray().size() - 1).getAsJsonObject();
    }

    /**
     * radio is a RadioButton id in the payType dialog, such as R.id.rb_wx or R.id.rb_ali;
     * tv_confirm then sends the payment.
     */
    private void payWith(int radio) {
        View pay = Session.dialog(web, "payType").getView();
        ((RadioButton) pay.findViewById(radio)).setChecked(true);
        pay.findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * A new month-card order is unpaid (status 1) and priced at 29.90, and choosing WeChat ends in
     * the install-WeChat toast.
     */
    @Test
    public void buyingVipCreatesAnOrderAndWeChatWithoutClientToasts() {
        openVipPage("13980000101");
        JsonObject order = buyMonthVip();
        assertEquals("v1", order.get("vipPackageId").getAsString());
        assertEquals(1, order.get("status").getAsInt());
        View pay = Session.dialog(web, "payType").getView();
        assertEquals("¥29.90", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());

        payWith(R.id.rb_wx);
        Backend.waitFor(() -> Session.toast() != null);
        assertEquals("请先安装微信客户端", Session.toast());
    }

    @Test
    public void unpaidOrderCallsTheErrorCallbackAndAPaidOneShowsTheVipFromTheServer() {
        openVipPage("13980000102");
        JsonObject order = buyMonthVip();
        payWith(R.id.rb_ali);
        // The Alipay choice fails in this setup, and the bridge reports it to the page by loading
        // paymentErrorCallback.
        Backend.waitFor(() -> "javascript:paymentErrorCallback()".equals(lastScript()));

        server.markOrderPaid(order.get("orderId").getAsString());
        Session.weChatPaid();
        Backend.waitFor(() -> Session.dialog(web, "success") != null);
        View success = Session.dialog(web, "success").getView();
        assertEquals("恭喜您获得月卡会员,已充值到您的会员账号：", ((TextView) success.findViewById(R.id.tv_content)).getText().toString());
        // The expected validity is read from the server's VIP info after payment, so the dialog
        // must show the server's date.
        String validTime = RetrofitClient.getInstance().getApi().getUserBaseVipInfo().blockingFirst().getData().getValidTime();
        assertEquals("有效期：" + validTime, ((TextView) success.findViewById(R.id.tv_time)).getText().toString());
    }

    /**
     * A failed package payment made first must not stop the later VIP payment from ending in the
     * success dialog.
     */
    @Test
    public void vipBoughtAfterAFailedPackagePaymentShowsTheVipDialog() {
        openVipPage("13980000104");
        // Package orders are created through the API with package id v2, bypassing the page.
        String packageOrder = RetrofitClient.getInstance().getApi().buyVip("v2").blockingFirst().getData().getOrderId();
        web.offlineSetMealPay(packageOrder, "ali");
        Backend.waitFor(() -> "javascript:paymentErrorCallback()".equals(lastScript()));

        JsonObject order = buyMonthVip();
        server.markOrderPaid(order.get("orderId").getAsString());
        Session.weChatPaid();
        Backend.waitFor(() -> Session.dialog(web, "success") != null);
    }

    @Test
    public void packageOrderFromThePageIsPaidWithoutTheVipDialog() {
        openVipPage("13980000103");
        String orderId = RetrofitClient.getInstance().getApi().buyVip("v2").blockingFirst().getData().getOrderId();
        web.offlineSetMealPay(orderId, "wx");
        Backend.waitFor(() -> Session.toast() != null);
        assertEquals("请先安装微信客户端", Session.toast());

        server.markOrderPaid(orderId);
        Session.weChatPaid();
        Backend.waitFor(() -> "javascript:paymentSuccessCallback()".equals(lastScript()));
        // Idling lets queued work run, so a success dialog that would only appear late is still
        // caught by the check below.
        Backend.idle();
        assertNull(Session.dialog(web, "success"));
    }
}
