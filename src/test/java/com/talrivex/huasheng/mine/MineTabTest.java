/*
 * A Robolectric test builds server state for one user with MineFixtures calls: a nickname, a paid
 * VIP order, and a post that another user replies to and likes. It then caches the profile and
 * opens MainActivity on the Mine tab. It checks the profile name, the VIP icon, two ads and the
 * unread badge. It also checks that the notifications entry passes the counts to MyNotifyActivity
 * and that each other entry starts its screen. All server setup comes before cacheUser and before
 * the activity is built, so the cached profile and the first load already hold it.
 */
package com.talrivex.huasheng.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.ui.main.bean.MyNotifyNumBean;
import com.talrivex.huasheng.ui.mine.activity.ChangeModeActivity;
import com.talrivex.huasheng.ui.mine.activity.HelpAndFeedBackActivity;
import com.talrivex.huasheng.ui.mine.activity.MyConsultationActivity;
import com.talrivex.huasheng.ui.mine.activity.MyCustomActivity;
import com.talrivex.huasheng.ui.mine.activity.MyNotifyActivity;
import com.talrivex.huasheng.ui.mine.activity.OrderListActivity;
import com.talrivex.huasheng.ui.mine.activity.PersonalInfoActivity;
import com.talrivex.huasheng.ui.mine.activity.SettingActivity;
import com.talrivex.huasheng.ui.mine.activity.WalletActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Mine tab of MainActivity shows the server's profile, VIP state, ads and unread counts,
 * and its entries open the account screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void showsProfileVipAndUnreadCountsAndOpensEntries() {
        String me = Backend.logIn("13910000001");
        // A token for a second user, used only in the fixture calls below.
        String other = Backend.start().tokenFor("13910000002");
        MineFixtures.call(me, "ph-user-boot/user/updateUserExtendInfo", "{\"nickname\":\"米粒妈妈\"}");
        // buyVip returns an order id, and the order is then marked paid directly on the stub
        // server so the profile can show VIP.
        String orderId = MineFixtures.call(me, "ph-health-order/order/order/buyVip", "{\"vipPackageId\":\"v1\"}")
                .getAsJsonObject().get("orderId").getAsString();
        Backend.start().markOrderPaid(orderId);
        // publish returns the post id; the other user then adds one reply and one like to that
        // post.
        MineFixtures.commentAndLike(other, MineFixtures.publish(me, "今天的早餐"), "看起来不错");
        // The profile is cached after all setup so the cached copy has the nickname and the VIP
        // state.
        MineFixtures.cacheUser(me);

        // MainActivity's "type" extra is the tab to show; 4 is the Mine tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class).putExtra("type", 4)).setup().get();
        Backend.idle();
        // The Mine fragment is found under tag main_tab_4.
        View mine = main.getSupportFragmentManager().findFragmentByTag("main_tab_4").getView();
        TextView unread = mine.findViewById(R.id.tv_unread);
        // one reply, one like and the two welcome notifications of a new account
        Backend.waitFor(() -> "4".equals(unread.getText().toString()));
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("米粒妈妈", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_vip_icon).getVisibility());
        Banner<?, ?> banner = mine.findViewById(R.id.bn_top);
        // The top banner is filled asynchronously with two ads.
        Backend.waitFor(() -> banner.getRealCount() == 2);

        mine.findViewById(R.id.ll_notify).performClick();
        Intent notify = shadowOf(main).getNextStartedActivity();
        assertEquals(MyNotifyActivity.class.getName(), notify.getComponent().getClassName());
        // The counts go to MyNotifyActivity as a serializable extra; 1 + 1 + 2 adds up to the 4 on
        // the badge.
        MyNotifyNumBean counts = (MyNotifyNumBean) notify.getSerializableExtra("notify_num");
        assertEquals(1, counts.getReplyNum());
        assertEquals(1, counts.getLikeNum());
        assertEquals(2, counts.getNotifyNum());

        // entries and screens are parallel arrays in which entries[i] must start screens[i], so
        // the two change together.
        int[] entries = {R.id.iv_head, R.id.rl_setting, R.id.ll_wallet, R.id.ll_order, R.id.ll_custom, R.id.ll_con,
                R.id.ll_help_feedback, R.id.ll_chang_mode, R.id.rl_vip};
        Class<?>[] screens = {PersonalInfoActivity.class, SettingActivity.class, WalletActivity.class, OrderListActivity.class,
                MyCustomActivity.class, MyConsultationActivity.class, HelpAndFeedBackActivity.class, ChangeModeActivity.class,
                WebActivity.class};
        for (int i = 0; i < entries.length; i++) {
            mine.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes what it returns, so each check sees only the start
            // that its own click caused.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
