/*
 * Callback with no arguments, fired when an icon dialog closes.
 */
package com.talsano.launcher.ios12.listener_ios12;

public interface OnIconDialogCloseIOS12 {
    void onIconDialogClose();
}
