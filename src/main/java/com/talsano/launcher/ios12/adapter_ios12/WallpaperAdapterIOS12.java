/*
 * Shows wallpapers in a RecyclerView, loading each preview with Glide from the app's packaged
 * assets and labelling it with the wallpaper's name. Each row builds its image path from the
 * Wallpaper's folder and file name. Tapping a row hands that Wallpaper to the listener given
 * through setOnItemWallpapersClickListener.
 */
package com.talsano.launcher.ios12.adapter_ios12;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.listener_ios12.OnItemWallpapersClickListenerIOS12;
import com.talsano.launcher.ios12.model_ios12.Wallpaper;

import java.util.ArrayList;

public class WallpaperAdapterIOS12 extends RecyclerView.Adapter<WallpaperAdapterIOS12.ViewHolder>{
    private Context context;
    private ArrayList<Wallpaper> wallpapers;
    private OnItemWallpapersClickListenerIOS12 onItemWallpapersClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_item_wallpaper_rcv_custom);
            textView = itemView.findViewById(R.id.tv_name_item_wallpaper_rcv_custom);
        }

        public void bind(Wallpaper wallpaper) {
            String imgWallpaperPath = "file:///android_asset/"
                    + wallpaper.getFolder()
                    + "/" + wallpaper.getNameCrudeWallpaper();
            Glide
                    .with(context)
                    .load(Uri.parse(imgWallpaperPath))
                    .dontAnimate()
                    .into(imageView);
            textView.setText(wallpaper.getNameWallpaper());
            // The handler reads the adapter's listener field only when the row is tapped. A
            // listener set after binding still gets the click, but one must be set before the
            // first tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemWallpapersClickListener.onItemWallpapersClick(wallpaper);
                }
            });
        }

        /**
         * Exposes the preview view to code outside the holder.
         */
        public ImageView getImageView() {
            return imageView;
        }
    }

    public WallpaperAdapterIOS12(Context context, ArrayList<Wallpaper> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    public void setOnItemWallpapersClickListener(OnItemWallpapersClickListenerIOS12 onItemWallpapersClickListener) {
        this.onItemWallpapersClickListener = onItemWallpapersClickListener;
    }

    @NonNull
    @Override
    public WallpaperAdapterIOS12.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_wallpaper_rcv_custom_list_wallpaper_ios12, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperAdapterIOS12.ViewHolder holder, int position) {
        holder.bind(wallpapers.get(position));
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }
}
