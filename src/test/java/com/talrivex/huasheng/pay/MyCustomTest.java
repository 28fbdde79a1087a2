/*
 * Checks the user's list of customised plans against the Backend's data while switching tabs,
 * refreshing the page and loading more. open builds the screen from an explicit intent, and
 * Session supplies login, row layout, load-more and toast reading. One test walks the smart and
 * expert tabs, posts the page refresh event and loads more. The other shows that a new user with
 * empty plan lists still gets one row, whose detail button opens the web page for vip.
 */
package com.talrivex.huasheng.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BasePageVo;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.event.RefreshPageEvent;
import com.talrivex.huasheng.net.APIService;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.mine.activity.MyCustomActivity;
import com.talrivex.huasheng.ui.mine.adapter.CustomAdapter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.RequestBody;

/** My customized plans: smart and expert tabs list the user's own plans on the server. */
@RunWith(RobolectricTestRunner.class)
public class MyCustomTest {

    private static MyCustomActivity open() {
        return Robolectric.buildActivity(MyCustomActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), MyCustomActivity.class)).setup().get();
    }

    @Test
    public void myPlansListTheUsersPlansAndAPageRefreshReloadsThemOnce() throws Exception {
        Backend.start();
        // The user logs in before the screen opens, so its first request already goes out as this
        // user.
        Session.logIn("13900000001");
        MyCustomActivity activity = open();
        RecyclerView rv = activity.findViewById(R.id.rv_data);
        CustomAdapter adapter = (CustomAdapter) rv.getAdapter();
        Backend.waitFor(() -> adapter.getData().size() == 1);
        assertEquals(301, adapter.getData().get(0).getId());
        View row = Session.row(rv, 0);
        assertEquals("营养方案", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("使用中", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());

        ((TabLayout) activity.findViewById(R.id.tab_kind_1)).getTabAt(1).select();
        Backend.waitFor(() -> adapter.getData().size() == 2);
        assertEquals(302, adapter.getData().get(0).getId());
        ((TabLayout) activity.findViewById(R.id.tab_kind)).getTabAt(2).select();
        Backend.waitFor(() -> adapter.getData().size() == 1 && adapter.getData().get(0).getId() == 403);

        // the H5 form's refreshPage('custom_list') after re-customising
        EventBus.getDefault().post(new RefreshPageEvent("custom_list"));
        // One item after the refresh means the reload replaced the list instead of appending to
        // it.
        Backend.runFor(2000);
        assertEquals(1, adapter.getData().size());

        // A load-more past the last page gives a toast instead of rows.
        Session.loadMore(activity.findViewById(R.id.srl_plan));
        assertEquals("暂无更多方案", Session.toast());
    }

    @Test
    public void aNewUserHasNoPlansAndViewingTheSmartPlanOpensTheVipPage() throws Exception {
        Backend.start();
        Session.logIn("13980000401");
        APIService api = RetrofitClient.getInstance().getApi();
        // Both plan APIs return nothing for this user on the first page of 20, checked directly
        // before the screen opens.
        assertTrue(api.getFoodPlanList(new BasePageVo(1, 20)).blockingFirst().getData().isEmpty());
        String page = new JSONObject().put("pageIndex", 1).put("pageSize", 20).toString();
        assertTrue(api.getUserProgramme(RequestBody.Companion.create(page, Constant.TYPE_JSON)).blockingFirst().getData().getRecords().isEmpty());

        MyCustomActivity activity = open();
        RecyclerView rv = activity.findViewById(R.id.rv_data);
        CustomAdapter adapter = (CustomAdapter) rv.getAdapter();
        // Even with no plans the adapter holds one row, the entry that leads to the smart plan.
        Backend.waitFor(() -> adapter.getData().size() == 1);
        Session.row(rv, 0).findViewById(R.id.tv_to_detail).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The web page gets its target through a JSON params extra whose URL field is vip.
        assertEquals("vip", new JSONObject(next.getStringExtra("params")).getString("URL"));
    }
}
