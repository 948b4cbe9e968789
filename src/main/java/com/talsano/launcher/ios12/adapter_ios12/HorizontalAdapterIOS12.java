/*
 * RecyclerView adapter for a strip of WallpaperItem thumbnails. Each bound row shows the item's
 * thumbnail, and a tap reports that item's source image and category to the
 * OnClickItemWallpaperHDIOS12 listener.
 */
package com.talsano.launcher.ios12.adapter_ios12;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.holder_ios12.HorizontalViewHolderIOS12;
import com.talsano.launcher.ios12.listener_ios12.OnClickItemWallpaperHDIOS12;
import com.talsano.launcher.ios12.model_ios12.WallpaperItem;

import java.util.ArrayList;

public class HorizontalAdapterIOS12 extends RecyclerView.Adapter<HorizontalViewHolderIOS12> {
    private ArrayList<WallpaperItem> arrayList;
    private Context context;
    private LayoutInflater inflater;
    private OnClickItemWallpaperHDIOS12 onClickItemWallpaperHD;

    /**
     * Keeps the caller's list itself, so changes to it show after the adapter is notified.
     */
    public HorizontalAdapterIOS12(ArrayList<WallpaperItem> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public HorizontalViewHolderIOS12 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_wallpaper_horizontal_ios12, parent, false);
        return new HorizontalViewHolderIOS12(view);
    }

    @Override
    public void onBindViewHolder(HorizontalViewHolderIOS12 holder, final int position) {
        holder.setUpViewHolder(arrayList.get(position).getThumbnail());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the tap happens, so setOnClickItemWallpaperHD must
                // have been called by then.
                onClickItemWallpaperHD.onClickItemHD(arrayList.get(position).getSourceImage(), arrayList.get(position).getCategory());
            }
        });
    }

    public void setOnClickItemWallpaperHD(OnClickItemWallpaperHDIOS12 onClickItemWallpaperHD) {
        this.onClickItemWallpaperHD = onClickItemWallpaperHD;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

}
