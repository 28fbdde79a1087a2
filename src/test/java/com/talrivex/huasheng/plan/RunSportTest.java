/*
 * Tests the outdoor run screen that follows a warm-up. GPS fixes fed through Robolectric's
 * LocationManager shadow reach the screen's AMap client, and the screen shows a figure derived
 * from the distance covered. Pausing reveals an end button that ends the run only when held;
 * ending stamps the stored record's endDate and starts ExerciseActivity for the stretch. The
 * helpers run in order: warmUp creates the sport record and returns its id, run starts the screen
 * with it, and fix and await feed each fix and wait for its delivery. setUp keeps the stub server
 * so record can read the stored sport records.
 */
package com.talrivex.huasheng.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.plan.activity.ExerciseActivity;
import com.talrivex.huasheng.ui.plan.activity.RunSportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import stubserver.StubServer;

/**
 * The aerobic run after the warm-up. Location comes from the AMap SDK, which reads the
 * device's GPS fixes (given here through Robolectric's LocationManager).
 */
@RunWith(RobolectricTestRunner.class)
public class RunSportTest {
    /**
     * Kept from setUp so record can query the stored sport records.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /** Logs in, caches USER_INFO and records the warm-up start as ExerciseActivity does; returns its id. */
    static String warmUp(String phone) {
        Backend.logIn(phone);
        Backend.cacheUser();
        // Uses sportType 101 and the same name that run passes as extras; blockingFirst waits for
        // the server, and getData is the new record's id.
        return RetrofitClient.getInstance().getApi().upLoadSportStart(RequestBody.Companion.create(
                "{\"sportType\":101,\"sportName\":\"户外慢跑\"}", Constant.TYPE_JSON)).blockingFirst().getData();
    }

    /** Started as ExerciseActivity.completeSport starts it after the warm-up. */
    static RunSportActivity run(String recordId) {
        // courseId 101 matches the warm-up's sportType and is asserted to reach the stretch
        // screen.
        return Robolectric.buildActivity(RunSportActivity.class, new Intent()
                .putExtra("sportRecordId", recordId).putExtra("sportName", "户外慢跑")
                .putExtra("type", 1).putExtra("courseId", 101)).setup().get();
    }

    /** A GPS fix as a receiver reports it: satellites in use, altitude and speed (the SDK drops bare ones as mocked). */
    static Location fix(double lat, long time) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        // Longitude stays fixed, so consecutive fixes differ only in latitude.
        l.setLongitude(116.4);
        l.setAccuracy(5);
        l.setAltitude(50);
        l.setSpeed(3.7f);
        l.setTime(time);
        // Taken from Robolectric's clock, which idleFor advances, so the fix's age agrees with the
        // faked time.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Bundle extras = new Bundle();
        extras.putInt("satellites", 8);
        l.setExtras(extras);
        return l;
    }

    /** Runs the clock until the SDK has handed the fix to its listeners (it passes on one fix per 3 s interval). */
    static void await(List<Long> delivered, long time) {
        // The deadline is in wall time; the loop mixes real sleeps, which give work off the main
        // thread time to run, with 100 ms of faked main-looper time per pass.
        long end = System.currentTimeMillis() + 10_000;
        while (!delivered.contains(time)) {
            // Fails the test once 10 s of wall time have passed without the fix's time appearing.
            assertTrue("fix not delivered", System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static void touch(View view, int action) {
        // obtain takes downTime, eventTime, action, x, y and metaState, all 0 except the action.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    JsonObject record(String id) {
        // Matches on the id's string form; get throws NoSuchElementException if no stored record
        // has that id.
        return server.query("sportRecords").getAsJsonArray().asList().stream().map(JsonElement::getAsJsonObject)
                .filter(r -> id.equals(r.get("id").getAsString())).findFirst().get();
    }

    @Test
    public void runShowsDistanceFromFixesThenHoldEndsAndHandsRecordToStretch() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Granted up front so the screen skips the permission request that the second test takes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        String id = warmUp("13950000201");
        RunSportActivity a = run(id);
        TextView rate = a.findViewById(R.id.tv_rate);

        a.findViewById(R.id.rl_start).performClick();
        // Fixes are only simulated once the screen has registered a GPS request, so they have a
        // receiver.
        Backend.waitFor(() -> !shadowOf(lm).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        List<Long> delivered = new ArrayList<>();
        // Registers a listener that records each delivered fix's time, the key await waits on.
        a.mLocationClient.setLocationListener(l -> delivered.add(l.getTime()));
        // four fixes 0.0001° (11.1 m) apart, 3 s apart
        long t0 = System.currentTimeMillis();
        for (int i = 0; i < 4; i++) {
            // Advances 3 s of faked time before each fix, the interval at which the SDK passes
            // fixes on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Latitudes run 39.9, 39.9001, 39.9002 and 39.9003 at t0 plus 0, 3000, 6000 and 9000
            // ms; three gaps of about 11.13 m give the 33.4 asserted below.
            Location fix = fix(39.9 + i * 0.0001, t0 + i * 3000L);
            shadowOf(lm).simulateLocation(fix);
            await(delivered, fix.getTime());
        }
        Backend.idle();
        assertEquals("33.4", rate.getText().toString());

        // pausing offers the end button; letting go before 3 s ends nothing
        a.findViewById(R.id.rl_pause).performClick();
        View end = a.findViewById(R.id.rl_end);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_pause_state).getVisibility());
        touch(end, MotionEvent.ACTION_DOWN);
        // A 600 ms press, far short of the 3 s hold, must start nothing and leave endDate empty.
        Thread.sleep(600);
        touch(end, MotionEvent.ACTION_UP);
        Thread.sleep(300);
        Backend.idle();
        assertNull(shadowOf(a).peekNextStartedActivity());
        assertEquals("", record(id).get("endDate").getAsString());

        // Pressed and never released; the wait below holds until the hold completes and the
        // stretch screen is started.
        touch(end, MotionEvent.ACTION_DOWN);
        Backend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent stretch = shadowOf(a).getNextStartedActivity();
        assertEquals(ExerciseActivity.class.getName(), stretch.getComponent().getClassName());
        assertEquals(id, stretch.getStringExtra("sportRecordId"));
        // The getter returns the default 0 if the extra is missing, so this checks that status 2
        // was actually passed.
        assertEquals(2, stretch.getIntExtra("OSportStatus", 0));
        assertEquals(101, stretch.getIntExtra("courseId", 0));
        // The run screen finishes itself once it hands over.
        assertTrue(a.isFinishing());
        assertTrue(record(id).get("endDate").getAsString().length() > 0);
    }

    @Test
    public void deniedLocationPermissionAsksAndCancelCloses() throws Exception {
        // No permissions are granted in this test; the warm-up only sets up login and the cached
        // user.
        warmUp("13950000202");
        // A null record id is enough, as the permission request comes before any use of the
        // record.
        RunSportActivity a = run(null);
        // PermissionUtils asks through its own transparent activity; the user denies there
        Intent ask = shadowOf(a).getNextStartedActivity();
        // Built from the class name in the intent, so the test needs no compile-time reference to
        // that helper activity.
        Activity asker = Robolectric.buildActivity(
                Class.forName(ask.getComponent().getClassName()).asSubclass(Activity.class), ask).setup().get();
        String[] asked = shadowOf(asker).getLastRequestedPermission().requestedPermissions;
        // One denial per asked permission, sent back with the same request code.
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        asker.onRequestPermissionsResult(shadowOf(asker).getLastRequestedPermission().requestCode, asked, denied);
        Backend.idle();

        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("tip");
        assertEquals("请打开定位权限，否则无法使用此功能",
                ((TextView) dialog.requireView().findViewById(R.id.tv_content)).getText().toString());
        // Cancel in the "tip" dialog must close the run screen.
        dialog.requireView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(a.isFinishing());
    }
}
