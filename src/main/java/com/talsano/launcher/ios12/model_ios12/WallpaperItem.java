/*
 * Mutable record of one wallpaper entry with three strings: its category, a thumbnail reference
 * and a source image reference, each replaceable through its setter.
 */
package com.talsano.launcher.ios12.model_ios12;

public class WallpaperItem {

    private String category;
    private String thumbnail;
    private String sourceImage;


    /**
     * Argument order matters since all three are strings: category, thumbnail, then source image.
     */
    public WallpaperItem(String category, String thumbnail, String sourceImage) {
        this.category = category;
        this.thumbnail = thumbnail;
        this.sourceImage = sourceImage;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setSourceImage(String sourceImage) {
        this.sourceImage = sourceImage;
    }

    public String getCategory() {
        return category;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getSourceImage() {
        return sourceImage;
    }


}
