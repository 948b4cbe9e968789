/*
 * Holds one wallpaper image in a horizontal list. setUpViewHolder loads the given source into the
 * image view with Glide.
 */
package com.talsano.launcher.ios12.holder_ios12;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talsano.launcher.ios12.R;

public class HorizontalViewHolderIOS12 extends RecyclerView.ViewHolder {
    private ImageView imageView;
    private Context context;

    public HorizontalViewHolderIOS12(View itemView) {
        super(itemView);
        context = itemView.getContext();
        imageView = itemView.findViewById(R.id.img_wallpaper_horizontal);
    }

    public void setUpViewHolder(String source) {
        // Glide first shows a thumbnail at one tenth of the full size, then cross-fades to the
        // full image loaded from source.
        Glide.with(context).load(source).crossFade().thumbnail(0.1f).into(imageView);

    }
}
