/*
 * Checks the consultation list and the way back into a chat. Before MyConsultationActivity opens,
 * an ask is created through the app's Retrofit API and d1 sends the user an IM message, so the
 * list's first load finds one ask. The test reads the bound row, triggers load-more to get the
 * end-of-list toast, then clicks continue and builds ChatActivity from the started intent, whose
 * history must include the doctor's message.
 */
package com.talrivex.huasheng.consultation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.consultation.activity.ChatActivity;
import com.talrivex.huasheng.ui.consultation.adapter.ChatAdapter;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.mine.activity.MyConsultationActivity;
import com.talrivex.huasheng.ui.mine.adapter.MyConsultationAdapter;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.RequestBody;

/**
 * My consultations lists the user's asks; continuing one reopens its chat with the history.
 */
@RunWith(RobolectricTestRunner.class)
public class MyConsultationTest {

    @Test
    public void listsTheAskAndContinuingItReopensTheChat() {
        UserBean user = Session.logIn("13970000021");
        // The consultation as the doctor page's bridge creates it, and an answer the doctor left.
        String body = "{\"askType\":2,\"canProgrammeType\":\"1\",\"canProgramme\":1,\"doctorId\":\"d1\",\"objectId\":\"" + user.getId() + "d1\"}";
        // blockingFirst waits for the create call, so the ask exists before the list loads; its id
        // is compared later.
        ChatBean ask = RetrofitClient.getInstance().getApi().createAsk(RequestBody.create(body, Constant.TYPE_JSON)).blockingFirst().getData();
        // Sent as d1, the message lands in the user's conversation with that doctor.
        V2TIMManager.asUser("d1", () -> V2TIMManager.getInstance().sendC2CTextMessage("记得按时吃饭", user.getId(), null));

        MyConsultationActivity list = Robolectric.buildActivity(MyConsultationActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_chat);
        // The wait ends when the list request has filled the adapter with exactly one ask.
        Backend.waitFor(() -> ((MyConsultationAdapter) rv.getAdapter()).getData().size() == 1);
        // Measuring and laying out creates the row's view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("王丽", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("营养咨询", ((TextView) row.findViewById(R.id.tv_positional)).getText().toString());
        // A newly created ask is shown as in progress, with a continue button.
        assertEquals("咨询中", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("继续咨询", ((TextView) row.findViewById(R.id.tv_to_detail)).getText().toString());

        // One row is a short page: there is nothing more to load.
        ((SmartRefreshLayout) list.findViewById(R.id.srl_chat)).autoLoadMore();
        // Two seconds of looper time let the load-more request answer and the refresh layout
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("暂无更多咨询", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString());

        row.findViewById(R.id.tv_to_detail).performClick();
        // The chat is started after asynchronous work, so the test waits for the queued intent.
        Backend.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent next = shadowOf(list).getNextStartedActivity();
        // The ask travels to the chat as the Serializable "chat" extra and keeps the created ask's
        // id.
        assertEquals(ask.getId(), ((ChatBean) next.getSerializableExtra("chat")).getId());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        assertEquals("王丽", chat.getTitleView().getText().toString());
        RecyclerView messages = chat.findViewById(R.id.rv_message);
        // The chat loads the stored history, including the message sent before the list opened.
        Backend.waitFor(() -> ((ChatAdapter) messages.getAdapter()).getData().stream()
                .anyMatch(m -> m.getTextElem() != null && "记得按时吃饭".equals(m.getTextElem().getText())));
    }
}
