/*
 * Shows wallpapers for the home screen, each as a row with a preview, the wallpaper's name and the
 * same subtitle on every row. The preview is loaded with Glide from a path in the app's assets,
 * built from the Wallpaper's folder and file name. Tapping a row hands its Wallpaper to the
 * listener given through setOnItemWallpapersClickListener, which is read from the adapter field at
 * the moment of the tap.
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

public class WallpaperHomeAdapterIOS12 extends RecyclerView.Adapter<WallpaperHomeAdapterIOS12.ViewHolder>{
    private Context context;
    private ArrayList<Wallpaper> wallpapers;
    private OnItemWallpapersClickListenerIOS12 onItemWallpapersClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgWallpaper;
        private TextView tvName, tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            imgWallpaper = itemView.findViewById(R.id.img_item_wallpaper_rcv_home);
            tvName = itemView.findViewById(R.id.tv_name_item_wallpaper_rcv_home);
            tvContent = itemView.findViewById(R.id.tv_content_item_wallpaper_rcv_home);
        }

        public void bind(Wallpaper wallpaper) {
            String imgWallpaperPath = "file:///android_asset/"
                    + wallpaper.getFolder()
                    + "/" + wallpaper.getNameCrudeWallpaper();
            Glide
                    .with(context)
                    .load(Uri.parse(imgWallpaperPath))
                    .dontAnimate()
                    .into(imgWallpaper);
            tvName.setText(wallpaper.getNameWallpaper());
            // Every row gets the same subtitle whatever the wallpaper.
            tvContent.setText("iOS11 Collection");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is read on each tap, so replacing the listener takes effect
                    // without rebinding. It must not be null by the time a row is tapped.
                    onItemWallpapersClickListener.onItemWallpapersClick(wallpaper);
                }
            });
        }

    }

    public WallpaperHomeAdapterIOS12(Context context, ArrayList<Wallpaper> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    public void setOnItemWallpapersClickListener(OnItemWallpapersClickListenerIOS12 onItemWallpapersClickListener) {
        this.onItemWallpapersClickListener = onItemWallpapersClickListener;
    }

    @NonNull
    @Override
    public WallpaperHomeAdapterIOS12.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_wallpaper_rcv_home_ios12, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperHomeAdapterIOS12.ViewHolder holder, int position) {
        // Positions map one to one onto the wallpaper list, which is held by reference. After the
        // caller changes the list, it must notify the adapter so the count and the bound rows
        // match.
        holder.bind(wallpapers.get(position));
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }
}
