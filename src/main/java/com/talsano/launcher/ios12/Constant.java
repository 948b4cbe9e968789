/*
 * Holds app-wide constants as static finals: a store link prefix, launcher display names, string
 * keys, tab indices, list item type numbers and the FAQ text. Nothing here is computed or changed
 * at run time. The questions and answers arrays are read as pairs by index, so an entry added to
 * one needs its partner at the same index in the other.
 */
package com.talsano.launcher.ios12;

public class Constant {
    /**
     * Ends in an empty id parameter, so the text is only a full store address once an id is
     * appended after it.
     */
    public static final String CHPLAY_LINK = "https://play.google.com/store/apps/details?id=";

    /**
     * Display names of launchers, kept as plain strings; they are labels, not package names.
     */
    public static final String NOVA_LAUNCHER = "Nova Launcher";
    public static final String APEX_LAUNCHER = "Apex Launcher";
    public static final String ADW_LAUNCHER = "ADW Launcher";
    public static final String GO_LAUNCHER_EX = "GO Launcher EX";
    public static final String AVIATE_LAUNCHER = "Aviate Launcher";
    public static final String NEXT_LAUNCHER = "Next Launcher";
    public static final String ACTION_LAUNCHER = "Action Launcher";
    public static final String SMART_LAUNCHER = "Smart Launcher";

    /**
     * String keys whose values are all distinct, so keys used in the same store or bundle do not
     * overwrite one another.
     */
    public static final String HOME_GUIDED = "Home_guided";
    public static final String WALLPAPERS_GUIDED = "Wallpapers_guided";
    public static final String ICONS_GUIDED = "Icons_guided";
    public static final String WALLPAPERS_ACTIVITY_GUIDED = "Wallpapers_activity_guided";
    public static final String DATA_APP = "Data_app";
    public static final String WALLPAPER_CROPED = "Wallpaper_croped";
    public static final String WALLPAPER_MODEL = "WallpaperModel";

    /**
     * Tab indices. MainActivity and TabBar switch on them, and MainActivity starts on
     * HOME_FRAGMENT.
     */
    public static final int HOME_FRAGMENT = 0;
    public static final int APPLY_FRAGMENT = 1;
    public static final int ICONS_FRAGMENT = 2;
    public static final int WALLPAPERS_FRAGMENT = 3;
    public static final int SETTINGS_FRAGMENT = 4;

    /**
     * FAQ questions; FAQsActivityIOS12 loops over this array's length and reads answers at the
     * same index, so answers must have at least as many entries (both hold 11 now).
     */
    public static final String[] questions = new String[]{
            "What is a launcher?",
            "What is an icon pack?",
            "How do i use an icon pack?",
            "How do i apply an icon pack?",
            "How do i see all icons included?",
            "I can't see the icon completely",
            "How can i replace icons with an alternate icon?",
            "After restarting my phone, the icon pack is not applied, it restore to defaults?",
            "My launcher is listed in the google play description, but why isn't it included in apply section?",
            "Wallpaper can't be applied, just showing black screen?",
            "Why is SET_WALLPAPER permission needed?"
    };

    /**
     * Answers in question order; entry i answers questions[i], so reordering one array without the
     * other mismatches the FAQ list.
     */
    public static final String[] answers = new String[]{
            "The Launcher is the part of the Android User Interface that lets users customize the Home Screen, launch Mobile Apps, make phone calls, and perform other task on Android Devices.",
            "A set of graphics that will change the look of your app drawer icons.",
            "You will need a Launcher that supports custom Icon Packs, Supported launchers are listed in the Playstore Description. If you are confused which Launchers might be used, just go to the 'Apply' section, then install from there.",
            "You can open the tab 'Apply'. Choose your launcher from the list. If your Launcher is not listed there but this icon pack is compatible with it (see on Google Play Store description for supported Launchers), you can apply it manually from your launchers Settings.",
            "You can open the tab 'Icon'.",
            "Just tap an icon. A preview dialog will appear showing a bigger image completely.",
            "it depends on which launcher you used. Not every launcher supports icon editing. Mostly you can edit an icon by tapping & holding the icon or double tapping it.",
            "It happened because this icon pack was moved to SD Card, you should install it in internal memory.",
            "Not every launcher supports direct apply, and some of them can't be accessed directly from this dashboard. You can apply this icon pack manually from the individual launcher settings.",
            "When you 'Set Wallpaper' directly from the app, it will be downloaded to the cache, then the dashboard app will try to apply it. Applying will take some time and also need a huge amount of RAM for a short timespan. 'Black Screen' errors may appear because your phone doesn't have enough free RAM to process the wallpaper. Restarting your phone will fix this problem. After restarting, your phone will have more RAM available. Alternatively, you can open the downloaded wallpaper from you Gallery and set it as wallpaper from there.",
            "It is used to apply wallpapers directly from the dashboard app."
    };
    /**
     * Numbers 6 to 9 stay clear of the tab indices 0 to 4, so the two sets of int codes cannot be
     * mistaken for one another if compared.
     */
    public static final int SUPPORTED_LAUNCHERS_HEADER = 6;
    public static final int LAUNCHER = 7;
    public static final int INSTALLED_LAUNCHERS_HEADER = 8;
    public static final int INSTALLED_LAUNCHER = 9;
}
