package com.talsano.launcher.ios12.listener_ios12;

/**
 * Receives the full image URL and the category name of the clicked HD wallpaper.
 */
public interface OnClickItemWallpaperHDIOS12 {
    void onClickItemHD(String currentUrl, String categoryName);
}
