/*
 * AppCompat-based text view that, whichever constructor builds it, swaps its typeface for the
 * shared FontUntil.MEDIUM_FONT right after the superclass has applied its attributes.
 */
package com.talsano.launcher.ios12.custom_ios12.font;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.talsano.launcher.ios12.util_ios12.FontUntil;

public class TextIOSLightIOS12 extends AppCompatTextView {

    public TextIOSLightIOS12(Context context) {
        super(context);

        changeFont(context);
    }

    public TextIOSLightIOS12(Context context, AttributeSet attrs) {
        super(context, attrs);

        changeFont(context);
    }

    public TextIOSLightIOS12(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        changeFont(context);
    }

    /**
     * The typeface reference is read from the static field once per view, so reassigning that
     * field later leaves views already built unchanged.
     */
    private void changeFont(Context context) {
        setTypeface(FontUntil.MEDIUM_FONT);
    }
}
