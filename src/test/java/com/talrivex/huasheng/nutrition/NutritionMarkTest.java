/*
 * Drives the daily nutrient check-in screen against the Backend, with static helpers that
 * MarkManagerTest also uses. user logs in and saves element choices, mine and marks read the
 * Backend's stored collections for one user, and row forces a RecyclerView layout so its rows can
 * be read and clicked. The tests cover choosing elements when none are saved, marking and
 * unmarking today in both the list and the month grid, and a future month whose rows refuse
 * marking.
 */
package com.talrivex.huasheng.nutrition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.home.activity.NutritionActivity;
import com.talrivex.huasheng.ui.home.adapter.CalAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/**
 * Daily nutrient check-in on NutritionActivity (opened by a home module with skipType 4, no
 * extras) against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class NutritionMarkTest {

    /** Logs phone in and, when elementIds is given, saves that choice on the server; returns the user id. */
    static String user(String phone, String elementIds) {
        // Logging in first makes the element request below go out as this user.
        Backend.logIn(phone);
        if (elementIds != null) {
            // blockingFirst waits for the server reply, so the choice is stored before any screen
            // opens.
            RetrofitClient.getInstance().getApi().addUserElements(elementIds).blockingFirst();
        }
        // Scans every user for an exact phone match; a missing phone fails the test instead of
        // returning null.
        for (JsonElement u : Backend.start().query("users").getAsJsonArray()) {
            if (phone.equals(u.getAsJsonObject().get("phone").getAsString())) {
                return u.getAsJsonObject().get("id").getAsString();
            }
        }
        throw new AssertionError("no user " + phone);
    }

    static JsonObject mine(String collection, String uid) {
        JsonObject all = Backend.start().query(collection).getAsJsonObject();
        // Returning an empty object for a user with no entry lets callers use has or size without
        // a null check.
        return all.has(uid) ? all.getAsJsonObject(uid) : new JsonObject();
    }

    /**
     * Counts the check-ins whose userId equals uid across all users; a missing marks collection
     * counts as zero.
     */
    static long marks(String uid) {
        JsonElement marks = Backend.start().query("marks");
        if (marks == null) {
            return 0;
        }
        long n = 0;
        for (JsonElement m : marks.getAsJsonArray()) {
            n += uid.equals(m.getAsJsonObject().get("userId").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** Lays the list out and returns the row at position. */
    static View row(RecyclerView rv, int position) {
        // Exact 1080 by 1920 specs make the list bind rows without a window. A position outside
        // that area has no holder, and the itemView access then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String toast() {
        // The app's toast uses a custom view, so the text is read from its tv_content.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingTwoElementsSavesThemOnTheServer() {
        // With no element choice saved, the screen opens the select dialog by itself.
        String uid = user("13960000001", null);
        NutritionActivity activity = Robolectric.buildActivity(NutritionActivity.class).setup().get();
        Backend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("select") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("select");
        RecyclerView grid = dialog.requireView().findViewById(R.id.rv_data);
        // Nothing chosen yet: the first element comes pre-checked; the user adds 铁 (id 3).
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.iv_select).getVisibility());
        assertEquals("铁", text(row(grid, 2), R.id.tv_name));
        row(grid, 2).performClick();
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();

        assertEquals("保存成功", toast());
        // The choice reaches the server only after the dialog's confirm, so the test polls until
        // exactly two ids are stored.
        Backend.waitFor(() -> mine("userElements", uid).size() == 2);
        assertTrue(mine("userElements", uid).has("1") && mine("userElements", uid).has("3"));
        RecyclerView rows = activity.findViewById(R.id.rv_mark);
        // Once saving finishes, the list reloads with both chosen nutrients and the dialog is
        // removed.
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 2 && !dialog.isAdded());
        assertEquals("叶酸", text(row(rows, 0), R.id.tv_name));
        assertEquals("铁", text(row(rows, 1), R.id.tv_name));
    }

    @Test
    public void markingTodayShowsInTheMonthGridAndMarkingAgainClearsIt() {
        String uid = user("13960000002", "2");
        NutritionActivity activity = Robolectric.buildActivity(NutritionActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_mark);
        RecyclerView cal = activity.findViewById(R.id.rv_cal);
        CalAdapter calAdapter = (CalAdapter) cal.getAdapter();
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1 && calAdapter.getItemCount() > 27);
        LocalDate today = LocalDate.now();
        // Uses the same Sunday-first position as MarkManagerTest: a month starting on a Friday (5)
        // puts day 1 at position 5.
        int cell = today.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + today.getDayOfMonth() - 1;
        assertEquals(String.valueOf(today.getDayOfMonth()), text(row(cal, cell), R.id.tv_date));
        assertEquals(View.INVISIBLE, row(cal, cell).findViewById(R.id.view_state).getVisibility());
        assertEquals("钙", text(row(rows, 0), R.id.tv_name));
        assertEquals("每日800mg", text(row(rows, 0), R.id.tv_day));

        row(rows, 0).findViewById(R.id.cv_mark).performClick();
        // Waits until the server holds exactly one mark for this user and the dot in today's cell
        // appears.
        Backend.waitFor(() -> marks(uid) == 1 && row(cal, cell).findViewById(R.id.view_state).getVisibility() == View.VISIBLE);
        assertEquals("打卡成功", toast());
        // After marking, the row shows its cancel button labelled 取消.
        Backend.waitFor(() -> row(rows, 0).findViewById(R.id.cv_cancel).getVisibility() == View.VISIBLE);
        assertEquals("取消", text(row(rows, 0), R.id.tv_tip));

        row(rows, 0).findViewById(R.id.cv_cancel).performClick();
        // Cancelling deletes the mark on the server and hides the dot again.
        Backend.waitFor(() -> marks(uid) == 0 && row(cal, cell).findViewById(R.id.view_state).getVisibility() == View.INVISIBLE);
        assertEquals("取消打卡成功", toast());
    }

    @Test
    public void aRowTheServerSaysCannotBeMarkedIgnoresTheTap() {
        String uid = user("13960000003", "1");
        NutritionActivity activity = Robolectric.buildActivity(NutritionActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_mark);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Title tap → month picker → next month: its days lie in the future.
        activity.getTitleView().performClick();
        Backend.idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("month");
        // One month ahead ensures every day shown lies after today.
        LocalDate next = LocalDate.now().plusMonths(1);
        ((NumberPicker) picker.requireView().findViewById(R.id.np_year)).setValue(next.getYear());
        ((NumberPicker) picker.requireView().findViewById(R.id.np_mon)).setValue(next.getMonthValue());
        picker.requireView().findViewById(R.id.tv_confirm).performClick();
        // The rows reload for the new month, and their tip reads 不可 for days that cannot be
        // marked.
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1 && "不可".equals(text(row(rows, 0), R.id.tv_tip)));
        assertEquals(String.format("%d-%02d", next.getYear(), next.getMonthValue()), activity.getTitleView().getText().toString());
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.cv_mark).getVisibility());

        row(rows, 0).findViewById(R.id.cv_cancel).performClick();
        Backend.idle();
        // No toast at all in this test means the tap triggered neither a mark nor a cancel
        // request.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(0, marks(uid));
    }
}
