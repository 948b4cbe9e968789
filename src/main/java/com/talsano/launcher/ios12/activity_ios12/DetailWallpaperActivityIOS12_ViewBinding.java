/*
 * Binds the three views DetailWallpaperActivityIOS12 uses to its fields by id, and clears them
 * again on unbind.
 */
package com.talsano.launcher.ios12.activity_ios12;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsano.launcher.ios12.R;

public class DetailWallpaperActivityIOS12_ViewBinding implements Unbinder {
    private DetailWallpaperActivityIOS12 target;

    @UiThread
    public DetailWallpaperActivityIOS12_ViewBinding(DetailWallpaperActivityIOS12 target) {
        // Searches the activity's whole window from the decor view, so the ids must exist in the
        // content view before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailWallpaperActivityIOS12_ViewBinding(DetailWallpaperActivityIOS12 target, View source) {
        this.target = target;

        // Each lookup is required, and the description string names the field when a view is
        // missing or of another type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_show, "field 'viewPager'", ViewPager.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.btn_back_ac_wallpaper, "field 'imgBack'", ImageView.class);
        target.circularProgressButton = Utils.findRequiredViewAsType(source, R.id.circularButton1, "field 'circularProgressButton'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailWallpaperActivityIOS12 target = this.target;
        // A second unbind throws, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.imgBack = null;
        target.circularProgressButton = null;
    }
}
