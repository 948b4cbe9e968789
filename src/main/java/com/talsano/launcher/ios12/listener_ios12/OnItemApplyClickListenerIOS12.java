/*
 * Callback handing over the launcher entry whose apply action was clicked.
 */
package com.talsano.launcher.ios12.listener_ios12;

import com.talsano.launcher.ios12.model_ios12.SupportLauncherIOS12;

public interface OnItemApplyClickListenerIOS12 {
    void onItemApplyClick(SupportLauncherIOS12 item);
}
