package com.talsano.launcher.ios12.listener_ios12;

/**
 * Receives the folder and raw file name of the clicked HD wallpaper.
 */
public interface OnClickItemWallpaperHDIOS12 {
    void onClickItemHD(String folder, String crudeName);
}
