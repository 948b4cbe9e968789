/*
 * Robolectric tests of the settings tab, each starting MainActivity through AppDriver and opening
 * that tab first. They check that the FAQs screen lists each question followed by its answer, and
 * that resetting the tutorial clears every guide flag in SharedPreferenceUtils. They also check
 * that the crop toggle flips its stored value, and that the privacy button starts a view intent
 * for the policy string. guided is the shared check that any guide flag is still set.
 */
package com.talsano.launcher.ios12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talsano.launcher.ios12.activity_ios12.FAQsActivityIOS12;
import com.talsano.launcher.ios12.activity_ios12.MainActivity;
import com.talsano.launcher.ios12.util_ios12.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void faqsShowsEveryQuestionWithItsAnswerInOrder() throws Exception {
        MainActivity main = AppDriver.start();
        AppDriver.click(main, R.id.tab_settings_tabbar);
        AppDriver.click(main, R.id.btn_faqs_setting);
        FAQsActivityIOS12 faqs = AppDriver.next(main, FAQsActivityIOS12.class);

        List<String> shown = new ArrayList<>();
        for (View item : AppDriver.items((RecyclerView) faqs.findViewById(R.id.rcv_faqs))) {
            // Each row gives its texts in view order, so row 0 adds questions[0] and then
            // answers[0] to the flat list.
            shown.addAll(AppDriver.texts(item));
        }
        List<String> expected = new ArrayList<>();
        // Only the first 11 pairs are expected, so the list must show exactly 11 rows; one more or
        // one fewer fails the equality.
        for (int i = 0; i < 11; i++) {
            expected.add(Constant.questions[i]);
            expected.add(Constant.answers[i]);
        }
        assertEquals(expected, shown);
    }

    @Test
    public void resetTutorialBringsTheGuidesBackAndTheToggleFlipsCrop() throws Exception {
        MainActivity main = AppDriver.start();
        // Three flags are set first so the reset has values to clear; guided must then be false
        // for all four.
        SharedPreferenceUtils.setIconGuided(main);
        SharedPreferenceUtils.setWallpaperGuided(main);
        SharedPreferenceUtils.setWallActivityGuided(main);
        AppDriver.click(main, R.id.tab_settings_tabbar);

        AppDriver.click(main, R.id.btn_reset_tutorial_setting);
        assertEquals("Tutorial Reset", ShadowToast.getTextOfLatestToast());
        assertFalse(guided(main));
        // After the reset, opening Home must leave the home flag set again.
        AppDriver.click(main, R.id.tab_home_tabbar);
        assertTrue("Home's guide shows again", SharedPreferenceUtils.isHomeGuided(main));

        AppDriver.click(main, R.id.tab_settings_tabbar);
        // The first click must store true, so crop has to start false; the second click turns it
        // back off.
        AppDriver.click(main, R.id.toggle_wallpaper_crop);
        assertTrue(SharedPreferenceUtils.isWallpaperCrop(main));
        AppDriver.click(main, R.id.toggle_wallpaper_crop);
        assertFalse(SharedPreferenceUtils.isWallpaperCrop(main));
    }

    @Test
    public void privacyPolicyOpensItsAddress() throws Exception {
        MainActivity main = AppDriver.start();
        AppDriver.click(main, R.id.tab_settings_tabbar);
        AppDriver.click(main, R.id.btn_policy_setting);

        // getNextStartedActivity gives null when nothing was started, which would fail here with a
        // NullPointerException.
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(main.getString(R.string.policy), policy.getDataString());
    }

    private static boolean guided(Context context) {
        // True when any of the four flags is set, so assertFalse on it needs all four cleared.
        return SharedPreferenceUtils.isHomeGuided(context) || SharedPreferenceUtils.isIconGuided(context)
                || SharedPreferenceUtils.isWallpaperGuided(context) || SharedPreferenceUtils.isWallActivityGuided(context);
    }
}
