/*
 * Reads and writes the app's boolean flags in one private preferences file named Data_app: a crop
 * setting and four tutorial-guided markers. Each flag reads false until it is written. The guided
 * setters can only set true, and resetTutorial clears the four guided markers together while
 * leaving the crop flag alone.
 */
package com.talsano.launcher.ios12.util_ios12;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtils {
    public static boolean isWallpaperCrop(Context context) {
        // Keys are repeated as literals in every method, so a getter and its setter must use the
        // same spelling. Renaming one, including Wallpaper_croped, loses values already stored.
        SharedPreferences pre = context.getSharedPreferences("Data_app", Context.MODE_PRIVATE);
        return pre.getBoolean("Wallpaper_croped", false);
    }

    public static void setWallpaperCrop(Context context, boolean crop) {
        SharedPreferences pre = context.getSharedPreferences("Data_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean("Wallpaper_croped", crop);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        editor.apply();
    }

    public static boolean isHomeGuided(Context context) {
        SharedPreferences pre = context.getSharedPreferences("Data_app", Context.MODE_PRIVATE);
        return pre.getBoolean("Home_guided", false);
    }

    /**
     * There is no way to clear this flag on its own; only resetTutorial sets it back to false.
     */
    public static void setHomeGuided(Context context) {
        SharedPreferences pre = context.getSharedPreferences("Data_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean("Home_guided", true);
        editor.apply();
    }

    public static boolean isIconGuided(Context context) {
        SharedPreferences pre = context.getSharedPreferences("Data_app", Context.MODE_PRIVATE);
        return pre.getBoolean("Icons_guided", false);
    }

    public static void setIconGuided(Context context) {
        SharedPreferences pre = context.getSharedPreferences("Data_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean("Icons_guided", true);
        editor.apply();
    }

    public static boolean isWallpaperGuided(Context context) {
        SharedPreferences pre = context.getSharedPreferences("Data_app", Context.MODE_PRIVATE);
        return pre.getBoolean("Wallpapers_guided", false);
    }

    public static void setWallpaperGuided(Context context) {
        SharedPreferences pre = context.getSharedPreferences("Data_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean("Wallpapers_guided", true);
        editor.apply();
    }

    public static boolean isWallActivityGuided(Context context) {
        SharedPreferences pre = context.getSharedPreferences("Data_app", Context.MODE_PRIVATE);
        return pre.getBoolean("Wallpapers_activity_guided", false);
    }

    public static void setWallActivityGuided(Context context) {
        SharedPreferences pre = context.getSharedPreferences("Data_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean("Wallpapers_activity_guided", true);
        editor.apply();
    }

    /**
     * All four guided flags go through one editor, so they change together when apply runs.
     */
    public static void resetTutorial(Context context) {
        SharedPreferences pre = context.getSharedPreferences("Data_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean("Home_guided", false);
        editor.putBoolean("Icons_guided", false);
        editor.putBoolean("Wallpapers_guided", false);
        editor.putBoolean("Wallpapers_activity_guided", false);
        editor.apply();
    }
}
