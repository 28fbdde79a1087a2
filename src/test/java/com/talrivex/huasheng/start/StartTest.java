package com.talrivex.huasheng.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.Finger;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.login.activity.LoginActivity;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.main.activity.GuideActivity;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.ui.main.activity.SplashActivity;
import com.talrivex.huasheng.ui.social.activity.SocialDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;

import okhttp3.RequestBody;

/**
 * The start chain from SplashActivity as the launcher (or a huasheng:// link) opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StartBase {

    /**
     * Sends the intent a launcher would send, so SplashActivity sees a plain start with no link
     * data.
     */
    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** The next activity a screen started (waiting for server answers), checked to be of type next. */
    static Intent next(Activity from, Class<?> next) {
        // Peeking does not consume the intent, so it stays queued for getNextStartedActivity,
        // which removes it; a later call then sees the following start.
        Backend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // For example, next(splash, GuideActivity.class) fails if splash started LoginActivity
        // instead.
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A returning user: agreement given, guide seen, logged in as a pregnant user. */
    static void returningPregnantUser(String phone) {
        Backend.logIn(phone);
        // LocalDate.toString gives yyyy-MM-dd, here 100 days after today.
        String due = LocalDate.now().plusDays(100).toString();
        // blockingFirst waits for the server's answer, so the identity is saved before any
        // activity is launched.
        RetrofitClient.getInstance().getApi().saveIdentityInfo(RequestBody.create(
                "{\"dueChildBirthDate\":\"" + due + "\",\"weight\":55.0,\"height\":165.0,\"status\":1}", Constant.TYPE_JSON)).blockingFirst();
        // AGREEMENT true skips the agreement dialog and IS_FIRST false skips the guide; these are
        // the two steps a fresh install goes through in the next test.
        SPUtils.getInstance("SYSTEM").put("AGREEMENT", true);
        SPUtils.getInstance("SYSTEM").put("IS_FIRST", false);
    }

    @Test
    public void freshInstallShowsAgreementThenGuideThenLogin() {
        Backend.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        // Until the user agrees, the splash must start no other screen.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        splash.getSupportFragmentManager().findFragmentByTag("agree").requireView().findViewById(R.id.tv_agree).performClick();
        // The stored flag is what makes the second launch below skip the dialog.
        assertTrue(SPUtils.getInstance("SYSTEM").getBoolean("AGREEMENT"));

        // Advances the main looper's clock by one second so a delayed start posted by the splash
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next(splash, GuideActivity.class)).setup().get();
        assertTrue(splash.isFinishing());
        // The guide has four pages, positions 0 to 3.
        assertEquals(4, ((ViewPager2) guide.findViewById(R.id.vp_guide)).getAdapter().getItemCount());

        // Agreed once: the next launch shows no dialog and, without a token, goes to login.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        // No token is stored because this flow never logged in.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("agree"));
        next(again, LoginActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void fingerSwipesThroughTheGuidePastItsEndThenStartOpensLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager2 pager = guide.findViewById(R.id.vp_guide);
        // Each drag covering 60% of the pager's width moves one page forward, giving pages 1, 2
        // and 3.
        for (int page = 1; page <= 3; page++) {
            Finger.drag(pager, -pager.getWidth() * 0.6f, 0);
            assertEquals(page, pager.getCurrentItem());
        }
        // A fourth drag on the last page leaves it at 3: the pager cannot go past its end.
        Finger.drag(pager, -pager.getWidth() * 0.6f, 0);
        assertEquals(3, pager.getCurrentItem());
        // The pager's first child is its inner RecyclerView. Position 3 is bound because it is the
        // current page, so its view holder can be found.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        Finger.tap(pages.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_start));
        next(guide, LoginActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void storedTokenGoesStraightToMainAndCachesTheUser() {
        returningPregnantUser("13930000011");
        // Removing the cached user makes the test prove that the splash fetches and caches it
        // again using the stored token.
        SPUtils.getInstance("USER").remove("USER_INFO");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        Intent main = next(splash, MainActivity.class);
        // A launcher start carries no toPage extra, unlike the link start in the next test.
        assertFalse(main.hasExtra("toPage"));
        assertTrue(splash.isFinishing());
        UserBean cached = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        assertEquals("13930000011", cached.getPhone());
        assertEquals(1, cached.getUserExtensionDto().getCurrentMode());
        // The price list is stored asynchronously under PRICE, so the test waits until it contains
        // that entry.
        Backend.waitFor(() -> SPUtils.getInstance("SYSTEM").getString("PRICE").contains("营养咨询"));
    }

    @Test
    public void socialLinkOpensMainThenTheArticle() {
        returningPregnantUser("13930000012");
        // The link's query type=1 and id=1001 should arrive in MainActivity as string extras
        // toPage "1" and id "1001".
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("huasheng://open?type=1&id=1001"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        Intent main = next(splash, MainActivity.class);
        assertEquals("1", main.getStringExtra("toPage"));
        assertEquals("1001", main.getStringExtra("id"));

        // MainActivity is built with the forwarded intent so it acts on those extras. Its id
        // reaches SocialDetailActivity as a long; the default 0 makes a missing extra fail the
        // assertion.
        FragmentActivity tabs = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(1001L, next(tabs, SocialDetailActivity.class).getLongExtra("id", 0));
    }
}
