/*
 * Boots the app the way a home-screen launcher would, follows each activity it starts until the
 * chain comes to rest, then reports and renders the final screen. The test resolves the launcher
 * activity through the package manager and builds it with Robolectric. It then repeatedly hands
 * the current activity to settle, which pumps the main looper and returns the next started intent,
 * or null once nothing is started. shownDialogs collects the showing DialogFragments of the final
 * screen, and draw composites the activity window and those dialogs into a bitmap that is written
 * as a PNG.
 */
package com.talrivex.huasheng;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app: the stand-in backend, then the launcher activity from a MAIN/LAUNCHER intent
 * resolved through the manifest. The start chain runs (each screen it starts is opened) until it
 * settles; the screen reached is printed and drawn to target/launch.png.
 * Run with {@code mvn -B test -Dtest=LaunchTest}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest {

    @Test
    public void launchesTheAppAsTheLauncherDoes() throws Exception {
        // The server is started before any activity exists, so the launcher screen's first network
        // call finds it; its URL is printed to help read the log.
        System.out.println("Stand-in backend at " + Backend.start().url());
        // A fresh install: SPUtils' stores are cached statically, so another test of the same JVM
        // may have filled them.
        SPUtils.getInstance("USER").clear();
        SPUtils.getInstance("SYSTEM").clear();
        Context context = ApplicationProvider.getApplicationContext();
        // Limiting the intent to this app's package keeps resolveActivity from picking another
        // app's launcher.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // resolveActivity returns null when the manifest declares no matching activity, which the
        // next assert reports.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launcher);
        // Resolving only finds the activity; the intent then gets its explicit component and the
        // flags a launcher adds, so the activity receives the same intent it would on a device.
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // setup() drives create, start and resume; asSubclass throws ClassCastException if the
        // resolved class is not an Activity.
        Activity screen = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        Intent next;
        // Each pass builds the next screen from the intent the current one started, with that
        // intent as its extras source, so a chain such as splash then main is walked one activity
        // at a time.
        while ((next = settle(screen)) != null) {
            // getShortClassName drops the package prefix, which keeps the log line short.
            System.out.println(screen.getClass().getSimpleName() + " started " + next.getComponent().getShortClassName());
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }

        // Dialogs are gathered once so the printed line and the picture show the same set.
        List<DialogFragment> dialogs = shownDialogs(screen);
        StringBuilder shown = new StringBuilder("On screen: " + screen.getClass().getName());
        for (DialogFragment d : dialogs) {
            shown.append(" with dialog ").append(d.getClass().getSimpleName());
        }
        System.out.println(shown);

        // The relative path resolves against the working directory, and mkdirs creates target if
        // it is absent.
        File png = new File("target/launch.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            draw(screen, dialogs).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        assertTrue(png.length() > 0);
    }

    /**
     * Runs the main looper (its timers too) and waits for server answers until the screen starts
     * another activity, or until nothing has happened for three seconds.
     */
    private static Intent settle(Activity screen) throws InterruptedException {
        // The three-second budget is fixed when settle is called and is not extended by work done
        // on the looper.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            // idleFor advances the paused main looper's clock by 100 ms and runs everything due,
            // so postDelayed timers fire; a 2 s delay is reached after 20 passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity removes the intent from the shadow's queue, so each started
            // activity is returned once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Intents without a component are skipped, because the caller needs a class name to
            // build the next activity.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            // The real sleep gives background threads time to post network answers to the main
            // looper before the next idle.
            Thread.sleep(20);
        }
        return null;
    }

    private static List<DialogFragment> shownDialogs(Activity screen) {
        List<DialogFragment> dialogs = new ArrayList<>();
        // Only a FragmentActivity has a support fragment manager; other activities report no
        // dialogs.
        if (screen instanceof FragmentActivity) {
            // getFragments lists the fragments added directly to the activity's manager, not those
            // of child managers.
            for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                // getDialog is null for a fragment without a dialog, and isShowing leaves out
                // dialogs that were dismissed but not yet removed.
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    dialogs.add((DialogFragment) f);
                }
            }
        }
        return dialogs;
    }

    /** The activity's window, then each dialog's window centred over a dim layer. */
    private static Bitmap draw(Activity screen, List<DialogFragment> dialogs) {
        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view: 360dp by 640dp at xhdpi gives 720
        // by 1280 pixels; createBitmap throws if either size is 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (DialogFragment fragment : dialogs) {
            Dialog dialog = fragment.getDialog();
            View window = dialog.getWindow().getDecorView();
            // Each dialog first dims everything drawn so far with black at alpha 0x99 (153 of
            // 255), so with two dialogs the first is dimmed under the second.
            canvas.drawColor(Color.argb(0x99, 0, 0, 0));
            // save and restore keep one dialog's translation from adding to the next.
            canvas.save();
            // Centring example: a 720 px wide window and a 600 px wide dialog give a left offset
            // of 60 px.
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
