package com.talrivex.huasheng.pay;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.mine.activity.MyCustomActivity;
import com.talrivex.huasheng.ui.mine.adapter.CustomAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** J27 my customized plans: smart and expert tabs list the plans on the server. */
@RunWith(RobolectricTestRunner.class)
public class MyCustomTest {

    @Test
    public void myPlansListThePlansOnTheServer() {
        Backend.start();
        Session.logIn("13980000401");
        MyCustomActivity activity = Robolectric.buildActivity(MyCustomActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), MyCustomActivity.class)).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_data);
        CustomAdapter adapter = (CustomAdapter) rv.getAdapter();
        Backend.waitFor(() -> adapter.getData().size() == 1);
        assertEquals(301, adapter.getData().get(0).getId());
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("营养方案", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("使用中", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());

        ((TabLayout) activity.findViewById(R.id.tab_kind_1)).getTabAt(1).select();
        Backend.waitFor(() -> adapter.getData().size() == 2);
        assertEquals(302, adapter.getData().get(0).getId());
        ((TabLayout) activity.findViewById(R.id.tab_kind)).getTabAt(2).select();
        Backend.waitFor(() -> adapter.getData().size() == 1 && adapter.getData().get(0).getId() == 403);

        Session.loadMore(activity.findViewById(R.id.srl_plan));
        assertEquals("暂无更多方案", Session.toast());
    }
}
