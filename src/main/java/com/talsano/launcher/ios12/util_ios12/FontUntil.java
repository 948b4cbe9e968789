/*
 * Loads four asset typefaces once, when the class first initializes, and shares them as constants.
 */
package com.talsano.launcher.ios12.util_ios12;

import android.graphics.Typeface;

import com.talsano.launcher.ios12.AppController;

public class FontUntil {
    public static final Typeface MEDIUM_FONT = getTypeface("fonts/ios.otf");
    public static final Typeface MEDIUM_BOLD_FONT = getTypeface("fonts/ios_semi_bold.otf");
    public static final Typeface LIGHT_FONT = getTypeface("fonts/ios_light.otf");
    public static final Typeface BOLD_FONT = getTypeface("fonts/ios_bold.otf");


    /**
     * Uses AppController's context, so that context must exist before any of these constants is
     * first read.
     */
    private static Typeface getTypeface(String asset) {
        return Typeface.createFromAsset(AppController.getContext().getAssets(), asset);
    }
}
