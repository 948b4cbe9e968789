/*
 * Tests the wallpaper tab and the detail screen against the local WallpaperServer. It checks the
 * category rows read from the server, opening the detail screen at the tapped image, and the
 * storage permission flow. It also checks the set-wallpaper button's success and error outcomes,
 * including a response sent without a length. answerStorage delivers permission answers through
 * the activity's result. Each test checks the SavedWallpaper folder under external storage for
 * what was written.
 */
package com.talsano.launcher.ios12;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talsano.launcher.ios12.activity_ios12.DetailWallpaperActivityIOS12;
import com.talsano.launcher.ios12.activity_ios12.MainActivity;
import com.talsano.launcher.ios12.fragment_ios12.WallpaperFragmentIOS12;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wallpaperserver.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class HdWallpaperTest {

    @Test
    public void categoriesFromTheServerOpenTheDetailScreenAtTheTappedImage() throws Exception {
        MainActivity main = AppDriver.start();
        List<View> rows = wallpaperTab(main);
        // Each category gives a title row followed by a row holding its image list. Two categories
        // make four rows, with nested lists at rows 1 and 3.
        assertEquals(4, rows.size());
        assertEquals("Abstract", ((TextView) rows.get(0)).getText().toString());
        assertEquals("Nature", ((TextView) rows.get(2)).getText().toString());
        assertEquals(2, AppDriver.items((RecyclerView) rows.get(1)).size());
        List<View> nature = AppDriver.items((RecyclerView) rows.get(3));
        assertEquals(2, nature.size());

        // Taps the second Nature image. The detail intent carries every URL of the category, in
        // server order, and the pager opens at index 1.
        nature.get(1).performClick();
        DetailWallpaperActivityIOS12 detail = AppDriver.next(main, DetailWallpaperActivityIOS12.class);
        // The base URL comes from the list URL with only the path swapped, so it matches the URLs
        // the server listed.
        String base = AppDriver.server().listUrl().replace(WallpaperServer.LIST_PATH, "/wallpapers/Nature/");
        assertEquals(List.of(base + "forest.jpg", base + "ocean.jpg"), detail.getIntent().getStringArrayListExtra(WallpaperFragmentIOS12.KEY_LIST_URL_SHOW));
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.view_pager_show)).getCurrentItem());
    }

    @Test
    public void setWallpaperStopsAskingWhenRefusedThenSavesAndSetsThePageShownOnTheNextTap() throws Exception {
        MainActivity main = AppDriver.start();
        // Opens at the first Nature image, then moves the pager to index 1. The saved file must
        // therefore match the page shown when the button is tapped, not the page the screen opened
        // on.
        AppDriver.items((RecyclerView) wallpaperTab(main).get(3)).get(0).performClick();
        DetailWallpaperActivityIOS12 detail = AppDriver.next(main, DetailWallpaperActivityIOS12.class);
        ((ViewPager) detail.findViewById(R.id.view_pager_show)).setCurrentItem(1);
        // File.list returns null for a folder that does not exist, so assertNull means nothing has
        // been created under it.
        File saved = new File(Environment.getExternalStorageDirectory(), "SavedWallpaper");

        AppDriver.click(detail, R.id.circularButton1);
        answerStorage(detail, PackageManager.PERMISSION_DENIED);
        assertNull(saved.list());
        ShadowActivity.IntentForResult last = shadowOf(detail).getNextStartedActivityForResult();
        // After a refusal no new permission request may start without a tap. An empty queue, or a
        // started intent of another kind, both pass.
        assertTrue("asked again without a tap", last == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(last.intent.getAction()));

        AppDriver.click(detail, R.id.circularButton1);
        // Granted in the shadow application before answering, so later permission checks agree
        // with the granted answer.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        answerStorage(detail, PackageManager.PERMISSION_GRANTED);
        // The button text turns to "Success" once the save and the set have both finished.
        AppDriver.idleUntil(() -> AppDriver.text(detail.getWindow().getDecorView(), R.id.circularButton1).equals("Success"));

        File[] files = saved.listFiles();
        assertEquals(1, files.length);
        // Exactly one file, named with digits and .jpg, holding the bytes of the page that was
        // shown.
        assertTrue(files[0].getName().matches("\\d+\\.jpg"));
        assertArrayEquals(Files.readAllBytes(new File(WallpaperServer.WALLPAPERS, "Nature/ocean.jpg").toPath()), Files.readAllBytes(files[0].toPath()));
        // A system wallpaper bitmap is present, so the image was also set as wallpaper.
        assertNotNull(shadowOf(WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void aFailedDownloadShowsErrorAndABodyWithoutLengthIsSavedWhole() throws Exception {
        MainActivity main = AppDriver.start();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        byte[] image = Files.readAllBytes(new File(WallpaperServer.WALLPAPERS, "Nature/ocean.jpg").toPath());
        // Answers chunked, so the app sees no Content-Length (-1).
        HttpServer chunked = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        chunked.createContext("/", exchange -> {
            // A response length of 0 makes the JDK HttpServer send the body chunked.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
        });
        chunked.start();
        // A file name the server does not hold, so this download fails.
        String missing = AppDriver.server().listUrl().replace(WallpaperServer.LIST_PATH, "/wallpapers/Nature/none.jpg");
        Intent intent = new Intent().putStringArrayListExtra(WallpaperFragmentIOS12.KEY_LIST_URL_SHOW,
                new ArrayList<>(List.of(missing, "http://127.0.0.1:" + chunked.getAddress().getPort() + "/ocean.jpg")));
        // Built directly with the two URLs. Permissions were granted above, so the tap starts no
        // request.
        DetailWallpaperActivityIOS12 detail = Robolectric.buildActivity(DetailWallpaperActivityIOS12.class, intent).setup().get();
        File saved = new File(Environment.getExternalStorageDirectory(), "SavedWallpaper");

        AppDriver.click(detail, R.id.circularButton1);
        // Waits until the label no longer starts with "Set", so the wait ends on either outcome
        // before the test checks it was "Error".
        AppDriver.idleUntil(() -> !AppDriver.text(detail.getWindow().getDecorView(), R.id.circularButton1).startsWith("Set"));
        assertEquals("Error", AppDriver.text(detail.getWindow().getDecorView(), R.id.circularButton1));
        // The failed download left no folder behind.
        assertNull(saved.list());

        ((ViewPager) detail.findViewById(R.id.view_pager_show)).setCurrentItem(1);
        AppDriver.click(detail, R.id.circularButton1);
        AppDriver.idleUntil(() -> AppDriver.text(detail.getWindow().getDecorView(), R.id.circularButton1).equals("Success"));
        chunked.stop(0);
        // The whole body is saved even though no length was sent.
        assertArrayEquals(image, Files.readAllBytes(saved.listFiles()[0].toPath()));
        assertNotNull(shadowOf(WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    /**
     * Answers the storage request in flight as Android does: through the activity's result, which
     * ends that request first. Fails if none is in flight.
     */
    private static void answerStorage(Activity activity, int result) {
        // Under Robolectric a permission request shows up as a started-for-result intent with
        // ACTION_REQUEST_PERMISSIONS; reading it takes it off the queue.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no request in flight", request);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Every requested name gets the same result.
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        // Sends RESULT_OK with the names and their results, the form Android's Activity routes to
        // onRequestPermissionsResult.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        AppDriver.idle();
    }

    /**
     * Opens the tab and returns its rows once the list has come from the server.
     */
    private static List<View> wallpaperTab(MainActivity main) {
        AppDriver.click(main, R.id.tab_wallpapers_tabbar);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The test treats an adapter being set on the list as the server's list having arrived.
        AppDriver.idleUntil(() -> list.getAdapter() != null);
        return AppDriver.items(list);
    }
}
