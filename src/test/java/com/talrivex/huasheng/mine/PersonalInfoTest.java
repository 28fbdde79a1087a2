/*
 * Robolectric tests of PersonalInfoActivity's save flow. An avatar is picked through the photo
 * popup and the album engine, the text fields and the city picker are filled, and tapping tv_right
 * saves. The avatar upload goes to the endpoint in the AliOssUtils.ENDPOINT_PROPERTY system
 * property: the stub server in the first test, a local port with no listener in the second. On
 * success the server holds the new profile, the activity finishes with result code 2 and the
 * cached USER_INFO is updated. On a failed upload a toast appears, the nickname stays empty and
 * the screen stays open.
 */
package com.talrivex.huasheng.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.mine.activity.PersonalInfoActivity;
import com.talrivex.huasheng.utils.AliOssUtils;
import com.luck.picture.lib.config.SelectorProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A new avatar, nickname, introduction and a region picked in the city picker are saved on the
 * server; a failed avatar upload saves nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    @Test
    public void savesAvatarNicknameIntroAndPickedRegion() throws Exception {
        MineFixtures.logInAndCache("13910000201");
        // Set before the activity is built so the upload goes to the stub server; picUrl then
        // starts with its url and the bucket name.
        System.setProperty(AliOssUtils.ENDPOINT_PROPERTY, Backend.start().url());
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // The avatar is picked first so that the save includes an upload.
        pickAvatar(activity);
        EditText name = activity.findViewById(R.id.et_name);
        // a user without a nickname sees the masked phone
        assertEquals("139****0201", name.getText().toString());

        // Padded with spaces inside and out; the saved nickname is 春天, so every space is removed,
        // not only the ends.
        name.setText(" 春 天 ");
        ((EditText) activity.findViewById(R.id.et_des)).setText("喜欢做饭");
        activity.findViewById(R.id.tv_locate).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // lists returns ListViews in layout order: the first is the province list and the second
        // the city list.
        ListView provinces = lists(picker.getWindow().getDecorView()).get(0);
        ListView cities = lists(picker.getWindow().getDecorView()).get(1);
        // Clicks position 5, which the next line checks is 广东省; city position 1 then gives 深圳市.
        provinces.performItemClick(null, 5, 5);
        assertEquals("广东省", ((com.lljjcoder.bean.CustomCityData) provinces.getItemAtPosition(5)).getName());
        cities.performItemClick(null, 1, 1);
        // The confirm button is found by its text 确定.
        clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("广东省深圳市", ((TextView) activity.findViewById(R.id.tv_locate)).getText().toString());

        activity.findViewById(R.id.tv_right).performClick();
        // Advances the main looper 250 ms so that work the save tap posts with a delay runs before
        // polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Polls until the save flow finishes the screen.
        Backend.waitFor(activity::isFinishing);
        JsonObject user = MineFixtures.find("users", "phone", "13910000201");
        assertEquals("春天", user.get("nickname").getAsString());
        assertTrue(user.get("picUrl").getAsString().startsWith(Backend.start().url() + AliOssUtils.BUCKET_NAME + "/"));
        assertEquals("喜欢做饭", user.get("introduce").getAsString());
        assertEquals("广东省", user.get("province").getAsString());
        assertEquals("深圳市", user.get("city").getAsString());
        // The save sets result code 2 on success.
        assertEquals(2, shadowOf(activity).getResultCode());
        // The local cache under USER/USER_INFO is updated along with the server.
        UserBean cached = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        assertEquals("春天", cached.getNickname());
    }

    @Test
    public void failedAvatarUploadSavesNothing() throws Exception {
        MineFixtures.logInAndCache("13910000202");
        // nothing listens there
        System.setProperty(AliOssUtils.ENDPOINT_PROPERTY, "http://127.0.0.1:9/");
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        pickAvatar(activity);
        ((EditText) activity.findViewById(R.id.et_name)).setText("夏天");
        activity.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Flushes remaining work so the failure toast and any later save call would already have
        // happened.
        Backend.idle();

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        assertEquals("头像上传失败", toast.getText().toString());
        // The nickname stays the empty string the new account has, so nothing was saved after the
        // failed upload.
        assertEquals("", MineFixtures.find("users", "phone", "13910000202").get("nickname").getAsString());
        assertFalse(activity.isFinishing());
    }

    /** Taps the portrait, chooses the album in SelectPhotoWindow and picks a photo there. */
    private static void pickAvatar(PersonalInfoActivity activity) throws Exception {
        activity.findViewById(R.id.iv_portrait).performClick();
        // the window's view among the windows on screen
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        View album = null;
        for (View root : windows) {
            // Keeps the first tv_album found across all roots.
            album = album != null ? album : root.findViewById(R.id.tv_album);
        }
        album.performClick();
        // A four-byte temp file with a .jpg name is the photo that gets picked.
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // the album hands the picked file to the screen's sandbox engine
        SelectorProviders.getInstance().getSelectorConfig().uriToFileTransformEngine
                .onUriToFileAsyncTransform(activity, photo.getPath(), "image/jpeg", null);
    }

    /**
     * Depth-first walk that collects ListViews in child order without looking inside a ListView.
     */
    private static ArrayList<ListView> lists(View root) {
        ArrayList<ListView> found = new ArrayList<>();
        if (root instanceof ListView) {
            found.add((ListView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(lists(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    private static void clickText(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text matches; with no match, get(0) throws.
        views.get(0).performClick();
    }
}
