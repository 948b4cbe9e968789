/*
 * Serializable description of one wallpaper built from a raw file name and a folder; the display
 * name is derived once, at construction.
 */
package com.talsano.launcher.ios12.model_ios12;

import java.io.Serializable;

public class Wallpaper implements Serializable {
    private String nameWallpaper;
    private String nameCrudeWallpaper;
    private String folder;

    public Wallpaper(String nameCrudeWallpaper, String folder) {
        this.nameCrudeWallpaper = nameCrudeWallpaper;
        this.folder = folder;
        convertName();
    }

    /**
     * Same rule as Icon: underscores become spaces, the text is cut at the first dot, and word
     * starts are uppercased, so lake_view.jpg reads Lake View.
     */
    private void convertName() {
        String nameTMP = nameCrudeWallpaper.replace("_", " ");
        int count = nameTMP.length();

        int i = 0;
        nameWallpaper = "";
        while (i < count && nameTMP.charAt(i) != '.') {
            if (i == 0 || nameTMP.charAt(i - 1) == ' ') {
                nameWallpaper += String.valueOf(nameTMP.charAt(i)).toUpperCase();
            } else {
                nameWallpaper += String.valueOf(nameTMP.charAt(i));
            }
            i++;
        }
    }

    public String getNameCrudeWallpaper() {
        return nameCrudeWallpaper;
    }

    public String getFolder() {
        // Returned as given, unlike Icon, which capitalizes its folder.
        return folder;
    }

    public String getNameWallpaper() {
        return nameWallpaper;
    }
}
