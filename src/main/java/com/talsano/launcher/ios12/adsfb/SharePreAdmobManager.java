/*
 * Stores the per-placement ad counters and the first-shown flag in the app's default
 * SharedPreferences, through a lazily created shared instance. Each adsKey maps to three entries:
 * the raw key holds the repeat counter, adsKey + "_FIRST" the first counter and adsKey + "_CHECK"
 * the flag, so "home" uses home, home_FIRST and home_CHECK.
 */
package com.talsano.launcher.ios12.adsfb;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharePreAdmobManager {
    private static final String KEY_VALUE_NUMBER = "KEY_VALUE_NUMBER";
    private static final String KEY_VALUE_NUMBER_CHECK = "_CHECK";
    private static final String KEY_VALUE_NUMBER_FIRST = "_FIRST";
    public static SharePreAdmobManager instance;
    private SharedPreferences pref;

    public static SharePreAdmobManager getInstance() {
        if (instance == null) {
            instance = new SharePreAdmobManager();
        }
        return instance;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * get made right after sees the new value.
     */
    public void putAdmobAgain(Context context, String adsKey, int count) {
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pre.edit();
        editor.putInt(adsKey, count);
        editor.apply();
    }

    public int getAdmobAgain(Context context, String adsKey) {
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
        return pre.getInt(adsKey, 0);
    }

    public void putAdmobFirst(Context context, String adsKey, int count) {
        String key = adsKey + KEY_VALUE_NUMBER_FIRST;
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pre.edit();
        editor.putInt(key, count);
        editor.apply();
    }

    /**
     * Defaults differ: the first counter starts at 1, while the repeat counter starts at 0 and the
     * flag at false.
     */
    public int getAdmobFirst(Context context, String adsKey) {
        String key = adsKey + KEY_VALUE_NUMBER_FIRST;
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
        return pre.getInt(key, 1);
    }

    public void putCheckFirst(Context context, String adsKey, boolean shown) {
        String key = adsKey + KEY_VALUE_NUMBER_CHECK;
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean(key, shown);
        editor.apply();
    }

    public boolean getCheckFirst(Context context, String adsKey) {
        String key = adsKey + KEY_VALUE_NUMBER_CHECK;
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
        return pre.getBoolean(key, false);
    }

}
