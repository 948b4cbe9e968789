/*
 * Holds a row that contains its own horizontal RecyclerView of wallpapers. The constructor keeps
 * the row's context, the inner list view and a click listener. setUpViewHolder builds a
 * HorizontalAdapterIOS12 over the given items and hands it that same listener, so taps inside the
 * inner list reach the listener given at construction.
 */
package com.talsano.launcher.ios12.holder_ios12;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.adapter_ios12.HorizontalAdapterIOS12;
import com.talsano.launcher.ios12.listener_ios12.OnClickItemWallpaperHDIOS12;
import com.talsano.launcher.ios12.model_ios12.WallpaperItem;

import java.util.ArrayList;

public class AppleWallpaperHolderIOS12 extends RecyclerView.ViewHolder {
    private RecyclerView recyclerView;
    private Context context;
    private HorizontalAdapterIOS12 horizontalAdapter;
    private OnClickItemWallpaperHDIOS12 onClickItemWallpaperHD;

    public AppleWallpaperHolderIOS12(View itemView, OnClickItemWallpaperHDIOS12 onClickItemWallpaperHD) {
        super(itemView);
        context = itemView.getContext();
        recyclerView = itemView.findViewById(R.id.recycler_view_wallpaper_horizontal);
        this.onClickItemWallpaperHD = onClickItemWallpaperHD;
    }

    /**
     * Each call creates a new adapter and layout manager, so a recycled holder shows only the list
     * from its latest bind.
     */
    public void setUpViewHolder(ArrayList<WallpaperItem> wallpaperItemList) {
        horizontalAdapter = new HorizontalAdapterIOS12(wallpaperItemList, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(horizontalAdapter);
        horizontalAdapter.setOnClickItemWallpaperHD(onClickItemWallpaperHD);
    }
}
