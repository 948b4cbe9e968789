/*
 * Robolectric tests that drive the launcher's icon screens through AppDriver and check what the
 * user sees. The first test reads the names on the home list and under each collection of the
 * icons tab, and taps icons to see which name the preview dialog shows. The second types into the
 * icon search box and checks the results and which panels are visible. previewedName is the step
 * shared after each tap: it finds the newest IconsDialogIOS12, reads its name and dismisses it.
 */
package com.talsano.launcher.ios12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.talsano.launcher.ios12.activity_ios12.MainActivity;
import com.talsano.launcher.ios12.custom_ios12.layout.ListItemIOS12;
import com.talsano.launcher.ios12.dialog_ios12.IconsDialogIOS12;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IconsTest {

    @Test
    public void collectionsShowTheirIconsAndATapOpensThePreview() throws Exception {
        MainActivity main = AppDriver.start();
        List<View> homeIcons = AppDriver.items((RecyclerView) main.findViewById(R.id.rcv_icons_home));
        // The first home item's views carry two texts, Chrome then Google, and a click on that
        // item previews Chrome.
        assertEquals(List.of("Chrome", "Google"), AppDriver.texts(homeIcons.get(0)));
        homeIcons.get(0).performClick();
        assertEquals("Chrome", previewedName());

        AppDriver.click(main, R.id.tab_icon_tabbar);
        // The ids are in screen order, so the flat list below puts each collection's header before
        // its icons, e.g. "System Collection" then Camera App, Clock and Settings.
        int[] collections = {R.id.listicon_icon_latest, R.id.listicon_icon_google, R.id.listicon_icon_system, R.id.listicon_icon_apps};
        List<String> shown = new ArrayList<>();
        for (int id : collections) {
            ListItemIOS12 collection = main.findViewById(id);
            shown.add(AppDriver.text(collection, R.id.tv_custom_list_item));
            for (View icon : AppDriver.items(collection.getRecyclerView())) {
                shown.add(AppDriver.text(icon, R.id.tv_name_item_icon_rcv_cutom));
            }
        }
        assertEquals(List.of("Latest Collection", "Books", "Podcasts", "Weather", "Google Collection", "Chrome", "Gmail", "Google Maps",
                "System Collection", "Camera App", "Clock", "Settings", "Apps Collection", "Calculator", "Music Player", "Photos"), shown);

        // Tapping the first System icon checks that a collection's own list, not just the home
        // list, opens the preview.
        ListItemIOS12 system = main.findViewById(R.id.listicon_icon_system);
        AppDriver.items(system.getRecyclerView()).get(0).performClick();
        assertEquals("Camera App", previewedName());
    }

    @Test
    public void searchMatchesAnyCaseSortedOrSaysNoResult() throws Exception {
        MainActivity main = AppDriver.start();
        AppDriver.click(main, R.id.tab_icon_tabbar);
        EditText search = main.findViewById(R.id.edt_search_icon);

        // One letter matches in any case: "Music Player" is found through its lowercase c. The
        // results come out sorted by name, so it lands last.
        search.setText("C");
        List<String> found = new ArrayList<>();
        for (View icon : AppDriver.items((RecyclerView) main.findViewById(R.id.rcv_icon_search))) {
            found.add(AppDriver.text(icon, R.id.tv_name_item_icon_rcv_cutom));
        }
        assertEquals(List.of("Calculator", "Camera App", "Chrome", "Clock", "Music Player"), found);
        // While results show, the browsing panel nsv_icon is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.nsv_icon).getVisibility());

        search.setText("zzz");
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_no_result_icon).getVisibility());
        assertEquals("No result found for 'zzz'", AppDriver.text(main.getWindow().getDecorView(), R.id.tv_no_result_icon));

        // Clearing the box brings the browsing panel back and hides the search panel
        // fl_search_icon.
        search.setText("");
        assertEquals(View.VISIBLE, main.findViewById(R.id.nsv_icon).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fl_search_icon).getVisibility());
    }

    private static String previewedName() {
        AppDriver.idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // reduce keeps the last matching dialog, so when several previews have been shown, as in
        // the first test, the newest one is read; get throws if none was shown.
        Dialog dialog = shown.stream().filter(IconsDialogIOS12.class::isInstance).reduce((first, last) -> last).get();
        assertTrue(dialog.isShowing());
        String name = AppDriver.text(dialog.getWindow().getDecorView(), R.id.tv_name_icon_dialog);
        // Closing the preview here lets the test go on to tap other icons.
        dialog.dismiss();
        return name;
    }
}
