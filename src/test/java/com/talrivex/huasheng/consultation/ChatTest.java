/*
 * Exercises the chat screen against the backend and the IM layer. Each test logs a user in through
 * Session, opens a doctor page and calls its JavaScript bridge methods directly, and open builds
 * ChatActivity from the intent the page starts. Helpers type and send through the screen's own
 * views, read the server's stored records through query, and use V2TIMManager.asUser to answer or
 * read history as the other party. Backend.waitFor is used after each action until the screen or
 * the server reflects it. The user and chat fields are set by the login and open helpers and read
 * by the others, and closeChat destroys any opened chat after each test.
 */
package com.talrivex.huasheng.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.event.WxPaySuccessEvent;
import com.talrivex.huasheng.ui.consultation.activity.ChatActivity;
import com.talrivex.huasheng.ui.consultation.adapter.ChatAdapter;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.ui.main.presenter.ConsultationPresenter;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import stubserver.StubServer;

/**
 * Chat with a doctor (opened from the doctor page's bridge) and chat with customer service.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The server handle lets tests read stored asks, vips and orders and mark an order paid.
     */
    private final StubServer server = Backend.start();
    /**
     * Set at login; ask and historyOf match records and conversations by its id, so they are valid
     * only after logging in.
     */
    private UserBean user;
    private ChatActivity chat;
    /**
     * Kept so closeChat can destroy the activity once the test ends.
     */
    private ActivityController<ChatActivity> chatController;

    /** The doctor page of d1, as the consultation tab opens it. */
    private WebActivity doctorPage() {
        // The params extra comes from the same presenter the consultation tab uses, here for
        // doctor d1, type "1" and canProgramme 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("params", new ConsultationPresenter().getToDoctorDetailParams("d1", "1", 1));
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private ChatActivity open(WebActivity page) {
        // The page starts ChatActivity after asynchronous work, so this waits for a queued intent;
        // peek leaves it queued and the next line takes it.
        Backend.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        chatController = Robolectric.buildActivity(ChatActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        chat = chatController.get();
        // Idling lets the chat's first server requests and IM loading run before the caller reads
        // the screen.
        Backend.idle();
        return chat;
    }

    /** Logs in and opens the chat with d1 as the page's script does: openAppWeb({flag:"chat"}). */
    private ChatActivity openDoctorChat(String phone) {
        // Logging in first gives the page's bridge calls a token and an IM user to work with.
        user = Session.logIn(phone);
        WebActivity page = doctorPage();
        // The bridge method gets the same JSON string the page's script passes.
        page.openAppWeb("{\"flag\":\"chat\",\"id\":\"d1\",\"type\":\"1\",\"canProgramme\":1}");
        return open(page);
    }

    private JsonObject ask() {
        // Returns the first ask whose userId is the current user's id, or null when there is none,
        // which the customer-service test relies on.
        return StreamSupport.stream(server.query("asks").getAsJsonArray().spliterator(), false).map(e -> e.getAsJsonObject())
                .filter(a -> a.get("userId").getAsString().equals(user.getId())).findFirst().orElse(null);
    }

    /**
     * Sending goes through the screen's own click handler, so its empty-text and profanity checks
     * apply.
     */
    private void send(String text) {
        ((EditText) chat.findViewById(R.id.et_input)).setText(text);
        chat.findViewById(R.id.tv_send).performClick();
        Backend.idle();
    }

    private List<V2TIMMessage> messages() {
        // The adapter's data is the message list in display order; its last element is the newest
        // row.
        return ((ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_message)).getAdapter()).getData();
    }

    /** The bubble text of the last message row as bound on screen. */
    private String lastBubble(int textId) {
        RecyclerView rv = chat.findViewById(R.id.rv_message);
        // Measuring and laying out the list creates its view holders; without it
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // The last adapter position is size minus one; with no messages that is -1 and the holder
        // lookup yields null.
        return ((TextView) rv.findViewHolderForAdapterPosition(messages().size() - 1).itemView.findViewById(textId)).getText().toString();
    }

    private static String toast() {
        // The app's toasts use a custom view, so the text is read from its tv_content rather than
        // from the toast's own text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /** Texts of the conversation as the other side's IM history has them. */
    private List<String> historyOf(String otherId) {
        List<String> texts = new ArrayList<>();
        // Running as otherId makes the history the other party's view of the conversation with the
        // user, up to 100 messages; only text elements are kept.
        V2TIMManager.asUser(otherId, () -> V2TIMManager.getMessageManager().getC2CHistoryMessageList(user.getId(), 100, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> list) {
                        list.stream().filter(m -> m.getTextElem() != null).forEach(m -> texts.add(m.getTextElem().getText()));
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                }));
        // The callback is delivered through the looper, so idling is needed before the list is
        // returned.
        Backend.idle();
        return texts;
    }

    private void answerAs(String otherId, String text) {
        // The message goes from otherId to the user; the wait ends once the chat's adapter holds a
        // text message with exactly this text.
        V2TIMManager.asUser(otherId, () -> V2TIMManager.getInstance().sendC2CTextMessage(text, user.getId(), null));
        Backend.waitFor(() -> messages().stream().anyMatch(m -> m.getTextElem() != null && text.equals(m.getTextElem().getText())));
    }

    private boolean visible(int id) {
        return chat.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The user writes, the doctor answers, and the consultation's free time runs out. */
    private void endConsultation() {
        // A user message and the doctor's answer start the countdown shown in tv_state.
        send("您好");
        answerAs("d1", "请讲");
        Backend.waitFor(() -> ((TextView) chat.findViewById(R.id.tv_state)).getText().toString().startsWith("正在咨询中...剩余时间"));
        // 601 s of looper time passes one second beyond the 600 s free time, so the timer reaches
        // zero and the pay panel ll_pay appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601));
        Backend.waitFor(() -> visible(R.id.ll_pay));
    }

    @Test
    public void sentTextShowsAndMarksTheAskRepliedAndTheDoctorsAnswerAppears() {
        openDoctorChat("13970000011");
        // The title is the name the server holds for doctor d1.
        assertEquals("王丽", chat.getTitleView().getText().toString());
        // The tools list gets its adapter once the chat has finished loading, so the test waits
        // for it before acting.
        Backend.waitFor(() -> ((RecyclerView) chat.findViewById(R.id.rv_tools)).getAdapter() != null);

        send("宝宝最近不爱吃饭");
        Backend.waitFor(() -> messages().stream().anyMatch(m -> m.getTextElem() != null));
        assertEquals("宝宝最近不爱吃饭", lastBubble(R.id.tv_mine_text));
        // The first user message marks the ask with isReply 1 and isWarning 1.
        Backend.waitFor(() -> ask().get("isReply").getAsInt() == 1 && ask().get("isWarning").getAsInt() == 1);
        // The doctor's history holding exactly one text shows the message went over IM once.
        assertEquals(List.of("宝宝最近不爱吃饭"), historyOf("d1"));

        answerAs("d1", "可以少量多餐");
        assertEquals("可以少量多餐", lastBubble(R.id.tv_other_text));
        // The doctor's answer moves isReply from 1 to 2.
        Backend.waitFor(() -> ask().get("isReply").getAsInt() == 2);
        // The answer starts the countdown of the free 600 s (about 10 minutes).
        TextView state = chat.findViewById(R.id.tv_state);
        Backend.waitFor(() -> state.getText().toString().startsWith("正在咨询中...剩余时间:0小时"));
        // 600 s less the 61 s run here leaves at most 539 s, 8 minutes 59 seconds, hence the
        // expected "0小时8分" prefix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(state.getText().toString(), state.getText().toString().startsWith("正在咨询中...剩余时间:0小时8分"));
    }

    @Test
    public void askingForAPlanChangeSendsTheRequestAndMarksTheAsk() {
        openDoctorChat("13970000016");
        Backend.waitFor(() -> ((RecyclerView) chat.findViewById(R.id.rv_tools)).getAdapter() != null);
        // The more button opens the tool panel that holds rv_tools.
        chat.findViewById(R.id.iv_more).performClick();
        assertTrue(visible(R.id.ll_more_tool));
        RecyclerView tools = chat.findViewById(R.id.rv_tools);
        // AT_MOST height lets the tools list take only the height its rows need.
        tools.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        tools.layout(0, 0, 1080, 1920);
        // The plan-change tool is expected at position 1; its name is asserted before the click so
        // a different order fails there.
        View planTool = tools.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("修改方案", ((TextView) planTool.findViewById(R.id.tv_name)).getText().toString());

        planTool.performClick();
        // The click sets isRequestProgramme to 1 and stores a programmeType on the ask, checked to
        // be "10".
        Backend.waitFor(() -> ask().get("isRequestProgramme").getAsInt() == 1 && ask().has("programmeType"));
        assertEquals("10", ask().get("programmeType").getAsString());
        // The request adds a second row, whose bubble text is then read.
        Backend.waitFor(() -> messages().size() == 2);
        assertTrue(lastBubble(R.id.tv_send_post).startsWith("修改方案请求已发送"));
    }

    @Test
    public void emptyTextAndProfanityAreRefusedAndNothingIsSent() {
        openDoctorChat("13970000012");
        // Empty text is refused with a toast before any request is made.
        send("");
        assertEquals("空内容不可发送", toast());
        Backend.idle();
        // isReply still 0 shows the empty send reached neither IM nor the server.
        assertEquals(0, ask().get("isReply").getAsInt());

        // Text containing a word from the profanity setting gets a different refusal toast.
        send("你真是个笨-蛋！");
        assertEquals("要发送内容包含敏感词汇", toast());
        Backend.idle();
        // Neither the doctor's history nor the screen's list holds a text message.
        assertTrue(historyOf("d1").isEmpty());
        assertTrue(messages().stream().noneMatch(m -> m.getTextElem() != null));
    }

    @Test
    public void spendingARemainingRightLowersTheCountAndReopensTheConsultation() {
        openDoctorChat("13970000013");
        // Buying the VIP package before the free time ends gives the user one right of type "1",
        // shown as one consultation left.
        Session.buyVip();
        endConsultation();
        assertEquals("您还可享受1次咨询", ((TextView) chat.findViewById(R.id.tv_count)).getText().toString());

        // Continuing spends that right: rights "1" goes from 1 to 0, askStatus becomes 1 and the
        // input bar returns.
        chat.findViewById(R.id.tv_continue).performClick();
        Backend.waitFor(() -> visible(R.id.ll_bottom) && !visible(R.id.ll_pay));
        JsonObject rights = server.query("vips").getAsJsonObject().getAsJsonObject(user.getId()).getAsJsonObject("rights");
        assertEquals(0, rights.get("1").getAsInt());
        assertEquals(1, ask().get("askStatus").getAsInt());
    }

    @Test
    public void anUnpaidOrderKeepsThePayPanelAndAPaidOneReopensTheConsultation() throws InterruptedException {
        openDoctorChat("13970000014");
        endConsultation();
        // Without VIP the pay panel shows the price 19.90.
        assertEquals("19.90", ((TextView) chat.findViewById(R.id.tv_money)).getText().toString());

        chat.findViewById(R.id.tv_money).performClick();
        // The pay-type dialog is added under the tag "pay-type" after a server answer, hence the
        // wait.
        Backend.waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("pay-type") != null);
        DialogFragment dialog = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("pay-type");
        Backend.idle();
        assertEquals("王丽·营养咨询", ((TextView) dialog.getView().findViewById(R.id.tv_name)).getText().toString());
        ((RadioButton) dialog.getView().findViewById(R.id.rb_ali)).setChecked(true);
        // Dialogs shown earlier in the test are counted so that only new loading dialogs are
        // awaited.
        long loadings = loadings().size();
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        // Two loading spells: createExternalOrder, then the status query after Alipay answers.
        // Alipay's PayTask takes several seconds to answer here, longer than Backend.waitFor allows.
        long end = System.currentTimeMillis() + 60_000;
        // The loop ends when two more progress dialogs have been shown and the first one shown in
        // the test is closed; the assert fails the test after 60 s.
        while (!(loadings().size() == loadings + 2 && !loadings().get(0).isShowing())) {
            assertTrue("no pay status query", System.currentTimeMillis() < end);
            Backend.idle();
            Thread.sleep(20);
        }
        JsonObject order = server.query("orders").getAsJsonArray().asList().stream().map(e -> e.getAsJsonObject())
                .filter(o -> o.get("userId").getAsString().equals(user.getId())).findFirst().get();
        assertEquals("2", order.get("payType").getAsString());
        assertTrue(visible(R.id.ll_pay));
        assertTrue(dialog.isAdded());
        // Status 1 leaves the pay panel and the dialog in place.
        assertEquals(1, order.get("status").getAsInt());

        // With the order marked paid on the server, the posted event makes the screen check again,
        // hide the pay panel and remove the dialog.
        server.markOrderPaid(order.get("orderId").getAsString());
        EventBus.getDefault().post(new WxPaySuccessEvent());
        Backend.waitFor(() -> !visible(R.id.ll_pay) && !dialog.isAdded());
    }

    /** Each time the screen's loading dialog was shown. */
    private static List<Dialog> loadings() {
        // getShownDialogs lists each dialog shown since the test began, dismissed ones included;
        // loading dialogs are the ProgressDialog instances.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).collect(Collectors.toList());
    }

    /** A doctor's reply shows as a count on the main screen's badge; reading the chat clears it. */
    @Test
    public void aDoctorsReplyCountsOnTheMainBadgeUntilTheChatIsRead() {
        user = Session.logIn("13970000017");
        // MainActivity stays alive through its controller so its badge can be watched while the
        // chat opens.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView badge = main.get().findViewById(R.id.tv_count);
        assertEquals(View.GONE, badge.getVisibility());
        // The doctor's message arrives while no chat is open, so it counts on the badge.
        V2TIMManager.asUser("d1", () -> V2TIMManager.getInstance().sendC2CTextMessage("检查结果出来了", user.getId(), null));
        Backend.waitFor(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));

        WebActivity page = doctorPage();
        page.openAppWeb("{\"flag\":\"chat\",\"id\":\"d1\",\"type\":\"1\",\"canProgramme\":1}");
        open(page);
        // Opening the conversation reads it, which clears the badge.
        Backend.waitFor(() -> badge.getVisibility() == View.GONE);
        // The main activity is destroyed here because closeChat handles only the chat.
        main.pause().stop().destroy();
    }

    @After
    public void closeChat() {
        // chat stays null in a test that never opens one, so there is nothing to destroy.
        if (chat != null) {
            chatController.destroy();
        }
    }

    @Test
    public void customerServiceChatSendsAndReceivesWithoutAConsultation() {
        user = Session.logIn("13970000015");
        WebActivity page = doctorPage();
        // This bridge method opens a chat with the named service without creating a consultation.
        page.offlineConsultService("花生客服");
        open(page);
        assertEquals("花生客服", chat.getTitleView().getText().toString());
        assertTrue(visible(R.id.tv_send));

        send("怎么开发票");
        // The sent text is looked up in that IM user's history, read from its side.
        Backend.waitFor(() -> historyOf("94710117862244681").contains("怎么开发票"));
        answerAs("94710117862244681", "请在订单页申请");
        assertEquals("请在订单页申请", lastBubble(R.id.tv_other_text));
        // No ask record exists for this user, as no consultation was started.
        assertNull(ask());
    }
}
