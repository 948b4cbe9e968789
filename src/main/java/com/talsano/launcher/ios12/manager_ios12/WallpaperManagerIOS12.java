/*
 * Keeps two wallpaper lists in one eagerly created shared instance. Setters swap in whole lists,
 * and getters return them as stored, so the count is their combined size.
 */
package com.talsano.launcher.ios12.manager_ios12;

import com.talsano.launcher.ios12.model_ios12.Wallpaper;

import java.util.ArrayList;

public class WallpaperManagerIOS12 {
    private static WallpaperManagerIOS12 instance = new WallpaperManagerIOS12();
    private ArrayList<Wallpaper> walliOS11, walliOS10;

    private WallpaperManagerIOS12() {
        walliOS11 = new ArrayList<>();
        walliOS10 = new ArrayList<>();
    }

    public int getNumberWallpaper() {
        // Sums both lists at call time, so a caller that edits a returned list changes this count.
        return walliOS10.size() + walliOS11.size();
    }

    public static WallpaperManagerIOS12 getInstance() {
        return instance;
    }

    public void setWalliOS11(ArrayList<Wallpaper> walliOS11) {
        this.walliOS11 = walliOS11;
    }

    public ArrayList<Wallpaper> getWalliOS11() {
        return walliOS11;
    }

    public void setWalliOS10(ArrayList<Wallpaper> walliOS10) {
        this.walliOS10 = walliOS10;
    }

    public ArrayList<Wallpaper> getWalliOS10() {
        return walliOS10;
    }
}
