/*
 * RecyclerView adapter over a mixed list. Each AppWallpaperIOS12 entry becomes a row holding its
 * own wallpaper item list, and every other entry becomes a header that shows its toString.
 * getItemViewType picks the type by instanceof, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder casts back by holder class. The click listener is handed to each row holder
 * when it is created, so it should be set before rows are built.
 */
package com.talsano.launcher.ios12.adapter_ios12;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsano.launcher.ios12.AppController;
import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.holder_ios12.AppleWallpaperHolderIOS12;
import com.talsano.launcher.ios12.holder_ios12.GroundViewHolderIOS12;
import com.talsano.launcher.ios12.listener_ios12.OnClickItemWallpaperHDIOS12;
import com.talsano.launcher.ios12.model_ios12.AppWallpaperIOS12;

import java.util.ArrayList;

public class AppleWallpaperAdapterIOS12 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ITEM_RECYCLER_VIEW = 0;
    private final int VIEW_TYPE_TEXT_TITLE = 1;
    /**
     * Mixes titles and AppWallpaperIOS12 entries. For example, a title string followed by one
     * AppWallpaperIOS12 gives a header at position 0 and a wallpaper row at position 1.
     */
    private ArrayList<Object> arrayList;
    private OnClickItemWallpaperHDIOS12 onClickItemWallpaperHD;
    private LayoutInflater inflater;

    public void setOnClickItemWallpaperHD(OnClickItemWallpaperHDIOS12 onClickItemWallpaperHD) {
        this.onClickItemWallpaperHD = onClickItemWallpaperHD;
    }

    public AppleWallpaperAdapterIOS12(ArrayList<Object> arrayList) {
        this.arrayList = arrayList;
        this.inflater = LayoutInflater.from(AppController.getContext());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view;
        // getItemViewType only yields these two constants, so vh is always assigned.
        if (viewType == VIEW_TYPE_ITEM_RECYCLER_VIEW) {
            view = LayoutInflater.from(AppController.getContext()).inflate(R.layout.item_wallpaper_ios12, parent, false);
            // The listener value at this moment is passed in, so setting it later does not reach
            // holders that already exist.
            vh = new AppleWallpaperHolderIOS12(view, onClickItemWallpaperHD);
        } else if (viewType == VIEW_TYPE_TEXT_TITLE) {
            view = LayoutInflater.from(AppController.getContext()).inflate(R.layout.item_header_ios12, parent, false);
            vh = new GroundViewHolderIOS12(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class matches the type that getItemViewType chose for the same position, so
        // each cast below fits the entry at that position.
        if (holder instanceof AppleWallpaperHolderIOS12) {
            AppWallpaperIOS12 appWallpaperIOS12 = (AppWallpaperIOS12) arrayList.get(position);
            ((AppleWallpaperHolderIOS12) holder).setUpViewHolder(appWallpaperIOS12.getWallpaperItemList());
        } else if (holder instanceof GroundViewHolderIOS12) {
            String text = arrayList.get(position).toString();
            ((GroundViewHolderIOS12) holder).handlerGroup(text);
        }

    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not an AppWallpaperIOS12, such as a String, counts as a title.
        if (arrayList.get(position) instanceof AppWallpaperIOS12) {
            return VIEW_TYPE_ITEM_RECYCLER_VIEW;
        } else {
            return VIEW_TYPE_TEXT_TITLE;
        }

    }
}
