/*
 * Tests reporting an article from its detail menu. openFromArticleMenu logs in, caches the
 * complaint types under "COMPLAINT_TYPE" in the "SYSTEM" preferences, opens article 1003 and taps
 * the menu's complaint entry, then builds ComplaintActivity from the intent that tap started. One
 * test submits a typed report and checks the stored complaint row and thank-you toast; the other
 * submits nothing and checks that no row is added and the form stays open.
 */
package com.talrivex.huasheng.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.consultation.activity.ComplaintActivity;
import com.talrivex.huasheng.ui.main.bean.SettingBean;
import com.talrivex.huasheng.ui.main.model.SplashModel;
import com.talrivex.huasheng.ui.social.activity.SocialDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Report an article from its menu. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    /** Opens the complaint form from the "投诉" entry of article 1003's menu, as a reader does. */
    private static ComplaintActivity openFromArticleMenu() {
        Social.logIn("13990040001");
        // The complaint types as the splash screen caches them.
        SettingBean setting = Social.call(new SplashModel().getAppSetting("COMPLAINT_CONFIG"));
        SPUtils.getInstance("SYSTEM").put("COMPLAINT_TYPE", GsonUtils.toJson(setting.getCOMPLAINT_CONFIG()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialDetailActivity.class).putExtra("id", 1003L);
        SocialDetailActivity detail = Robolectric.buildActivity(SocialDetailActivity.class, intent).setup().get();
        // Waits for the article's text, so the menu acts on a loaded article.
        Backend.waitFor(() -> !Social.text(detail, R.id.tv_content).isEmpty());
        detail.findViewById(R.id.rl_more).performClick();
        Social.clickInDialog(detail, "dialog", R.id.tv_complaint);
        Intent next = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(ComplaintActivity.class, next).setup().get();
    }

    @Test
    public void reportWithContentIsStoredAndThanked() {
        ComplaintActivity form = openFromArticleMenu();
        // The second row, index 1, is the type later stored as "2".
        Social.row(form.findViewById(R.id.rv_type), 1).performClick();
        assertEquals("投诉类型:广告营销", Social.text(form, R.id.tv_type));
        ((EditText) form.findViewById(R.id.et_content)).setText("这是广告");
        // "这是广告" is four characters, so the counter reads 4 of the 200 allowed.
        assertEquals("4/200", Social.text(form, R.id.tv_count));

        form.findViewById(R.id.tv_submit).performClick();
        Social.later(100);
        Backend.waitFor(form::isFinishing);
        assertEquals("感谢您的投诉，3个工作日内给您反馈。", Social.toast());
        List<JsonObject> stored = Social.rows("complaints", "complaintToId", "1003");
        // Takes the newest matching row, since other complaints against 1003 may already be
        // stored.
        JsonObject complaint = stored.get(stored.size() - 1);
        assertEquals("这是广告", complaint.get("content").getAsString());
        assertEquals("2", complaint.get("type").getAsString());
        assertEquals(20, complaint.get("fromType").getAsInt());
    }

    @Test
    public void emptyReportIsRefused() {
        ComplaintActivity form = openFromArticleMenu();
        // Counted first, so the refused submit can be shown to add no row.
        int before = Social.rows("complaints", "complaintToId", "1003").size();
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("投诉内容不可为空", Social.toast());
        Backend.idle();
        assertTrue(!form.isFinishing());
        assertEquals(before, Social.rows("complaints", "complaintToId", "1003").size());
    }
}
