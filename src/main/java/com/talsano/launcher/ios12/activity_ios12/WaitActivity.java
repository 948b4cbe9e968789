/*
 * Shows a bare full-screen wait screen while a background task fills the shared icon and wallpaper
 * managers from asset folders. When the task finishes it opens MainActivity for a result, and it
 * finishes itself once that result comes back. onCreate starts LoadIconsTask. Its doInBackground
 * clears the shared total-icon list, lists each asset folder through loadIcon or loadWallpaper,
 * and stores the results in IconManagerIOS12 and WallpaperManagerIOS12. onPostExecute then runs on
 * the main thread, so MainActivity starts only after every setter has run.
 */
package com.talsano.launcher.ios12.activity_ios12;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.manager_ios12.IconManagerIOS12;
import com.talsano.launcher.ios12.manager_ios12.WallpaperManagerIOS12;
import com.talsano.launcher.ios12.model_ios12.Icon;
import com.talsano.launcher.ios12.model_ios12.Wallpaper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class WaitActivity extends AppCompatActivity {
    /**
     * Tags the MainActivity launch so that onActivityResult reacts only to that result.
     */
    private static final int REQUEST_CODE_MAIN_ACTIVITY = 1001;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title bar is dropped and the window made full screen before any content is attached,
        // as requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initComponents();
    }

    private void initComponents() {
        new LoadIconsTask().execute();
    }

    /**
     * Builds one Icon per entry that getAssets().list returns for the folder, passing the entry
     * name and the folder. For example, a folder holding a.png and b.png yields two Icons. On
     * IOException the trace is printed and the list gathered so far is returned, so callers always
     * get a list, possibly empty.
     */
    private ArrayList<Icon> loadIcon(String supFolder) {
        ArrayList<Icon> icons = new ArrayList<>();
        try {
            String[] list = getAssets().list(supFolder);
            final ArrayList<String> arr = new ArrayList<String>(Arrays.asList(list));
            for (int i = 0; i < arr.size(); i++) {
                icons.add(new Icon(arr.get(i), supFolder));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return icons;
    }

    /**
     * Same listing as loadIcon, but each asset name is wrapped in a Wallpaper instead.
     */
    private ArrayList<Wallpaper> loadWallpaper(String supFolder) {
        ArrayList<Wallpaper> wallpapers = new ArrayList<>();
        try {
            String[] list = getAssets().list(supFolder);
            final ArrayList<String> arr = new ArrayList<String>(Arrays.asList(list));
            for (int i = 0; i < arr.size(); i++) {
                wallpapers.add(new Wallpaper(arr.get(i), supFolder));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return wallpapers;
    }


    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // Started for a result rather than plainly, so this activity learns when MainActivity
        // ends.
        startActivityForResult(intent, REQUEST_CODE_MAIN_ACTIVITY);

        overridePendingTransition(R.anim.main_fadein, R.anim.wait_fadeout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the MainActivity result closes the wait screen; any other request code leaves it
        // open.
        if (requestCode == REQUEST_CODE_MAIN_ACTIVITY) {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        //don't allow to press back key
    }

    /**
     * Runs on a background thread, and its callers are loadIcon and loadWallpaper, which only read
     * assets.
     */
    private class LoadIconsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // The shared total list is emptied first, so nothing from an earlier load stays in it.
            IconManagerIOS12.getInstance().getTotalIcons().clear();

            IconManagerIOS12.getInstance().setLatestIcons(loadIcon("latest"));
            IconManagerIOS12.getInstance().setGoogleIcons(loadIcon("google"));
            IconManagerIOS12.getInstance().setSystemIcons(loadIcon("system"));
            IconManagerIOS12.getInstance().setAppsIcons(loadIcon("apps"));

            WallpaperManagerIOS12.getInstance().setWalliOS10(loadWallpaper("ios10_theme"));
            WallpaperManagerIOS12.getInstance().setWalliOS11(loadWallpaper("ios11_theme"));
            return null;
        }

        /**
         * Runs on the main thread after doInBackground returns, which orders the MainActivity
         * launch after all data is stored.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            startMainActivity();
        }
    }
}
