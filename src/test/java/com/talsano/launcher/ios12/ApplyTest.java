/*
 * Tests the apply tab with one supported launcher marked as installed in Robolectric's package
 * manager. It checks the list layout, the apply intent sent for the installed row, and the store
 * dialog's yes and no answers on rows that are not installed.
 */
package com.talsano.launcher.ios12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talsano.launcher.ios12.activity_ios12.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    @Test
    public void listsInstalledThenSupportedAndAppliesOrOffersTheStore() throws Exception {
        PackageInfo nova = new PackageInfo();
        nova.packageName = "com.teslacoilsw.launcher";
        // Installed before start, because the fragment splits the list when its view is created.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(nova);
        MainActivity main = AppDriver.start();
        AppDriver.click(main, R.id.tab_apply_tabbar);

        List<View> rows = AppDriver.items((RecyclerView) main.findViewById(R.id.rcv_apply));
        // Ten rows: two group headers plus eight launchers. Row 0 is a header, row 1 the installed
        // launcher, row 2 the second header, and rows 3 onward the rest in LAUNCHERS order. Row 3
        // is therefore the second entry.
        assertEquals(10, rows.size());
        assertEquals("Installed", ((TextView) rows.get(0)).getText().toString());
        assertEquals("Supported", ((TextView) rows.get(2)).getText().toString());

        rows.get(1).performClick();
        Intent apply = shadowOf(main).getNextStartedActivity();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", apply.getAction());
        // The apply intent names this app's own package as the icon pack.
        assertEquals("com.talsano.launcher.ios12", apply.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));

        rows.get(3).performClick();
        // Row 3 is not installed, so its tap opens the confirm dialog; yes then starts the store
        // page.
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Constant.CHPLAY_LINK + "com.anddoes.launcher", store.getDataString());

        rows.get(4).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        // A no answer starts nothing, so the queue of started activities stays empty.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static void answer(int button) {
        // Idles first so the dialog from the tap is showing before its button is clicked, then
        // idles again so the click's work runs.
        AppDriver.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        AppDriver.idle();
    }
}
