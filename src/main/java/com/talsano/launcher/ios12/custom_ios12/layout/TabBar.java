/*
 * Bottom bar with five tabs, each a container holding an icon and a label. A tap on a container
 * reaches onClick, which first tells the registered listener which tab was chosen and then calls
 * changeTabUI. changeTabUI gives the chosen tab its pressed drawable and blue label and resets the
 * other four to their normal drawable and grey label. The listener must be registered before the
 * first tap. changeTabUI is public, so a host can also move the highlight without a tap, in which
 * case the listener is not called.
 */
package com.talsano.launcher.ios12.custom_ios12.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsano.launcher.ios12.Constant;
import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.listener_ios12.OnChangeTabListenerIOS12;

public class TabBar extends LinearLayout implements View.OnClickListener {

    /**
     * Receives the Constant tab value on every tap; set through setOnChangeTabListener.
     */
    private OnChangeTabListenerIOS12 onChangeTabListener;
    /**
     * Icon views whose background drawable switches between a normal and a pressed variant.
     */
    private ImageView icHome, icApply, icIcon, icWallpaper, icSettings;
    /**
     * Label views whose text colour marks the selected tab.
     */
    private TextView tvHome, tvApply, tvIcon, tvWallpapper, tvSettings;
    /**
     * Clickable containers; their ids are what onClick switches on.
     */
    private LinearLayout tabHome, tabApply, tabIcon, tabWallpaper, tabSettings;

    public TabBar(Context context) {
        super(context);
        init(context);
    }

    public TabBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds the children and sets the starting state, which has only the home icon pressed.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);

        // Passing this as the root attaches the tab layout to this bar and returns this bar, so
        // the lookups below resolve within it.
        View view = inflate(context, R.layout.custom_tabbar_ios12, this);

        tabHome = view.findViewById(R.id.tab_home_tabbar);
        tabApply = view.findViewById(R.id.tab_apply_tabbar);
        tabIcon = view.findViewById(R.id.tab_icon_tabbar);
        tabWallpaper = view.findViewById(R.id.tab_wallpapers_tabbar);
        tabSettings = view.findViewById(R.id.tab_settings_tabbar);

        icHome = view.findViewById(R.id.img_home_tabbar);
        icApply = view.findViewById(R.id.img_apply_tabbar);
        icIcon = view.findViewById(R.id.img_icons_tabbar);
        icWallpaper = view.findViewById(R.id.img_wallpapers_tabbar);
        icSettings = view.findViewById(R.id.img_settings_tabbar);

        tvHome = view.findViewById(R.id.tv_home_tabbar);
        tvApply = view.findViewById(R.id.tv_apply_tabbar);
        tvIcon = view.findViewById(R.id.tv_icon_tabbar);
        tvWallpapper = view.findViewById(R.id.tv_wallpapers_tabbar);
        tvSettings = view.findViewById(R.id.tv_settings_tabbar);

        // The starting icon state matches changeTabUI(Constant.HOME_FRAGMENT), but label colours
        // are left as the layout defines them until the first changeTabUI call.
        icHome.setBackgroundResource(R.drawable.ic_home_press);
        icApply.setBackgroundResource(R.drawable.ic_apply);
        icIcon.setBackgroundResource(R.drawable.ic_icon);
        icWallpaper.setBackgroundResource(R.drawable.ic_wallpaper);
        icSettings.setBackgroundResource(R.drawable.ic_setting);

        // The bar itself handles every tab click, so onClick is the single place that maps
        // container ids to tab values.
        tabHome.setOnClickListener(this);
        tabApply.setOnClickListener(this);
        tabIcon.setOnClickListener(this);
        tabWallpaper.setOnClickListener(this);
        tabSettings.setOnClickListener(this);
    }

    /**
     * Replaces any earlier listener; there is one slot, so only the last one registered is
     * notified.
     */
    public void setOnChangeTabListener(OnChangeTabListenerIOS12 onChangeTabListener) {
        this.onChangeTabListener = onChangeTabListener;
    }

    /**
     * Exposes the home container so a caller can act on it directly, for example to trigger a
     * click on it.
     */
    public LinearLayout getTabHome() {
        return tabHome;
    }

    @Override
    public void onClick(View v) {
        // The listener is called before the highlight changes, and with no null check, so a tap
        // before setOnChangeTabListener throws. Ids outside these five cases do nothing.
        switch (v.getId()) {
            case R.id.tab_apply_tabbar:
                onChangeTabListener.onChangeTab(Constant.APPLY_FRAGMENT);
                changeTabUI(Constant.APPLY_FRAGMENT);
                break;
            case R.id.tab_home_tabbar:
                onChangeTabListener.onChangeTab(Constant.HOME_FRAGMENT);
                changeTabUI(Constant.HOME_FRAGMENT);
                break;
            case R.id.tab_icon_tabbar:
                onChangeTabListener.onChangeTab(Constant.ICONS_FRAGMENT);
                changeTabUI(Constant.ICONS_FRAGMENT);
                break;
            case R.id.tab_settings_tabbar:
                onChangeTabListener.onChangeTab(Constant.SETTINGS_FRAGMENT);
                changeTabUI(Constant.SETTINGS_FRAGMENT);
                break;
            case R.id.tab_wallpapers_tabbar:
                onChangeTabListener.onChangeTab(Constant.WALLPAPERS_FRAGMENT);
                changeTabUI(Constant.WALLPAPERS_FRAGMENT);
                break;
        }
    }

    // Tab indices: 0 home, 1 apply, 2 icons, 3 wallpapers, 4 settings
    public void changeTabUI(int tab) {
        // Every case sets all five icons and all five labels, so the result does not depend on
        // what was selected before. For example, changeTabUI(Constant.ICONS_FRAGMENT) gives icIcon
        // ic_icon_press and tvIcon #007AFF, while the other four get their plain drawables and
        // #A1A1A1. A value that matches no case leaves the bar unchanged.
        switch (tab) {
            case Constant.HOME_FRAGMENT:
                icHome.setBackgroundResource(R.drawable.ic_home_press);
                icApply.setBackgroundResource(R.drawable.ic_apply);
                icIcon.setBackgroundResource(R.drawable.ic_icon);
                icWallpaper.setBackgroundResource(R.drawable.ic_wallpaper);
                icSettings.setBackgroundResource(R.drawable.ic_setting);

                // parseColor reads #RRGGBB strings as fully opaque colours; the selected label
                // gets #007AFF and the rest #A1A1A1.
                tvHome.setTextColor(Color.parseColor("#007AFF"));
                tvApply.setTextColor(Color.parseColor("#A1A1A1"));
                tvIcon.setTextColor(Color.parseColor("#A1A1A1"));
                tvWallpapper.setTextColor(Color.parseColor("#A1A1A1"));
                tvSettings.setTextColor(Color.parseColor("#A1A1A1"));
                break;
            case Constant.APPLY_FRAGMENT:
                icHome.setBackgroundResource(R.drawable.ic_home);
                icApply.setBackgroundResource(R.drawable.ic_apply_press);
                icIcon.setBackgroundResource(R.drawable.ic_icon);
                icWallpaper.setBackgroundResource(R.drawable.ic_wallpaper);
                icSettings.setBackgroundResource(R.drawable.ic_setting);

                tvHome.setTextColor(Color.parseColor("#A1A1A1"));
                tvApply.setTextColor(Color.parseColor("#007AFF"));
                tvIcon.setTextColor(Color.parseColor("#A1A1A1"));
                tvWallpapper.setTextColor(Color.parseColor("#A1A1A1"));
                tvSettings.setTextColor(Color.parseColor("#A1A1A1"));
                break;
            case Constant.ICONS_FRAGMENT:
                icHome.setBackgroundResource(R.drawable.ic_home);
                icApply.setBackgroundResource(R.drawable.ic_apply);
                icIcon.setBackgroundResource(R.drawable.ic_icon_press);
                icWallpaper.setBackgroundResource(R.drawable.ic_wallpaper);
                icSettings.setBackgroundResource(R.drawable.ic_setting);

                tvHome.setTextColor(Color.parseColor("#A1A1A1"));
                tvApply.setTextColor(Color.parseColor("#A1A1A1"));
                tvIcon.setTextColor(Color.parseColor("#007AFF"));
                tvWallpapper.setTextColor(Color.parseColor("#A1A1A1"));
                tvSettings.setTextColor(Color.parseColor("#A1A1A1"));
                break;
            case Constant.WALLPAPERS_FRAGMENT:
                icHome.setBackgroundResource(R.drawable.ic_home);
                icApply.setBackgroundResource(R.drawable.ic_apply);
                icIcon.setBackgroundResource(R.drawable.ic_icon);
                icWallpaper.setBackgroundResource(R.drawable.ic_wallpaper_press);
                icSettings.setBackgroundResource(R.drawable.ic_setting);

                tvHome.setTextColor(Color.parseColor("#A1A1A1"));
                tvApply.setTextColor(Color.parseColor("#A1A1A1"));
                tvIcon.setTextColor(Color.parseColor("#A1A1A1"));
                tvWallpapper.setTextColor(Color.parseColor("#007AFF"));
                tvSettings.setTextColor(Color.parseColor("#A1A1A1"));
                break;
            case Constant.SETTINGS_FRAGMENT:
                icHome.setBackgroundResource(R.drawable.ic_home);
                icApply.setBackgroundResource(R.drawable.ic_apply);
                icIcon.setBackgroundResource(R.drawable.ic_icon);
                icWallpaper.setBackgroundResource(R.drawable.ic_wallpaper);
                icSettings.setBackgroundResource(R.drawable.ic_setting_press);

                tvHome.setTextColor(Color.parseColor("#A1A1A1"));
                tvApply.setTextColor(Color.parseColor("#A1A1A1"));
                tvIcon.setTextColor(Color.parseColor("#A1A1A1"));
                tvWallpapper.setTextColor(Color.parseColor("#A1A1A1"));
                tvSettings.setTextColor(Color.parseColor("#007AFF"));
                break;
        }
    }
}
