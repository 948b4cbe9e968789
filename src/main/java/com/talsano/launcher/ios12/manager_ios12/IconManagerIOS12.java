/*
 * Holds the app's icon lists in one lazily created shared instance. Callers fill the Google,
 * system and apps lists through their setters, and each of those setters also appends every item
 * to a running total. The latest list is stored separately and never counted in that total.
 * Readers then take the count, the total list, or a six-icon sample drawn from the three category
 * lists.
 */
package com.talsano.launcher.ios12.manager_ios12;

import com.talsano.launcher.ios12.model_ios12.Icon;

import java.util.ArrayList;

public class IconManagerIOS12 {
    private static IconManagerIOS12 instance;
    /**
     * The getters return these lists themselves, so changes a caller makes show up here.
     */
    private ArrayList<Icon> latestIcons, googleIcons, systemIcons, appsIcons, totalIcons;

    private IconManagerIOS12() {
        latestIcons = new ArrayList<>();
        googleIcons = new ArrayList<>();
        systemIcons = new ArrayList<>();
        appsIcons = new ArrayList<>();
        totalIcons = new ArrayList<>();
    }

    public int getNumberIcon() {
        return totalIcons.size();
    }

    public ArrayList<Icon> getTotalIcons() {
        return totalIcons;
    }

    public static IconManagerIOS12 getInstance() {
        if (instance == null) {
            instance = new IconManagerIOS12();
        }
        return instance;
    }

    /**
     * Needs at least two items in each of the Google, system and apps lists, or get throws
     * IndexOutOfBoundsException. The order is the first item of each list, then the second item of
     * each.
     */
    public ArrayList<Icon> get6Icons() {
        ArrayList<Icon> array6Icons = new ArrayList<>();
        array6Icons.add(googleIcons.get(0));
        array6Icons.add(systemIcons.get(0));
        array6Icons.add(appsIcons.get(0));

        array6Icons.add(googleIcons.get(1));
        array6Icons.add(systemIcons.get(1));
        array6Icons.add(appsIcons.get(1));

        return array6Icons;
    }

    public ArrayList<Icon> getLatestIcons() {
        return latestIcons;
    }

    public void setLatestIcons(ArrayList<Icon> latestIcons) {
        this.latestIcons = latestIcons;
    }

    public ArrayList<Icon> getGoogleIcons() {
        return googleIcons;
    }

    public void setGoogleIcons(ArrayList<Icon> googleIcons) {
        this.googleIcons = googleIcons;
        // This appends rather than replaces, so calling a setter twice adds its items to the total
        // again, and items from an earlier list stay in it.
        for (Icon item : googleIcons
        ) {
            totalIcons.add(item);
        }
    }

    public ArrayList<Icon> getSystemIcons() {
        return systemIcons;
    }

    public void setSystemIcons(ArrayList<Icon> systemIcons) {
        this.systemIcons = systemIcons;
        for (Icon item : systemIcons
        ) {
            totalIcons.add(item);
        }
    }

    public ArrayList<Icon> getAppsIcons() {
        return appsIcons;
    }

    public void setAppsIcons(ArrayList<Icon> appsIcons) {
        this.appsIcons = appsIcons;
        for (Icon item : appsIcons
        ) {
            totalIcons.add(item);
        }
    }
}
