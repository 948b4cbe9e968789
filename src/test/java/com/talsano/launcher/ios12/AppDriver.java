/*
 * Drives the app under Robolectric for the tests. start looks up the launcher activity through the
 * package manager and runs it. It then builds the MainActivity that this first activity starts,
 * after pointing the wallpaper list URL at a local WallpaperServer. The server and the first
 * activity's controller live in static fields; the server is created on first use and reused after
 * that. The other helpers pump the main looper, click views, read texts and lay out lists, so
 * tests can inspect rows.
 */
package com.talsano.launcher.ios12;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsano.launcher.ios12.activity_ios12.MainActivity;
import com.talsano.launcher.ios12.asynctask_ios12.LoadWallpaperAsyncTaskIOS12;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import wallpaperserver.WallpaperServer;

/**
 * Starts the app as Android does: the manifest's launcher activity, then the activity it starts.
 */
public final class AppDriver {
    /**
     * Public so a test can reach the first activity after start, for example to hand it
     * MainActivity's result.
     */
    public static ActivityController<? extends Activity> splash;
    private static WallpaperServer server;

    private AppDriver() {
    }

    /**
     * The wallpaper server stand-in on a free loopback port, the app pointed at it.
     */
    public static WallpaperServer server() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port. The property is set only when the server is
            // first created, and start calls this before launching anything, so the app reads the
            // local URL.
            server = new WallpaperServer(WallpaperServer.WALLPAPERS, 0);
            System.setProperty(LoadWallpaperAsyncTaskIOS12.WALLPAPER_URL_PROPERTY, server.listUrl());
        }
        return server;
    }

    public static MainActivity start() throws Exception {
        server();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by name from the manifest's launch intent, so the driver never names
        // the first activity itself.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        splash = Robolectric.buildActivity(launcher, launch).setup();
        MainActivity main = next(splash.get(), MainActivity.class);
        idle();
        return main;
    }

    /**
     * Builds the activity that the given one has started, waiting for it to be started.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        List<Intent> started = new ArrayList<>();
        // Each poll takes one started intent off the queue. Intents for other classes are dropped,
        // and polling stops at the first intent for the requested class.
        idleUntil(() -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                started.add(intent);
            }
            return !started.isEmpty();
        });
        // The captured intent is passed on, so the new activity sees the extras it was started
        // with.
        return Robolectric.buildActivity(type, started.get(0)).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until done holds, for work that ends on other threads (tasks, HTTP).
     */
    public static void idleUntil(BooleanSupplier done) {
        // Allows 20 seconds. Each round idles the looper, checks the condition, and then sleeps 20
        // ms so background threads can progress. A condition that is already true returns after
        // one idle; past the deadline the assertion fails with "timed out".
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Fragment shownTab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.rl_content_main);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Lays out a list and returns its item views, in order.
     */
    public static List<View> items(RecyclerView list) {
        // Width is exactly 1080 px, and height may grow up to 20000. This lets a list shorter than
        // that lay out every row as a child, so getChildCount counts all rows, not just one
        // screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> views = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            views.add(list.getChildAt(i));
        }
        return views;
    }

    /**
     * Every text shown under the view, depth first.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A TextView, including any subclass such as a button, contributes its own text. A view
        // that is neither a TextView nor a ViewGroup contributes nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
