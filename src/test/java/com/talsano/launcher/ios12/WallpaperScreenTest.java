/*
 * A Robolectric test that follows one wallpaper from the home list to its own screen. It applies
 * the wallpaper and turns crop on through the settings dialog. It then applies again, checks that
 * the crop view's picture was used, and turns crop off. WallpaperManager's shadow keeps the bitmap
 * that was set, so the test reads the system wallpaper back from it.
 */
package com.talsano.launcher.ios12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;

import com.talsano.launcher.ios12.activity_ios12.MainActivity;
import com.talsano.launcher.ios12.activity_ios12.WallpaperActivityIOS12;
import com.talsano.launcher.ios12.dialog_ios12.SettingWallpaperDialogIOS12;
import com.talsano.launcher.ios12.util_ios12.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uk.co.senab.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
public class WallpaperScreenTest {

    @Test
    public void homeWallpaperOpensItsScreenWhichSetsItAndItsDialogSetsCrop() throws Exception {
        MainActivity main = AppDriver.start();
        AppDriver.items((RecyclerView) main.findViewById(R.id.rcv_wallpaper_home)).get(0).performClick();
        WallpaperActivityIOS12 screen = AppDriver.next(main, WallpaperActivityIOS12.class);
        assertEquals("Green Hills", AppDriver.text(screen.getWindow().getDecorView(), R.id.tv_header_ac_wallpaper));

        AppDriver.click(screen, R.id.btn_set_homescreen_ac_wallpaper);
        // The shadow's FLAG_SYSTEM slot holds the bitmap the screen applied; null would mean
        // nothing was set.
        assertNotNull(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Wallpaper applied", ShadowToast.getTextOfLatestToast());

        AppDriver.click(screen, R.id.btn_settings_ac_wallpaper);
        // findFirst takes the first settings dialog recorded as shown; get throws if the button
        // opened none.
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(SettingWallpaperDialogIOS12.class::isInstance).findFirst().get();
        CompoundButton crop = dialog.findViewById(R.id.switch_crop_dialog);
        // Crop starts off, so one click must turn the stored flag on.
        assertFalse(crop.isChecked());
        crop.performClick();
        assertTrue(SharedPreferenceUtils.isWallpaperCrop(screen));

        AppDriver.click(screen, R.id.btn_set_homescreen_ac_wallpaper);
        PhotoView cropView = screen.findViewById(R.id.photoview_ac_wallpaper);
        // assertSame checks identity: with crop on, the PhotoView's own drawing-cache bitmap is
        // what gets applied, not a copy.
        assertSame(cropView.getDrawingCache(), shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // Clicking the same switch again must set the flag back to false.
        crop.performClick();
        assertFalse(SharedPreferenceUtils.isWallpaperCrop(screen));
    }
}
