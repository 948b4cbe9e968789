/*
 * Mutable holder pairing a category name with its list of wallpaper items. The constructor and the
 * setter keep the given list reference, so edits to that list show through the getter.
 */
package com.talsano.launcher.ios12.model_ios12;

import java.util.ArrayList;

public class AppWallpaperIOS12 {
    private String categoryName;
    private ArrayList<WallpaperItem> wallpaperItemList;

    /**
     * Note the argument order: the list comes first, then the category name.
     */
    public AppWallpaperIOS12(ArrayList<WallpaperItem> wallpaperItemList, String categoryName) {
        this.wallpaperItemList = wallpaperItemList;
        this.categoryName = categoryName;
    }

    public void setWallpaperItemList(ArrayList<WallpaperItem> wallpaperItemList) {
        this.wallpaperItemList = wallpaperItemList;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public ArrayList<WallpaperItem> getWallpaperItemList() {
        return wallpaperItemList;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
