/*
 * Shows a title-less dialog with one switch bound to the wallpaper-crop preference in
 * SharedPreferenceUtils. onCreate first loads the stored value into the switch, then attaches a
 * listener that writes every toggle back at once. The dialog itself keeps no state, so reopening
 * it always shows what is stored.
 */
package com.talsano.launcher.ios12.dialog_ios12;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.CompoundButton;

import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.util_ios12.SharedPreferenceUtils;

/**
 * Wallpaper settings: the crop switch shows the stored setting and stores each change at once.
 */
public class SettingWallpaperDialogIOS12 extends Dialog {

    public SettingWallpaperDialogIOS12(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_setting_wallpaper_ios12);

        CompoundButton switchCrop = findViewById(R.id.switch_crop_dialog);
        // The stored value is set before the listener is attached, so filling in the switch does
        // not write the same value straight back.
        switchCrop.setChecked(SharedPreferenceUtils.isWallpaperCrop(getContext()));
        switchCrop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferenceUtils.setWallpaperCrop(getContext(), isChecked);
            }
        });
    }
}
