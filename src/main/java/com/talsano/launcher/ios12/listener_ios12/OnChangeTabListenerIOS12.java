/*
 * Callback reporting the position of a newly selected tab.
 */
package com.talsano.launcher.ios12.listener_ios12;

public interface OnChangeTabListenerIOS12 {
    void onChangeTab(int position);
}
