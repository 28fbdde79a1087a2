/*
 * Robolectric tests of the guided exercise screen and of ExercisePresenter's clip queue. Each
 * screen test logs a user in, opens ExerciseActivity with the extras it is given, and fakes the
 * video surface coming up. It then drives the screen through its buttons and dialogs. Effects on
 * the server are read back through record(), which returns the latest sport record of a phone's
 * user, so a test can tell a new record from an updated one. Robolectric's MediaPlayer shadow
 * stands in for playback, so cues and music end quickly.
 */
package com.talrivex.huasheng.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.plan.activity.ExerciseActivity;
import com.talrivex.huasheng.ui.plan.bean.SpecialVideoBean;
import com.talrivex.huasheng.ui.plan.presenter.ExercisePresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import stubserver.StubServer;

/**
 * A guided exercise session, started as the home aerobic card starts it (warm-up only).
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // Robolectric's MediaPlayer plays any source (cues, background music) as a short clip.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Opens ExerciseActivity with HomePlanView's extras and lets its video surface come up. */
    static ExerciseActivity start(Intent extras) {
        ExerciseActivity activity = Robolectric.buildActivity(ExerciseActivity.class,
                new Intent().putExtras(extras)).setup().get();
        TextureView view = activity.findViewById(R.id.play_view);
        // Robolectric gives the TextureView no surface, so its listener is called by hand with a
        // 1080x600 texture, as the system would call it once the view is shown.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 1080, 600);
        return activity;
    }

    static String text(ExerciseActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        // Reads tv_content from the latest toast's custom view; callers use it only right after an
        // action that shows a toast.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * Takes the id of the first user whose phone matches, then the last sport record whose userId
     * equals it. It returns null when the sportRecords table is absent or holds no record for that
     * user.
     */
    JsonObject record(String phone) {
        String uid = server.query("users").getAsJsonArray().asList().stream().map(JsonElement::getAsJsonObject)
                .filter(u -> phone.equals(u.get("phone").getAsString())).findFirst().get().get("id").getAsString();
        JsonElement records = server.query("sportRecords");
        return records == null ? null : records.getAsJsonArray().asList().stream().map(JsonElement::getAsJsonObject)
                .filter(r -> uid.equals(r.get("userId").getAsString())).reduce((a, b) -> b).orElse(null);
    }

    /**
     * The warm-up of course 101 has two actions. Opening it must create an open record, stepping
     * past either end must only toast, and exiting must close that same record.
     */
    @Test
    public void warmUpRecordsStartStepsThroughActionsAndStoresEndOnExit() {
        Backend.logIn("13950000101");
        ExerciseActivity a = start(new Intent().putExtra("type", 1).putExtra("sportName", "户外慢跑")
                .putExtra("OSportStatus", 1).putExtra("courseId", 101));
        // Both conditions are awaited together: the course has loaded its two actions and the
        // start record exists on the server.
        Backend.waitFor(() -> "1/2".equals(text(a, R.id.tv_index)) && record("13950000101") != null);
        JsonObject started = record("13950000101");
        // The record's sportType comes from the courseId extra, and an empty endDate marks the
        // record as still open.
        assertEquals("101", started.get("sportType").getAsString());
        assertEquals("户外慢跑", started.get("sportName").getAsString());
        assertEquals("", started.get("endDate").getAsString());
        assertEquals("原地踏步", text(a, R.id.tv_name));

        DialogFragment prepare = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("playAudio");
        // tv_start in the playAudio dialog starts the session, after which the previous and next
        // buttons are driven.
        prepare.requireView().findViewById(R.id.tv_start).performClick();
        a.findViewById(R.id.rl_bt_preview).performClick();
        assertEquals("已经是第一个动作了", toast());
        a.findViewById(R.id.rl_bt_next).performClick();
        assertEquals("2/2", text(a, R.id.tv_index));
        assertEquals("高抬腿", text(a, R.id.tv_name));
        // At the last action, next only toasts and the index stays at 2/2.
        a.findViewById(R.id.rl_bt_next).performClick();
        assertEquals("已经是最后一个动作了", toast());
        assertEquals("2/2", text(a, R.id.tv_index));
        a.findViewById(R.id.rl_bt_preview).performClick();
        assertEquals("1/2", text(a, R.id.tv_index));
        assertEquals("原地踏步", text(a, R.id.tv_name));

        // Back opens the exit dialog; idling lets its fragment transaction commit so
        // findFragmentByTag can see it.
        a.onBackPressed();
        Backend.idle();
        DialogFragment exit = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("exit");
        exit.requireView().findViewById(R.id.tv_exit).performClick();
        Backend.waitFor(() -> !record("13950000101").get("endDate").getAsString().isEmpty());
        assertTrue(a.isFinishing());
        // The same id shows that exiting updated the started record rather than creating another.
        assertEquals(started.get("id"), record("13950000101").get("id"));
    }

    /**
     * After a run, the run's record id comes in sportRecordId and OSportStatus 2 selects the
     * single stretch action. No new record is made, and exiting leads to the feedback page for
     * that record.
     */
    @Test
    public void stretchAfterTheRunLinksFeedbackToTheRunsRecord() {
        Backend.logIn("13950000102");
        String id = RetrofitClient.getInstance().getApi().upLoadSportStart(RequestBody.Companion.create(
                "{\"sportType\":101,\"sportName\":\"户外慢跑\"}", Constant.TYPE_JSON)).blockingFirst().getData();
        // as RunSportActivity starts it once the run has ended
        ExerciseActivity a = start(new Intent().putExtra("sportRecordId", id).putExtra("courseId", 101)
                .putExtra("OSportStatus", 2).putExtra("type", 1).putExtra("sportName", "户外慢跑"));
        Backend.waitFor(() -> "1/1".equals(text(a, R.id.tv_index)));
        assertEquals("腿部拉伸", text(a, R.id.tv_name));
        // The user's latest record is still the run's, so the screen reused it instead of starting
        // another.
        assertEquals(id, record("13950000102").get("id").getAsString());

        a.onBackPressed();
        Backend.idle();
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("exit")).requireView()
                .findViewById(R.id.tv_exit).performClick();
        // Exiting after the stretch starts WebActivity. Its params must name the feedback page and
        // carry recordId and courseId in that order.
        Intent feedback = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), feedback.getComponent().getClassName());
        String params = feedback.getStringExtra("params");
        assertTrue(params, params.contains("feedbackEvaluation") && params.contains("recordId=" + id + "&courseId=101"));
    }

    /**
     * The controller is kept so the test can pause the activity, and the surface is brought up by
     * hand as start() does.
     */
    @Test
    public void leavingPausesWithTheNextActionShown() {
        Backend.logIn("13950000103");
        org.robolectric.android.controller.ActivityController<ExerciseActivity> c = Robolectric.buildActivity(
                ExerciseActivity.class, new Intent().putExtra("type", 1).putExtra("sportName", "户外慢跑")
                        .putExtra("OSportStatus", 1).putExtra("courseId", 101)).setup();
        ExerciseActivity a = c.get();
        ((TextureView) a.findViewById(R.id.play_view)).getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(false), 1080, 600);
        Backend.waitFor(() -> "1/2".equals(text(a, R.id.tv_index)));

        // Pausing on action 1 of 2 shows the showPause dialog, which names the next action.
        c.pause();
        Backend.idle();
        DialogFragment pause = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("showPause");
        assertEquals("高抬腿", ((TextView) pause.requireView().findViewById(R.id.tv_next_name)).getText().toString());
    }

    /**
     * Of the four clips, the one with an empty url and the one whose url is only a comma are
     * dropped, along with their rest times 7 and 8. That leaves two video entries, with the rests
     * of the first and fourth clips, 5 and 9.
     */
    @Test
    public void specialCourseClipWithoutAVideoTakesNoRest() {
        SpecialVideoBean course = GsonUtils.fromJson("{\"grepeat\":1,\"mainSportContentList\":[{\"url\":\"a.mp4\",\"restTime\":5},"
                + "{\"url\":\"\",\"restTime\":7},{\"url\":\",\",\"restTime\":8},{\"url\":\"c.mp4,d.mp4\",\"restTime\":9}]}", SpecialVideoBean.class);
        Map<String, Object> queue = new ExercisePresenter().editSpecial(course);
        assertEquals(2, ((List<?>) queue.get("video")).size());
        assertEquals(Arrays.asList(5, 9), queue.get("restTime"));
    }

    @Test
    public void courseWithoutDataToastsAndCloses() {
        Backend.logIn("13950000104");
        ExerciseActivity a = start(new Intent().putExtra("type", 1).putExtra("sportName", "无此课程")
                .putExtra("OSportStatus", 1).putExtra("courseId", 999));
        // Course 999 has no data on the server, so the screen toasts and finishes on its own.
        Backend.waitFor(a::isFinishing);
        assertEquals("数据获取错误，请稍后再试", toast());
        // No sport record is created for a course that failed to load.
        assertNull(record("13950000104"));
    }
}
