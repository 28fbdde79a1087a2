/*
 * Drives the consultation tab inside MainActivity. openTab logs in, starts MainActivity on tab 2
 * and returns the view of the ConsultationFragment added under tag "main_tab_2". selectCategory
 * waits for the category tabs, selects one and waits for its doctor count, and row lays out the
 * doctor list to reach a bound row. The tests check category and doctor texts, the tip that
 * depends on VIP status, and what a row click starts or refuses.
 */
package com.talrivex.huasheng.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.ui.main.adapter.DoctorAdapter;
import com.talrivex.huasheng.ui.main.fragment.ConsultationFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The consultation tab of MainActivity lists the server's categories and their doctors.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultationTabTest {

    /**
     * Kept so tests can read the intents the activity started.
     */
    private MainActivity main;

    private View openTab(String phone) {
        Session.logIn(phone);
        // MainActivity's "type" extra is the tab to show: 2 is the consultation tab.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("type", 2)).setup().get();
        // The tab's fragment is found by the tag under which MainActivity adds it; a missing tag
        // gives null and a failure on the next line.
        ConsultationFragment fragment = (ConsultationFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_2");
        return fragment.getView();
    }

    /**
     * The adapter's data is the doctor list of the selected category.
     */
    private static DoctorAdapter doctors(View tab) {
        return (DoctorAdapter) ((RecyclerView) tab.findViewById(R.id.rv_doctor)).getAdapter();
    }

    private static View row(View tab, int position) {
        RecyclerView rv = tab.findViewById(R.id.rv_doctor);
        // Measuring and laying out creates the row holders that findViewHolderForAdapterPosition
        // returns.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void selectCategory(View tab, int index, int doctors) {
        TabLayout tabs = tab.findViewById(R.id.tl_doctor);
        // Categories arrive from the server asynchronously; waiting for more than index tabs keeps
        // getTabAt from returning null.
        Backend.waitFor(() -> tabs.getTabCount() > index);
        tabs.getTabAt(index).select();
        // Waiting on the expected count lets the request for the new category replace the list
        // before rows are read.
        Backend.waitFor(() -> doctors(tab).getData().size() == doctors);
    }

    @Test
    public void listsCategoriesAndTheirDoctorsAndOpensTheDoctorPage() throws Exception {
        View tab = openTab("13970000001");
        TabLayout tabs = tab.findViewById(R.id.tl_doctor);
        // The first load brings three categories and the two doctors of the first one.
        Backend.waitFor(() -> tabs.getTabCount() == 3 && doctors(tab).getData().size() == 2);
        assertEquals("营养师", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_text)).getText().toString());
        // A user without VIP sees the upgrade tip.
        Backend.waitFor(() -> tab.findViewById(R.id.ll_tip).getVisibility() == View.VISIBLE);
        assertEquals("现在升级会员还可享受免费咨询服务", ((TextView) tab.findViewById(R.id.tv_tip)).getText().toString());

        selectCategory(tab, 1, 1);
        View row = row(tab, 0);
        assertEquals("刘强", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("体育医院", ((TextView) row.findViewById(R.id.tv_hospital)).getText().toString());
        assertEquals("运动康复师", ((TextView) row.findViewById(R.id.tv_iden)).getText().toString());

        // The row click starts WebActivity at once, so the intent is read without waiting.
        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        JSONObject params = new JSONObject(next.getStringExtra("params"));
        assertEquals("expertDetails", params.getString("URL"));
        // The params string carries doctor d3, type 2 and canProgramme 1, and the page appends it
        // to the expertDetails address.
        assertEquals("?id=d3&type=2&canProgramme=1", params.getString("params"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        // The WebView shadow records the last URL passed to loadUrl.
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("expertDetails?id=d3&type=2&canProgramme=1"));
    }

    @Test
    public void vipSeesRemainingCountAndDoctorWithoutServiceTypeIsRefused() {
        View tab = openTab("13970000002");
        // VIP is bought after the tab opened; selecting a category makes the tip show the new
        // status.
        Session.buyVip();
        selectCategory(tab, 2, 2);
        Backend.waitFor(() -> ((TextView) tab.findViewById(R.id.tv_tip)).getText().toString().equals("您是月卡会员,您还有1次康复咨询机会"));

        // The second doctor of the third category lacks a service type, so the click gives a toast
        // and starts nothing.
        row(tab, 1).performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        assertEquals("该数据有问题", toast.getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
