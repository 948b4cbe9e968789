/*
 * Text view that sets its typeface to the shared FontUntil.MEDIUM_BOLD_FONT after each
 * constructor's superclass call, giving one font whether the view comes from XML or code.
 */
package com.talsano.launcher.ios12.custom_ios12.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talsano.launcher.ios12.util_ios12.FontUntil;

public class TextIOSSemiBoldIOS12 extends TextView {

    public TextIOSSemiBoldIOS12(Context context) {
        super(context);

        changeFont(context);
    }

    public TextIOSSemiBoldIOS12(Context context, AttributeSet attrs) {
        super(context, attrs);

        changeFont(context);
    }

    public TextIOSSemiBoldIOS12(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        changeFont(context);
    }

    /**
     * Running after super() means XML typeface attributes are overridden, and the field's value at
     * construction time is the one each view keeps.
     */
    private void changeFont(Context context) {
        setTypeface(FontUntil.MEDIUM_BOLD_FONT);
    }
}
