/*
 * ViewPager adapter that turns a list of image sources into full-page zoomable PhotoViews.
 * instantiateItem builds a PhotoView, starts an asynchronous Glide bitmap load into it, and adds
 * it to the container. destroyItem removes it again. isViewFromObject matches because the page key
 * returned by instantiateItem is the view itself.
 */
package com.talsano.launcher.ios12.adapter_ios12;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class DetailImageAdapterIOS12 extends PagerAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<String> arrayList;

    public DetailImageAdapterIOS12(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return arrayList.size();

    }


    @Override
    public Object instantiateItem(ViewGroup container, int position){
        // A new view is made for each page. It stays empty until Glide calls onResourceReady with
        // the bitmap.
        final PhotoView photoView = new PhotoView(container.getContext());
        // The bitmap is decoded to fit 1000x1600, and a thumbnail at one tenth of that request is
        // loaded alongside it.
        Glide.with(context).load(arrayList.get(position))
                .asBitmap()
                .override(1000,1600)
                .thumbnail(0.1f)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        photoView.setImageBitmap(resource);

                    }
                });

        container.addView(photoView);
        return photoView;
    }




    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }



}
