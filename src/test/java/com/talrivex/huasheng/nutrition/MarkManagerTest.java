/*
 * Saves a user's nutrient choice and check-ins on the server, opens the reminder screen through
 * NutritionActivity's manager button, and checks what that screen shows and writes. Calendar
 * writes go to CalendarProvider, which is registered under the calendar authority before each
 * test, so events and reminders can be counted with plain queries through the application's
 * ContentResolver. One test grants calendar permissions, sets a reminder for the second nutrient
 * and closes it again, checking both the local event and the server's clock record. The other
 * refuses the permission in the permission activity and expects a toast and no event.
 */
package com.talrivex.huasheng.nutrition;

import static com.talrivex.huasheng.nutrition.NutritionMarkTest.mine;
import static com.talrivex.huasheng.nutrition.NutritionMarkTest.toast;
import static com.talrivex.huasheng.nutrition.NutritionMarkTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.home.activity.MarkManagerActivity;
import com.talrivex.huasheng.ui.home.activity.NutritionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import okhttp3.RequestBody;

/**
 * A nutrient's reminder and statistics on MarkManagerActivity, opened from NutritionActivity's
 * 打卡管理 as the app does, with an in-memory calendar provider standing in for the device's.
 */
@RunWith(RobolectricTestRunner.class)
public class MarkManagerTest {

    /** Calendars, events and reminders tables in an in-memory SQLite database; columns grow as values arrive. */
    public static class CalendarProvider extends ContentProvider {
        /**
         * The in-memory database is created in onCreate and belongs to this provider instance, so
         * its rows last only as long as the provider registered for the test.
         */
        SQLiteDatabase db;
        /**
         * Holds table-qualified column names already seen, such as "events.title", so each extra
         * column is added only once per table.
         */
        final Set<String> columns = new HashSet<>();

        @Override
        public boolean onCreate() {
            // A null path makes SQLite open a database in memory instead of a file.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, account_name, account_type)");
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY)");
            // Only the key columns are declared; any other value the app writes gets its own
            // column on first insert.
            db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, event_id INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The first path segment names the table, for example "events" for
            // CalendarContract.Events.CONTENT_URI. Any id segment after it is ignored, so only
            // selection filters rows.
            return db.query(uri.getPathSegments().get(0), projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String table = uri.getPathSegments().get(0);
            for (String key : values.keySet()) {
                // Set.add returns true only the first time a name is seen, and the four declared
                // columns are skipped, so ALTER runs once for each new table-column pair. The
                // added columns have no declared type, so SQLite keeps each value as given.
                if (columns.add(table + "." + key) && !key.matches("_id|account_name|account_type|event_id")) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + key);
                }
            }
            // The returned uri has the new row id appended, so the app can read the event id from
            // it. A failed insert gives -1.
            return ContentUris.withAppendedId(Uri.parse("content://com.android.calendar/" + table), db.insert(table, null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete(uri.getPathSegments().get(0), selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update(uri.getPathSegments().get(0), values, selection, args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Before
    public void setUp() {
        // Registering before each test sends every ContentResolver call on
        // CalendarContract.AUTHORITY to a newly created provider.
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
    }

    long count(Uri uri) {
        // Counts all rows of the table the uri names; try-with-resources closes the cursor.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    /** Opens NutritionActivity for a user tracking 叶酸 and 钙, taps 打卡管理 and starts the screen it asks for. */
    MarkManagerActivity openManager() {
        NutritionActivity nutrition = Robolectric.buildActivity(NutritionActivity.class).setup().get();
        RecyclerView cal = nutrition.findViewById(R.id.rv_cal);
        // More than 27 cells means the month grid is built, since the shortest month has 28 days.
        Backend.waitFor(() -> cal.getAdapter().getItemCount() > 27);
        nutrition.findViewById(R.id.tv_manager).performClick();
        Intent intent = shadowOf(nutrition).getNextStartedActivity();
        assertEquals(MarkManagerActivity.class.getName(), intent.getComponent().getClassName());
        MarkManagerActivity manager = Robolectric.buildActivity(MarkManagerActivity.class, intent).setup().get();
        // The total-days text stays empty until the statistics load, so a non-empty text means the
        // first nutrient is shown.
        Backend.waitFor(() -> ((TextView) manager.findViewById(R.id.tv_total_day)).length() > 0);
        return manager;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingAReminderAddsACalendarEventAndTheServerClockAndClosingRemovesBoth() {
        // The user tracks elements 1 and 2, which the screen shows as 叶酸 and then 钙.
        String uid = user("13960000011", "1,2");
        // Marks element 1 for today directly through the API, giving the first nutrient one
        // check-in and a marked cell for today.
        RetrofitClient.getInstance().getApi().markNutrition(RequestBody.Companion.create(
                "{\"elementId\":1,\"date\":\"" + LocalDate.now() + "\"}", Constant.TYPE_JSON)).blockingFirst();
        // Both calendar permissions are granted up front so tapping the reminder button goes
        // straight to its dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        MarkManagerActivity manager = openManager();
        assertEquals("叶酸", text(manager, R.id.tv_name));
        assertEquals("总坚持天数：1天", text(manager, R.id.tv_total_day));
        assertEquals("目标建立时间：" + LocalDate.now(), text(manager, R.id.tv_create_time));
        RecyclerView grid = manager.findViewById(R.id.rv_date);
        LocalDate today = LocalDate.now();
        // Finds today's grid position. getValue runs from 1 for Monday to 7 for Sunday, and % 7
        // maps Sunday to 0, so the grid starts its weeks on Sunday. A month starting on a
        // Wednesday (3) puts day 10 at 3 + 10 − 1 = 12.
        int cell = today.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + today.getDayOfMonth() - 1;
        Backend.waitFor(() -> grid.getAdapter().getItemCount() > 27);
        assertEquals(View.VISIBLE, NutritionMarkTest.row(grid, cell).findViewById(R.id.view_state).getVisibility());

        // The right arrow moves on to 钙, which has no check-ins and no reminder.
        manager.findViewById(R.id.iv_right).performClick();
        // Both the total and today's cell must change before the name is checked, since moving to
        // the next nutrient reloads its statistics.
        Backend.waitFor(() -> text(manager, R.id.tv_total_day).equals("总坚持天数：0天")
                && NutritionMarkTest.row(grid, cell).findViewById(R.id.view_state).getVisibility() == View.INVISIBLE);
        assertEquals("钙", text(manager, R.id.tv_name));
        assertEquals("开启提醒", text(manager, R.id.tv_open));
        assertEquals(View.GONE, manager.findViewById(R.id.tv_close).getVisibility());

        manager.findViewById(R.id.tv_open).performClick();
        Backend.idle();
        DialogFragment dialog = (DialogFragment) manager.getSupportFragmentManager().findFragmentByTag("cal");
        assertEquals("钙打卡提醒", ((TextView) dialog.requireView().findViewById(R.id.tv_title)).getText().toString());
        // The first rate option is chosen. The server stores it as frequency 1, while the event
        // rule below repeats every two days.
        dialog.requireView().findViewById(R.id.tv_rate_1).performClick();
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("提醒设置成功", toast());
        // One event row and one reminder row, counted without any wait, show the calendar write
        // happens during the confirm click.
        assertEquals(1, count(CalendarContract.Events.CONTENT_URI));
        assertEquals(1, count(CalendarContract.Reminders.CONTENT_URI));
        // The server keeps the clock record under the user, keyed by element id 2.
        Backend.waitFor(() -> mine("clocks", uid).has("2"));
        JsonObject clock = mine("clocks", uid).getAsJsonObject("2");
        assertEquals("android", clock.get("source").getAsString());
        assertEquals(1, clock.get("frequency").getAsInt());
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID, CalendarContract.Events.RRULE}, null, null, null)) {
            c.moveToFirst();
            // The server record's equipmentId is the id of the local calendar event, which ties
            // the two together.
            assertEquals(clock.get("equipmentId").getAsString(), c.getString(0));
            assertTrue(c.getString(1).startsWith("FREQ=DAILY;INTERVAL=2;UNTIL="));
        }
        assertEquals("编辑提醒", text(manager, R.id.tv_open));
        assertEquals(View.VISIBLE, manager.findViewById(R.id.tv_close).getVisibility());

        manager.findViewById(R.id.tv_close).performClick();
        Backend.idle();
        DialogFragment confirm = (DialogFragment) manager.getSupportFragmentManager().findFragmentByTag("delete");
        assertEquals("是否确认关闭打卡提醒？", ((TextView) confirm.requireView().findViewById(R.id.tv_content)).getText().toString());
        confirm.requireView().findViewById(R.id.tv_confirm).performClick();
        // Closing removes the local event and its reminder at once, while the server record may go
        // later, so that is polled.
        assertEquals(0, count(CalendarContract.Events.CONTENT_URI));
        assertEquals(0, count(CalendarContract.Reminders.CONTENT_URI));
        Backend.waitFor(() -> !mine("clocks", uid).has("2"));
        assertEquals("开启提醒", text(manager, R.id.tv_open));
        assertEquals(View.GONE, manager.findViewById(R.id.tv_close).getVisibility());
    }

    @Test
    public void calendarPermissionDeniedGivesItsToast() throws Exception {
        user("13960000012", "1");
        MarkManagerActivity manager = openManager();
        manager.findViewById(R.id.tv_open).performClick();
        // PermissionUtils asks through its own transparent activity; the user refuses there.
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The permission activity's class is taken from the intent and built like any other
        // activity, so its result callback can be called directly.
        Activity prompt = Robolectric.buildActivity(Class.forName(ask.getComponent().getClassName()).asSubclass(Activity.class), ask).setup().get();
        prompt.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("需要打开日历权限", toast());
        // No reminder dialog and no event: after the refusal, neither is created.
        assertNull(manager.getSupportFragmentManager().findFragmentByTag("cal"));
        assertEquals(0, count(CalendarContract.Events.CONTENT_URI));
    }
}
