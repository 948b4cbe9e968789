/*
 * Binds WallpaperFragmentIOS12's recyclerView field to the view with id recycler_view as soon as
 * the binding is constructed. Construction fails if that view is missing or of another type.
 * unbind clears the field and may run only once per binding.
 */
package com.talsano.launcher.ios12.fragment_ios12;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsano.launcher.ios12.R;

public class WallpaperFragmentIOS12_ViewBinding implements Unbinder {
    private WallpaperFragmentIOS12 target;

    @UiThread
    public WallpaperFragmentIOS12_ViewBinding(WallpaperFragmentIOS12 target, View source) {
        this.target = target;

        // The quoted description names the field in the error raised when the view is absent or
        // has the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WallpaperFragmentIOS12 target = this.target;
        // target is nulled on the first unbind, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
