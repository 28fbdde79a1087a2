/*
 * Follows one path under Robolectric: the pregnant user's module at adapter position 1 opens
 * CustomActivity, whose images and start button come from Backend; the button starts PlanActivity
 * with the same type, and leaving and returning to the landing page reloads the images without
 * adding them twice.
 */
package com.talrivex.huasheng.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.main.activity.CustomActivity;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.ui.plan.activity.PlanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/**
 * A home module with skipType 1 opens the customized-service landing page.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomServiceTest {
    private final HomeScreens screens = new HomeScreens();

    @After
    public void tearDown() {
        // Destroys the main and landing screens after the test.
        screens.closeAll();
    }

    @Test
    public void customModuleOpensLandingPageWhoseButtonRoutesByIsCanOrder() {
        HomeScreens.userWithMode("13940000201", HomeTabTest.pregnantBody(LocalDate.now().plusDays(100)));
        MainActivity main = screens.main();
        RecyclerView modules = main.findViewById(R.id.rv_module);
        // Modules arrive from Backend asynchronously, so row 1 has no view holder until the list
        // has been filled.
        Backend.waitFor(() -> modules.findViewHolderForAdapterPosition(1) != null);
        assertEquals("定制方案", ((TextView) modules.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());

        modules.findViewHolderForAdapterPosition(1).itemView.performClick();
        CustomActivity custom = screens.follow(main, CustomActivity.class);
        // The type is carried as the string "10", and the same string must reach PlanActivity
        // below.
        assertEquals("10", custom.getIntent().getStringExtra("type"));
        LinearLayout images = custom.findViewById(R.id.ll_image);
        TextView start = custom.findViewById(R.id.tv_start);
        // NUTRITION_IMG holds two images; a new user with a mode has the new-user plan to start
        Backend.waitFor(() -> images.getChildCount() == 2 && "开始计划".equals(start.getText().toString()));
        // rl_tip stays hidden in this case, where a new user with a mode is offered the plan to
        // start.
        assertEquals(View.GONE, custom.findViewById(R.id.rl_tip).getVisibility());

        start.performClick();
        Intent plan = shadowOf(custom).getNextStartedActivity();
        assertEquals(PlanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("10", plan.getStringExtra("type"));

        // back from the plan: the images are loaded again, not added a second time
        screens.leaveAndReturn(custom);
        // Gives the reload after returning two seconds to run; a count of 2 rather than 4 shows it
        // replaced the images instead of appending them.
        Backend.runFor(2000);
        assertEquals(2, images.getChildCount());
    }
}
