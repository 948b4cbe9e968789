/*
 * Represents one icon image in the app's assets, built from a raw file name and an asset folder.
 * The constructor turns the raw name into a readable display name once. Loading reads the file
 * from folder/name on demand, and the display names drive the natural ordering.
 */
package com.talsano.launcher.ios12.model_ios12;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class Icon implements Serializable, Comparable {
    private String iconName;
    private String iconCrudeName;
    private String folder;

    public Icon(String iconCrudeName, String folder) {
        this.iconCrudeName = iconCrudeName;
        this.folder = folder;
        convertName();
    }

    /**
     * Swaps underscores for spaces, stops at the first dot, and capitalizes the first character
     * and each one after a space. For example, google_maps.png becomes Google Maps, and a name
     * without a dot is kept whole.
     */
    private void convertName() {
        String nameTMP = iconCrudeName.replace("_", " ");
        int count = nameTMP.length();

        int i = 0;
        iconName = "";
        while (i < count && nameTMP.charAt(i) != '.') {
            if (i == 0 || nameTMP.charAt(i - 1) == ' ') {
                iconName += String.valueOf(nameTMP.charAt(i)).toUpperCase();
            } else {
                iconName += String.valueOf(nameTMP.charAt(i));
            }
            i++;
        }
    }

    /**
     * Returns null when the asset can't be opened; the stream is closed in finally, after
     * decoding.
     */
    public Drawable getIconImgDrawable(Context context) {
        InputStream imgStream = null;
        try {
            imgStream = context.getAssets().open(folder + "/" + iconCrudeName);
            return Drawable.createFromStream(imgStream, null);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (imgStream != null) imgStream.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    public String getIconName() {
        return iconName;
    }

    public String getFolder() {
        // Capitalizes only the first letter; an empty folder string makes substring throw.
        return folder.substring(0, 1).toUpperCase() + folder.substring(1);
    }

    @Override
    public int compareTo(@NonNull Object o) {
        String iconName2 = ((Icon) o).getIconName();
        int length1 = iconName.length();
        int length2 = iconName2.length();
        int min = Math.min(length1, length2);

        for (int i = 0; i < min; i++) {
            if (iconName.charAt(i) < iconName2.charAt(i)) {
                return -1;
            }

            if (iconName.charAt(i) > iconName2.charAt(i)) {
                return 1;
            }
        }

        if (length1 < length2) {
            return -1;
        }

        if (length1 > length2) {
            return 1;
        }

        return 0;
    }
}
