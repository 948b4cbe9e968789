/*
 * Text view that replaces its typeface with the shared FontUntil.BOLD_FONT once its constructor
 * finishes, so views made from XML and from code end up with the same font.
 */
package com.talsano.launcher.ios12.custom_ios12.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talsano.launcher.ios12.util_ios12.FontUntil;

public class TextIOSBoldIOS12 extends TextView {

    public TextIOSBoldIOS12(Context context) {
        super(context);

        changeFont(context);
    }

    public TextIOSBoldIOS12(Context context, AttributeSet attrs) {
        super(context, attrs);

        changeFont(context);
    }

    public TextIOSBoldIOS12(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        changeFont(context);
    }

    /**
     * This runs after the superclass constructor, so it overrides any typeface taken from XML
     * attributes.
     */
    private void changeFont(Context context) {
        setTypeface(FontUntil.BOLD_FONT);
    }
}
