/*
 * Callback handing over the Wallpaper that was clicked.
 */
package com.talsano.launcher.ios12.listener_ios12;

import com.talsano.launcher.ios12.model_ios12.Wallpaper;

public interface OnItemWallpapersClickListenerIOS12 {
    void onItemWallpapersClick(Wallpaper wallpaper);
}
