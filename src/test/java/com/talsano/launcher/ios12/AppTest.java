/*
 * End-to-end tests of the main flows. Most tests start from the launcher activity through
 * AppDriver, with the local wallpaper server answering. They cover the splash handing over to
 * MainActivity with the home counts filled in, the tab bar and the home links, native ads on three
 * tabs, interstitial counting in AdmobFB, and saving a download to a file. The interstitial and
 * download tests call their classes directly instead of going through the screens.
 */
package com.talsano.launcher.ios12;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsano.launcher.ios12.activity_ios12.MainActivity;
import com.talsano.launcher.ios12.adsfb.AdmobFB;
import com.talsano.launcher.ios12.asynctask_ios12.DownloadWallpaperAppleIOS12;
import com.talsano.launcher.ios12.fragment_ios12.ApplyFragmentIOS12;
import com.talsano.launcher.ios12.fragment_ios12.HomeFragmentIOS12;
import com.talsano.launcher.ios12.fragment_ios12.IconFragmentIOS12;
import com.talsano.launcher.ios12.fragment_ios12.SettingFragmentIOS12;
import com.talsano.launcher.ios12.fragment_ios12.WallpaperFragmentIOS12;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import wallpaperserver.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void splashOpensMainActivityWithTheListsLoadedAndClosesWithIt() throws Exception {
        MainActivity main = AppDriver.start();

        // Home is the tab shown first after start.
        assertTrue(AppDriver.shownTab(main) instanceof HomeFragmentIOS12);
        // google, system and apps hold three icons each; the two themes five wallpapers.
        assertEquals("9", AppDriver.text(main.getWindow().getDecorView(), R.id.tv_number_icons_home));
        assertEquals("5", AppDriver.text(main.getWindow().getDecorView(), R.id.tv_number_wallpaper_home));
        // Android rebuilds the shown fragment through its no-argument constructor, as after a rotation.
        MainActivity rebuilt = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().recreate().get();
        AppDriver.idle();
        assertTrue(AppDriver.shownTab(rebuilt) instanceof HomeFragmentIOS12);
        assertEquals("9", AppDriver.text(rebuilt.getWindow().getDecorView(), R.id.tv_number_icons_home));

        main.finish();
        // Delivers MainActivity's end to the splash as a canceled result. The splash must finish
        // in response, so leaving MainActivity does not return to the splash.
        shadowOf(AppDriver.splash.get()).receiveResult(main.getIntent(), Activity.RESULT_CANCELED, null);
        assertTrue(AppDriver.splash.get().isFinishing());
    }

    @Test
    public void tabBarSwapsInEachTabHighlightsItAndIgnoresTheCurrentOne() throws Exception {
        MainActivity main = AppDriver.start();
        // The three arrays are parallel: index i gives a tab, its label and the fragment it should
        // show. Home comes last, so the loop ends on the starting tab.
        int[] tabs = {R.id.tab_apply_tabbar, R.id.tab_icon_tabbar, R.id.tab_wallpapers_tabbar, R.id.tab_settings_tabbar, R.id.tab_home_tabbar};
        int[] labels = {R.id.tv_apply_tabbar, R.id.tv_icon_tabbar, R.id.tv_wallpapers_tabbar, R.id.tv_settings_tabbar, R.id.tv_home_tabbar};
        Class<?>[] fragments = {ApplyFragmentIOS12.class, IconFragmentIOS12.class, WallpaperFragmentIOS12.class, SettingFragmentIOS12.class, HomeFragmentIOS12.class};

        for (int i = 0; i < tabs.length; i++) {
            AppDriver.click(main, tabs[i]);
            Fragment shown = AppDriver.shownTab(main);
            assertSame(fragments[i], shown.getClass());
            for (int j = 0; j < labels.length; j++) {
                int color = ((TextView) main.findViewById(labels[j])).getCurrentTextColor();
                // For each click, only the clicked tab's label is in the highlight color and every
                // other label is gray.
                assertEquals(Color.parseColor(i == j ? "#007AFF" : "#A1A1A1"), color);
            }
            AppDriver.click(main, tabs[i]);
            // assertSame checks identity, not just class: a second click on the current tab must
            // leave the same fragment in place.
            assertSame(shown, AppDriver.shownTab(main));
        }
    }

    @Test
    public void homeLinksOpenTheirTabsAndVoteOpensTheStorePage() throws Exception {
        MainActivity main = AppDriver.start();
        int[] links = {R.id.tv_see_all_launcher_home, R.id.tv_see_all_icons_home, R.id.tv_see_all_wallpaper_home};
        Class<?>[] fragments = {ApplyFragmentIOS12.class, IconFragmentIOS12.class, WallpaperFragmentIOS12.class};
        for (int i = 0; i < links.length; i++) {
            AppDriver.click(main, links[i]);
            assertSame(fragments[i], AppDriver.shownTab(main).getClass());
            // Returns to home after each link, so the next link is clicked from the home screen.
            AppDriver.click(main, R.id.tab_home_tabbar);
        }

        AppDriver.click(main, R.id.tv_vote_home);
        // getNextStartedActivity takes the intent off the queue of started activities.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.talsano.launcher.os12", store.getDataString());
    }

    @Test
    public void nativeAdFillsHomeIconsAndSettings() throws Exception {
        MainActivity main = AppDriver.start();
        for (int tab : new int[]{R.id.tab_home_tabbar, R.id.tab_icon_tabbar, R.id.tab_settings_tabbar}) {
            AppDriver.click(main, tab);
            ViewGroup ad = AppDriver.shownTab(main).getView().findViewById(R.id.native_ad_container);
            // Exactly one child: a single ad view has been placed in each of the three containers.
            assertEquals(1, ad.getChildCount());
        }
    }

    @Test
    public void interstitialShowsAtTheFirstCountThenEveryRepeatCountPerKey() {
        AdmobFB.initAdsFB(RuntimeEnvironment.getApplication(), "inter", "native");
        List<Integer> shownAt = new ArrayList<>();
        for (int call = 1; call <= 10; call++) {
            // A call counts as a shown ad when it adds more than one log line under AdmobFB.TAG. A
            // call that adds at most one line counts as skipped.
            int before = ShadowLog.getLogsForTag(AdmobFB.TAG).size();
            // First count 3 and repeat count 2 for KEY_A: the first show comes on the third call,
            // and later shows are two calls apart.
            AdmobFB.adsInter(RuntimeEnvironment.getApplication(), false, "KEY_A", 3, 2);
            AppDriver.idle();
            if (ShadowLog.getLogsForTag(AdmobFB.TAG).size() > before + 1) {
                shownAt.add(call);
            }
        }
        // The repeat counter starts at 0 and resets to 1, so the first repeat comes one call later.
        assertEquals(List.of(3, 6, 8, 10), shownAt);

        int before = ShadowLog.getLogsForTag(AdmobFB.TAG).size();
        // A fresh key with first count 1 must show on its first call, even after KEY_A's ten
        // calls, so the counts are kept per key.
        AdmobFB.adsInter(RuntimeEnvironment.getApplication(), false, "KEY_B", 1, 5);
        AppDriver.idle();
        assertTrue("another key counts on its own", ShadowLog.getLogsForTag(AdmobFB.TAG).size() > before + 1);
    }

    @Test
    public void downloadSavesTheImageAndRefusesATitleOutsideItsFolder() throws Exception {
        // The image URL is built from the list URL by swapping only the path, so it reaches the
        // same local server and port.
        String url = AppDriver.server().listUrl().replace(WallpaperServer.LIST_PATH, "/wallpapers/Nature/ocean.jpg");
        List<String> paths = new ArrayList<>();
        new DownloadWallpaperAppleIOS12(url, "ocean", paths::add, RuntimeEnvironment.getApplication()).execute();
        // The second title tries to climb out of the save folder, so its callback must get no
        // path.
        new DownloadWallpaperAppleIOS12(url, "../x", paths::add, RuntimeEnvironment.getApplication()).execute();
        // Waits until both callbacks have delivered a result.
        AppDriver.idleUntil(() -> paths.size() == 2);

        assertEquals(DownloadWallpaperAppleIOS12.SAVED_PATH + "ocean.jpg", paths.get(0));
        assertArrayEquals(Files.readAllBytes(new File(WallpaperServer.WALLPAPERS, "Nature/ocean.jpg").toPath()),
                Files.readAllBytes(new File(paths.get(0)).toPath()));
        // A null path is how the callback reports the refused title.
        assertNull(paths.get(1));
    }
}
