/*
 * Tests posting from the social tab. The edit icon starts SendSocialActivity, photos arrive
 * through PictureSelector's result callback, and the tag and the location are picked on screens
 * started for a result. openForResult builds each started screen and returnResult hands its result
 * back, so the two are used in pairs. Sending finishes the screen with result code 1; main then
 * shows the success banner and the post leads its tag's feed, with images uploaded to the stub
 * server set as the AliOssUtils endpoint. The second test checks that empty text is refused and
 * that leaving asks for confirmation first.
 */
package com.talrivex.huasheng.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.ui.main.adapter.SocialChildAdapter;
import com.talrivex.huasheng.ui.main.bean.SocialItemBean;
import com.talrivex.huasheng.ui.social.activity.SelectLocationActivity;
import com.talrivex.huasheng.ui.social.activity.SelectSocialActivity;
import com.talrivex.huasheng.ui.social.activity.SendSocialActivity;
import com.talrivex.huasheng.utils.AliOssUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

/** Post text with two photos, a tag and a location from the social tab's edit icon. */
@RunWith(RobolectricTestRunner.class)
public class SendSocialTest {

    private static MainActivity socialTab() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", 3)).setup().get();
    }

    /** Starts the screen the click opened, lets the user act on it, and hands its result back. */
    private static <A extends Activity> A openForResult(Activity from, Class<A> type) {
        // Pops the next started intent, so it must follow the click that started the screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void returnResult(Activity from, Activity to) {
        // Feeds the target's own intent, result code and result data back to the caller through
        // the shadow; idle then runs the caller's follow-up work.
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        Backend.idle();
    }

    /** A photo the gallery hands over: a small image file in the app's cache dir. */
    private static LocalMedia photo(String name, byte[] bytes) throws Exception {
        // Written into the app's cache dir; path and real path both point at that file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        return media;
    }

    @Test
    public void postWithPhotosTagAndLocationLeadsItsTagsFeed() throws Exception {
        String server = Backend.start().url();
        // Drops the last character, the URL's trailing slash, before setting the upload endpoint.
        System.setProperty(AliOssUtils.ENDPOINT_PROPERTY, server.substring(0, server.length() - 1));
        Social.logIn("13990060001");
        MainActivity main = socialTab();
        main.findViewById(R.id.iv_edit).performClick();
        SendSocialActivity send = openForResult(main, SendSocialActivity.class);
        EditText content = send.findViewById(R.id.et_content);
        content.setText("产后第一次出门散步");
        // The nine-character text gives 9 of the 1000 allowed.
        assertEquals("9/1000", Social.text(send, R.id.tv_count));

        // Two photos from the gallery (PictureSelector's result callback).
        Backend.forgetPickerTaps();
        // Row 0 of the image list is the add cell that opens the picker.
        Social.row(send.findViewById(R.id.rv_image), 0).findViewById(R.id.rl_add).performClick();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // The two images differ only in their last byte, so the downloaded bytes identify which
        // photo came back.
        byte[] first = {(byte) 0x89, 'P', 'N', 'G', 1}, second = {(byte) 0x89, 'P', 'N', 'G', 2};
        picked.add(photo("walk1.png", first));
        picked.add(photo("walk2.png", second));
        // Invokes the picker's result callback directly, skipping the gallery UI.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // Three cells: the two photos plus the add cell.
        assertEquals(3, ((RecyclerView) send.findViewById(R.id.rv_image)).getAdapter().getItemCount());

        // The tag.
        send.findViewById(R.id.ll_mode).performClick();
        SelectSocialActivity tags = openForResult(send, SelectSocialActivity.class);
        RecyclerView rvTag = tags.findViewById(R.id.rv_tag);
        // Waits until all four tags are listed before picking the row at index 2.
        Backend.waitFor(() -> rvTag.getAdapter() != null && rvTag.getAdapter().getItemCount() == 4);
        Social.row(rvTag, 2).performClick();
        returnResult(send, tags);
        assertEquals("产后", Social.text(send, R.id.tv_mode));

        // The location: AMap's single fix, handed to the screen's listener as the SDK delivers it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        send.findViewById(R.id.ll_locate).performClick();
        SelectLocationActivity locate = openForResult(send, SelectLocationActivity.class);
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        fix.setProvince("江苏省");
        fix.setCity("苏州市");
        fix.setAdCode("320500");
        // Reads the private listener field by reflection; renaming that field breaks this test.
        Field listener = SelectLocationActivity.class.getDeclaredField("mAMapLocationListener");
        listener.setAccessible(true);
        ((AMapLocationListener) listener.get(locate)).onLocationChanged(fix);
        assertEquals("苏州市", Social.text(locate, R.id.tv_locate));
        locate.findViewById(R.id.ll_locate).performClick();
        returnResult(send, locate);
        assertEquals("苏州市", Social.text(send, R.id.tv_locate));

        send.findViewById(R.id.iv_send).performClick();
        Backend.waitFor(send::isFinishing);
        // The screen finishes with result code 1, which main receives below.
        assertEquals(1, shadowOf(send).getResultCode());
        returnResult(main, send);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_send_success).getVisibility());

        // First in its tag's feed, with the uploaded photos and the place.
        ((TabLayout) main.findViewById(R.id.tab_type)).getTabAt(4).select();
        SocialChildAdapter feed = Social.feed(main, 4);
        Backend.waitFor(() -> !feed.getData().isEmpty());
        SocialItemBean post = feed.getData().get(0);
        assertEquals("产后第一次出门散步", post.getContent());
        assertEquals("苏州市", post.getCity());
        assertEquals(2, post.getImgUrls().size());
        // The URL prefix shows the photo was uploaded to the stub server.
        assertTrue(post.getImgUrls().get(0).startsWith(server));
        // Downloads the second photo and compares its bytes with what was picked.
        try (InputStream in = new URL(post.getImgUrls().get(1)).openStream()) {
            assertArrayEquals(second, in.readAllBytes());
        }
        JsonObject stored = Social.rows("articles", "id", post.getId()).get(0);
        // The fix's adCode is stored as the article's administrativeCode.
        assertEquals("320500", stored.get("administrativeCode").getAsString());
        assertEquals("2", stored.get("publishType").getAsString());
    }

    @Test
    public void emptyTextIsNotPosted() {
        Social.logIn("13990060002");
        MainActivity main = socialTab();
        main.findViewById(R.id.iv_edit).performClick();
        SendSocialActivity send = openForResult(main, SendSocialActivity.class);
        // Counted first, so the refused send can be shown to store nothing.
        int before = Backend.start().query("articles").getAsJsonArray().size();
        send.findViewById(R.id.iv_send).performClick();
        assertEquals("内容不可为空", Social.toast());
        Backend.idle();
        assertTrue(!send.isFinishing());
        assertEquals(before, Backend.start().query("articles").getAsJsonArray().size());

        // Leaving asks first.
        // The screen's own back button (the hidden base title bar has one with the same id).
        send.findViewById(R.id.fl_main).findViewById(R.id.rl_back).performClick();
        Backend.idle();
        DialogFragment confirm = (DialogFragment) send.getSupportFragmentManager().findFragmentByTag("confirm");
        // The text is searched under the dialog window's content view.
        assertEquals("是否退出当前图文编辑页面？\n确认退出后页面将不会保存", Social.text(confirm.getDialog().findViewById(android.R.id.content), R.id.tv_content));
        Social.clickInDialog(send, "confirm", R.id.tv_confirm);
        // Confirming in the "confirm" dialog closes the edit screen.
        assertTrue(send.isFinishing());
    }
}
