/*
 * Builds a title-less dialog that shows one icon's image and name. Both are read from the Icon
 * given to setIcon, and they are read when the dialog is first created. The dialog keeps no other
 * state.
 */
package com.talsano.launcher.ios12.dialog_ios12;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.model_ios12.Icon;

/**
 * Shows one icon large with its name.
 */
public class IconsDialogIOS12 extends Dialog {
    private Icon icon;

    public IconsDialogIOS12(Context context) {
        super(context);
    }

    /**
     * Must be called before show(), which builds the view from this icon.
     */
    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because a window feature can only be asked for before
        // content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_icons_ios12);

        ImageView imgIcon = findViewById(R.id.img_icon_dialog);
        TextView tvName = findViewById(R.id.tv_name_icon_dialog);
        // getIconImgDrawable is handed the dialog's own context to resolve the image.
        imgIcon.setImageDrawable(icon.getIconImgDrawable(getContext()));
        tvName.setText(icon.getIconName());
    }
}
