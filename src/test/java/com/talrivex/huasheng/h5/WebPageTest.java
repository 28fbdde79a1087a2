/*
 * Each test logs a phone number in through Backend, opens WebActivity with a params string built
 * by HomePresenter, then checks either the last URL loaded into the WebView or the activity the
 * screen started next. setUp runs Backend.start before every test. The open helper sets the web
 * field, so lastUrl and next only work after open has run in that test. Replies that arrive
 * asynchronously appear only after Backend.idle or Backend.waitFor has drained the pending work,
 * so every check of a reply comes after one of those calls.
 */
package com.talrivex.huasheng.h5;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.h5.CommonWebctivity;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.main.activity.CustomActivity;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.ui.main.fragment.PlanFragment;
import com.talrivex.huasheng.ui.main.presenter.HomePresenter;
import com.talrivex.huasheng.ui.mine.activity.ConsumptionActivity;
import com.talrivex.huasheng.ui.social.activity.OtherHomePageActivity;
import com.talrivex.huasheng.ui.social.activity.SocialDetailActivity;
import com.talrivex.huasheng.utils.AliOssUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * The H5 container (the home pages, plan and pay pages, sharing and photos): Robolectric's
 * WebView runs no page, so each test plays the page's script by calling the "ecdApp" bridge
 * methods and reads what WebActivity sends back into the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class WebPageTest {
    /**
     * Each expected route is this base with the route's path and query appended right after the
     * fragment marker, e.g. H5 + "vaccineSchedule".
     */
    private static final String H5 = "https://h5.example/page-h5/h5-page/peanut/dist/#/";
    /**
     * Holds the screen from the most recent open call, so it is null before open runs, and each
     * later open replaces it without destroying the earlier screen.
     */
    private WebActivity web;

    @Before
    public void setUp() {
        // Runs before each test, so Backend is up before logIn or any screen sends a request; the
        // photo test calls start again and uses its url().
        Backend.start();
    }

    /** Logs phone in and caches its user under USER/USER_INFO as LoginActivity does. */
    private static void logIn(String phone) {
        Backend.logIn(phone);
        // Must come after logIn, since it caches the user that logIn produced.
        Backend.cacheUser();
    }

    /**
     * setup() takes the activity through create, start and resume, so the page load has been
     * issued by the time this returns.
     */
    private WebActivity open(String params) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WebActivity.class)
                .putExtra("params", params);
        web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        return web;
    }

    private String lastUrl() {
        // The shadow records each loadUrl call, so once the page bridge has answered, this returns
        // the javascript: call that WebActivity sent rather than the page address.
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /**
     * Pops one intent off the queue of started activities and fails unless it targets expected, so
     * successive calls check successive starts in order; with nothing started, the intent is null
     * and the call fails.
     */
    private Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Reads tv_content from the toast's own view, because the toast is shown with a custom layout
     * rather than plain toast text.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void homeSearchAndModuleParamsLoadTheirRouteUnderTheirTitle() {
        logIn("13911000001");
        // The keyword reaches the route as the defaultKeyword query parameter.
        open(new HomePresenter().getToSearchParams("叶酸"));
        assertEquals(H5 + "searchPage?defaultKeyword=叶酸", lastUrl());
        // the search page draws its own header: showNav "0"
        assertEquals(View.GONE, web.findViewById(R.id.layout_title).getVisibility());

        // This second open replaces web, so everything below checks the module screen, not the
        // search screen.
        open(new HomePresenter().getModuleParams("vaccineSchedule", "疫苗时间表"));
        assertEquals(H5 + "vaccineSchedule", lastUrl());
        // the same page over cleartext is not loaded beside the bridge, but opened as an outer page
        WebView view = web.findViewById(R.id.web_view);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://h5.example/page-h5/h5-page/peanut/dist/#/vaccineSchedule");
        assertEquals(H5 + "vaccineSchedule", lastUrl());
        next(web, CommonWebctivity.class);
        // one title bar: the screen's own (navType "0"), not the page's overlay bar
        assertEquals(View.GONE, web.findViewById(R.id.layout_title).getVisibility());
        // rl_title carries the title given to getModuleParams, so the Chinese text checked below
        // is that argument.
        assertEquals(View.VISIBLE, web.findViewById(R.id.rl_title).getVisibility());
        assertEquals("疫苗时间表", ((TextView) web.findViewById(R.id.rl_title).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void getTokenAnswersThePageCallbackWithTheStoredToken() {
        logIn("13911000002");
        // Read before open, so the expected token is exactly what logIn stored under TOKEN in the
        // USER preferences.
        String token = SPUtils.getInstance("USER").getString("TOKEN");
        open(new HomePresenter().getToSearchParams("叶酸"));

        // getToken returns the token at once and, separately, queues a call to the callback named
        // by its second argument; the first argument is the JSON key.
        assertEquals(token, web.getToken("token", "setToken"));
        // The callback script is loaded asynchronously, so lastUrl would still show the page
        // address without this drain.
        Backend.idle();
        // With key token and callback setToken, the script is
        // javascript:setToken('{"token":"<token>"}'), the JSON wrapped in single quotes.
        assertEquals("javascript:setToken('{\"token\":\"" + token + "\"}')", lastUrl());
    }

    @Test
    public void goHomeTabOpensMainOnTheGivenTabAndPlanPage() {
        logIn("13911000003");
        open(new HomePresenter().getToSearchParams(""));
        // Both arguments are 1, so the checks below show that 1 reaches the type extra and the
        // plan page argument, but not which argument feeds which.
        web.goHomeTab("1", 1);
        Intent intent = next(web, MainActivity.class);
        assertEquals(1, intent.getIntExtra("type", -1));

        // Starts MainActivity from the captured intent, as the system would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Lets pending fragment transactions and loads finish before the fragment list is read.
        Backend.idle();
        // findFirst().get() throws if MainActivity added no PlanFragment.
        PlanFragment plan = (PlanFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlanFragment).findFirst().get();
        assertTrue(plan.isVisible());
        assertEquals(1, plan.requireArguments().getInt("page"));
    }

    @Test
    public void openAppWebOpensTheScreenEachFlagNames() {
        logIn("13911000004");
        open(new HomePresenter().getToSearchParams(""));
        // type stays a string extra ("20"), not a number.
        web.openAppWeb("{\"flag\":\"custom\",\"type\":\"20\"}");
        assertEquals("20", next(web, CustomActivity.class).getStringExtra("type"));
        web.openAppWeb("{\"flag\":\"consumption\"}");
        next(web, ConsumptionActivity.class);
        // The id arrives as JSON string "12" but reaches SocialDetailActivity as a long, while the
        // user id "7" below stays a string.
        web.openAppWeb("{\"flag\":\"circle\",\"id\":\"12\"}");
        assertEquals(12L, next(web, SocialDetailActivity.class).getLongExtra("id", -1));
        web.openAppWeb("{\"flag\":\"user\",\"id\":\"7\"}");
        assertEquals("7", next(web, OtherHomePageActivity.class).getStringExtra("id"));
        // an outer link of the page opens in the plain web screen (CommonWebctivity type 0)
        web.openOuterPage("https://example.org/article", "文章");
        // Builds the outer screen from the captured intent so its title and loaded URL can be
        // checked.
        CommonWebctivity outer = Robolectric.buildActivity(CommonWebctivity.class, next(web, CommonWebctivity.class)).setup().get();
        assertEquals("文章", ((TextView) outer.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://example.org/article", shadowOf((WebView) outer.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void agreementTypesOfThePlainWebScreenLoadTheirPages() {
        // as PrivacyActivity and LoginActivity start it: type 1 privacy policy, type 2 service agreement
        String[][] pages = {{"隐私政策", "https://h5.example/page-h5/h5-page/peanutPrivacyAgreement.html"},
                {"服务协议", "http://203.0.113.10/file/peanutUserServiceAgreement.html"}};
        // type runs from 1 to 2, and pages[type - 1] picks the matching expected title and URL,
        // e.g. type 2 reads row 1.
        for (int type = 1; type <= 2; type++) {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CommonWebctivity.class).putExtra("type", type);
            CommonWebctivity page = Robolectric.buildActivity(CommonWebctivity.class, intent).setup().get();
            assertEquals(pages[type - 1][0], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(pages[type - 1][1], shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    @Test
    public void selectPhotoUploadsThePickedPhotoAndHandsItsUrlToThePage() throws Exception {
        // The property gets endpoint minus its last character, while the expected upload URL below
        // puts the full endpoint directly before the bucket name.
        String endpoint = Backend.start().url();
        System.setProperty(AliOssUtils.ENDPOINT_PROPERTY, endpoint.substring(0, endpoint.length() - 1));
        logIn("13911000005");
        open(new HomePresenter().getToSearchParams(""));
        // 3 is the page's photo limit; it must reappear as the selector's maxSelectNum below.
        web.selectPhoto(3);
        // Drains the queue so the choice popup is showing before it is fetched.
        Backend.idle();
        PopupWindow window = shadowOf(web.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        Backend.forgetPickerTaps();
        // Tapping the album choice is what starts the picture selector.
        window.getContentView().findViewById(R.id.tv_album).performClick();
        next(web, PictureSelectorSupporterActivity.class);

        // the album's part: the user picks one photo; the selector copies it to the sandbox with
        // the page's engine and hands the result to its listener
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        // The shadow content resolver serves photo for this uri, so the copy step reads these
        // exact bytes.
        Uri uri = Uri.parse("content://media/external/images/media/71");
        shadowOf(web.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(photo));
        // The selector config is held globally by SelectorProviders, which lets the test reach the
        // engine and listener that the screen installed.
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        assertEquals(3, config.maxSelectNum);
        LocalMedia media = LocalMedia.generateLocalMedia(uri.toString(), "image/jpeg");
        // Runs the screen's uri-to-file engine as the selector would; the callback is empty
        // because the test does not wait on it.
        config.uriToFileTransformEngine.onUriToFileAsyncTransform(web, media.getPath(), media.getMimeType(), (k, v) -> { });
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Delivering the single picked item makes the screen upload it and then call the page.
        config.onResultCallListener.onResult(result);

        // The upload and the reply are asynchronous, so the test polls until the getImgUrl script
        // has been loaded.
        Backend.waitFor(() -> lastUrl().startsWith("javascript:getImgUrl("));
        String script = lastUrl();
        assertTrue(script, script.startsWith("javascript:getImgUrl('" + endpoint + AliOssUtils.BUCKET_NAME + "/app/"));
        // Strips the 22-character "javascript:getImgUrl('" prefix and the trailing "')" to leave
        // only the uploaded file's URL.
        String url = script.substring("javascript:getImgUrl('".length(), script.length() - 2);
        // Downloads the file from Backend and compares it byte for byte with photo, showing that
        // the upload carried the picked content.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    @Test
    public void shareToAppWithoutWeChatInstalledSaysToInstallIt() {
        logIn("13911000006");
        open(new HomePresenter().getToSearchParams(""));
        // shareWay wechatSession selects the chat share; with no chat client installed on the
        // Robolectric device, the call only shows the install toast.
        web.shareToApp("{\"shareType\":\"link\",\"shareWay\":\"wechatSession\","
                + "\"shareContent\":{\"content\":\"invite?userId=\",\"title\":\"花生\",\"detail\":\"一起来\"}}");
        assertEquals("请先安装微信客户端", toast());
    }
}
