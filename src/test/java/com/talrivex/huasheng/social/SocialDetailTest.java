/*
 * Tests the article detail and reply detail screens: what they show from the server, and that
 * sending text posts comments and replies the server stores. Each test logs in ME first. Articles
 * and comments by other phones come from Social.post and Social.comment, which leave ME's token in
 * place. Comments are typed into et_repeat and sent through the editor's send action. Results are
 * polled from the screen's adapter and from the server's comments rows.
 */
package com.talrivex.huasheng.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.social.activity.RepeatDetailActivity;
import com.talrivex.huasheng.ui.social.activity.SocialDetailActivity;
import com.talrivex.huasheng.ui.social.adapter.SocialRepeatAdapter;
import com.talrivex.huasheng.ui.social.adapter.SocialRepeatDetailAdapter;
import com.talrivex.huasheng.ui.social.bean.SocialRepeatBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Read an article and its comments; comment, reply, delete my comment. */
@RunWith(RobolectricTestRunner.class)
public class SocialDetailTest {
    private static final String ME = "13990020001";

    /** As a feed row opens it: extra "id" the article id (long). */
    private static SocialDetailActivity open(long id) {
        // Unlike the actions test's helper, this one does not wait for loading; each test polls
        // for the state it needs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(SocialDetailActivity.class, intent).setup().get();
    }

    private static List<SocialRepeatBean> comments(SocialDetailActivity detail) {
        RecyclerView rv = detail.findViewById(R.id.rv_repeat);
        // Returns the adapter's live list, so callers polling it see rows added after the call.
        return ((SocialRepeatAdapter) rv.getAdapter()).getData();
    }

    private static void send(SocialDetailActivity detail, String text) {
        EditText et = detail.findViewById(R.id.et_repeat);
        et.setText(text);
        // Setting the text alone sends nothing; the IME send action is what triggers the comment
        // request.
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void showsArticleAndItsComments() {
        Social.logIn(ME);
        // The test never posts article 1001, so its text, author, two images and comments come
        // from the server's starting data.
        SocialDetailActivity detail = open(1001);
        Backend.waitFor(() -> !Social.text(detail, R.id.tv_content).isEmpty() && !comments(detail).isEmpty());
        assertEquals("分享一道月子餐：红枣小米粥，软糯好消化。", Social.text(detail, R.id.tv_content));
        assertEquals("小雨妈妈", Social.text(detail, R.id.tv_name));
        assertEquals("产后 | 发布于浙江", Social.text(detail, R.id.tv_user_des));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_image)).getAdapter().getItemCount());
        assertEquals("全部回复3条", Social.text(detail, R.id.tv_repeat_count));

        View row = Social.row(detail.findViewById(R.id.rv_repeat), 0);
        assertEquals("看起来好好吃，收藏了！", Social.text(row, R.id.tv_repeat));
        assertEquals("跑步的阿青", Social.text(row, R.id.tv_name));
        assertEquals(2, comments(detail).get(0).getRecurrenceCommList().size());
    }

    @Test
    public void commentReplyAndDeleteMyComment() {
        Social.logIn(ME);
        long article = Social.post("13990020002", "孕期第一次产检", "1");
        SocialDetailActivity detail = open(article);
        // Compares against the posted text rather than just any text, so the wait cannot pass on
        // stale content.
        Backend.waitFor(() -> Social.text(detail, R.id.tv_content).equals("孕期第一次产检"));

        send(detail, "恭喜恭喜");
        Backend.waitFor(() -> comments(detail).size() == 1);
        SocialRepeatBean comment = comments(detail).get(0);
        assertEquals("恭喜恭喜", comment.getContent());
        assertEquals("恭喜恭喜", Social.rows("comments", "id", comment.getId()).get(0).get("content").getAsString());
        assertEquals("全部回复1条", Social.text(detail, R.id.tv_repeat_count));

        // Reply through the comment's menu.
        Social.row(detail.findViewById(R.id.rv_repeat), 0).findViewById(R.id.tv_repeat).performClick();
        Social.clickInDialog(detail, "repeat", R.id.tv_repeat);
        send(detail, "谢谢关心");
        // The reply shows up nested in the comment's recurrenceCommList, so the poll looks there.
        Backend.waitFor(() -> !comments(detail).get(0).getRecurrenceCommList().isEmpty());
        assertEquals("谢谢关心", comments(detail).get(0).getRecurrenceCommList().get(0).getContent());
        JsonObject reply = Social.rows("comments", "replyCommId", comment.getId()).get(0);
        assertEquals("谢谢关心", reply.get("content").getAsString());

        // Delete my comment: confirm, gone from the list and from the server.
        Social.row(detail.findViewById(R.id.rv_repeat), 0).findViewById(R.id.tv_repeat).performClick();
        Social.clickInDialog(detail, "repeat", R.id.tv_delete);
        Social.clickInDialog(detail, "confirm", R.id.tv_confirm);
        assertEquals("删除成功", Social.toast());
        assertTrue(comments(detail).isEmpty());
        // The server keeps the comment row and sets its status to 0, so rows(...).get(0) still
        // finds it.
        Backend.waitFor(() -> Social.rows("comments", "id", comment.getId()).get(0).get("status").getAsInt() == 0);
    }

    @Test
    public void replyDetailShowsTheCommentAndTakesAReply() {
        Social.logIn(ME);
        long article = Social.post("13990020003", "分享待产包清单", "1");
        long first = Social.comment("13990020003", article, "有需要的可以参考");
        SocialDetailActivity detail = open(article);
        Backend.waitFor(() -> comments(detail).size() == 1);
        // The comment's "共N条回复>" opens the reply detail.
        Social.row(detail.findViewById(R.id.rv_repeat), 0).findViewById(R.id.ll_repeat).performClick();
        // Under Robolectric, ll_repeat only records a started intent; the test takes that intent
        // from the shadow and builds RepeatDetailActivity from it.
        Intent next = shadowOf(detail).getNextStartedActivity();
        RepeatDetailActivity thread = Robolectric.buildActivity(RepeatDetailActivity.class, next).setup().get();
        Backend.waitFor(() -> Social.text(thread, R.id.tv_repeat).equals("有需要的可以参考"));
        // The expected name is the prefix followed by the last four digits of the commenting
        // phone, 13990020003.
        assertEquals("用户0003", Social.text(thread, R.id.tv_name));

        EditText et = thread.findViewById(R.id.et_repeat);
        et.performClick();
        et.setText("收藏了，谢谢");
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView rv = thread.findViewById(R.id.rv_repeat);
        SocialRepeatDetailAdapter replies = (SocialRepeatDetailAdapter) rv.getAdapter();
        Backend.waitFor(() -> replies.getData().size() == 1);
        assertEquals("收藏了，谢谢", replies.getData().get(0).getContent());
        // On the server, the reply's replyCommId is the id that Social.comment returned for the
        // first comment.
        assertEquals("收藏了，谢谢", Social.rows("comments", "replyCommId", first).get(0).get("content").getAsString());
    }

    @Test
    public void emptyCommentIsNotSent() {
        Social.logIn(ME);
        SocialDetailActivity detail = open(1002);
        Backend.waitFor(() -> !Social.text(detail, R.id.tv_content).isEmpty());
        // Counts article 1002's comment rows before sending, so the check does not depend on how
        // many the server started with.
        int before = Social.rows("comments", "articleId", 1002).size();
        send(detail, "");
        assertEquals("不能评论空内容", Social.toast());
        // Runs queued work first, so any request sent by mistake would show up in the recount.
        Backend.idle();
        assertEquals(before, Social.rows("comments", "articleId", 1002).size());
    }
}
