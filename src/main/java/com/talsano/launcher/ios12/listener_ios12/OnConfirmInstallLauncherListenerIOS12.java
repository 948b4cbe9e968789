/*
 * Callback carrying whether the user confirmed installing a launcher.
 */
package com.talsano.launcher.ios12.listener_ios12;

public interface OnConfirmInstallLauncherListenerIOS12 {
    void onConfirmInstallLauncher(boolean isConfirm);
}
