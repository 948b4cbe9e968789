/*
 * Callback handing over the Icon that was clicked.
 */
package com.talsano.launcher.ios12.listener_ios12;

import com.talsano.launcher.ios12.model_ios12.Icon;

public interface OnItemIconsClickListenerIOS12 {
    void onItemIconsClick(Icon icon);
}
