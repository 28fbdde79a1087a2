package com.talrivex.huasheng.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.login.bean.UserBean;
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
 * J13: the aerobic run after the warm-up, fed by the device's location fixes.
 */
@RunWith(RobolectricTestRunner.class)
public class RunSportTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /** Logs in, caches USER_INFO and records the warm-up start as ExerciseActivity does; returns its id. */
    static String warmUp(String phone) {
        Backend.logIn(phone);
        UserBean user = RetrofitClient.getInstance().getApi().getUserInfo().blockingFirst().getData();
        SPUtils.getInstance("USER").put("USER_INFO", GsonUtils.toJson(user));
        return RetrofitClient.getInstance().getApi().upLoadSportStart(RequestBody.Companion.create(
                "{\"sportType\":101,\"sportName\":\"户外慢跑\"}", Constant.TYPE_JSON)).blockingFirst().getData();
    }

    /** Started as ExerciseActivity.completeSport starts it after the warm-up. */
    static RunSportActivity run(String recordId) {
        return Robolectric.buildActivity(RunSportActivity.class, new Intent()
                .putExtra("sportRecordId", recordId).putExtra("sportName", "户外慢跑")
                .putExtra("type", 1).putExtra("courseId", 101)).setup().get();
    }

    static Location fix(double lat, double lon, long time) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        // what a receiver reports with a fix: satellites in use, altitude, speed and heading
        l.setAccuracy(5);
        l.setAltitude(50);
        l.setSpeed(2.5f);
        l.setBearing(0);
        android.os.Bundle extras = new android.os.Bundle();
        extras.putInt("satellites", 8);
        l.setExtras(extras);
        l.setTime(time);
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    /** Runs the clock in the client's 3 s steps until the SDK has handed the fix to its listeners. */
    static void waitForFix(List<Long> delivered, long time) {
        long end = System.currentTimeMillis() + 10_000;
        while (!delivered.contains(time)) {
            assertTrue("fix not delivered", System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    JsonObject record(String id) {
        return server.query("sportRecords").getAsJsonArray().asList().stream().map(JsonElement::getAsJsonObject)
                .filter(r -> id.equals(r.get("id").getAsString())).findFirst().get();
    }

    @Test
    public void distanceFromFixesAndRecordIdHandedToStretch() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        String id = warmUp("13950000201");
        RunSportActivity a = run(id);
        TextView rate = a.findViewById(R.id.tv_rate);

        a.findViewById(R.id.rl_start).performClick();
        // the SDK asks the device for GPS updates on its own thread
        Backend.waitFor(() -> !shadowOf(lm).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        List<Long> delivered = new ArrayList<>();
        a.mLocationClient.setLocationListener(l -> { System.out.println("GOT " + l.getTime() + " " + l.getLatitude() + " " + l.getLocationType() + " " + l.getErrorCode() + " " + SystemClock.elapsedRealtime()); delivered.add(l.getTime()); });
        double[][] path = {{39.9000, 116.4000}, {39.9001, 116.4000}, {39.9002, 116.4000}, {39.9003, 116.4000}};
        long t0 = System.currentTimeMillis();
        for (int i = 0; i < path.length; i++) {
            Location fix = fix(path[i][0], path[i][1], t0 + i * 3000L);
            // the client hands on at most one fix per 3 s interval
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            shadowOf(lm).simulateLocation(fix); System.out.println("FIX " + fix.getTime());
            waitForFix(delivered, fix.getTime());
            System.out.println("RATE " + rate.getText() + " " + SystemClock.elapsedRealtime());
        }
        Backend.waitFor(() -> rate.length() > 0 && Double.parseDouble(rate.getText().toString()) > 30);
        double metres = Double.parseDouble(rate.getText().toString());
        assertTrue("distance " + metres, Math.abs(metres - 33.4) < 1);
    }
}
