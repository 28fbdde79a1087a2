/*
 * Robolectric tests of HelpAndFeedBackActivity. The question list loaded from the server opens its
 * answers in CommonWebctivity. Submitted text is stored in the server's feedback collection under
 * the user's id, and empty text is refused with a toast. The user is logged in and cached by
 * MineFixtures first, and the stored record is found by that user's server id. The first test also
 * checks that the success tip still closes the screen after the screen has gone to the background.
 */
package com.talrivex.huasheng.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.h5.CommonWebctivity;
import com.talrivex.huasheng.ui.mine.activity.HelpAndFeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The help questions from the server open their answers, sent feedback is stored, and empty
 * feedback is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedBackTest {

    @Test
    public void showsQuestionsOpensAnswerAndStoresFeedback() {
        MineFixtures.logInAndCache("13910000601");
        // The server-side id, used to find the feedback record this user sends.
        String uid = MineFixtures.find("users", "phone", "13910000601").get("id").getAsString();
        // The controller is kept so the test can drive the lifecycle later.
        ActivityController<HelpAndFeedBackActivity> controller = Robolectric.buildActivity(HelpAndFeedBackActivity.class).setup();
        HelpAndFeedBackActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.rv_question);
        // The three questions arrive asynchronously.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Rows bound after the data arrives need a layout pass before
        // findViewHolderForAdapterPosition can return them, so one is forced at a fixed 1080×1920
        // size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1.如何修改我的孕期模式？", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        first.performClick();
        Intent answer = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommonWebctivity.class.getName(), answer.getComponent().getClassName());
        // The answer page address travels in the url extra.
        assertEquals("https://www.example.com/help/mode", answer.getStringExtra("url"));

        ((EditText) screen.findViewById(R.id.et_content)).setText("孕周计算不准");
        // The counter shows the typed length over the 200 limit: 孕周计算不准 is 6 characters, giving
        // 6/200.
        assertEquals("6/200", ((TextView) screen.findViewById(R.id.tv_count)).getText().toString());
        screen.findViewById(R.id.tv_submit).performClick();
        Backend.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("tip") != null);
        // Lets the tip create its view before its text is read.
        Backend.idle();
        View tip = screen.getSupportFragmentManager().findFragmentByTag("tip").getView();
        assertEquals("您已成功提交", ((TextView) tip.findViewById(R.id.tv_tip)).getText().toString());
        JsonObject stored = MineFixtures.find("feedback", "userId", uid);
        assertNotNull(stored);
        assertEquals("孕周计算不准", stored.get("question").getAsString());

        // sent to the background within the tip's two seconds: the tip still ends and closes the screen
        controller.pause().saveInstanceState(new Bundle()).stop();
        // Advances the main looper by two seconds so that the tip's timed close runs while the
        // activity is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefusedAndNothingSent() {
        MineFixtures.logInAndCache("13910000602");
        String uid = MineFixtures.find("users", "phone", "13910000602").get("id").getAsString();
        HelpAndFeedBackActivity screen = Robolectric.buildActivity(HelpAndFeedBackActivity.class).setup().get();
        // No text has been typed, so this submits an empty question.
        screen.findViewById(R.id.tv_submit).performClick();
        // The toast uses a custom layout, so its text is read from tv_content inside its view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        assertEquals("问题不可为空", toast.getText().toString());
        // Flushes pending work so that a request, had one been sent, would show on the server
        // below.
        Backend.idle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("tip"));
        assertNull(MineFixtures.find("feedback", "userId", uid));
        // The screen stays open after the refusal.
        assertTrue(!screen.isFinishing());
    }
}
