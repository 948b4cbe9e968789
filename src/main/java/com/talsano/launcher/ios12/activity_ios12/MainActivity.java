/*
 * Hosts a bottom TabBar and swaps one fragment per tab into the content area. Tab taps from TabBar
 * and tab requests from the home fragment both go to changeFragment. It ignores a tap on the tab
 * already shown, replaces the content, updates the tab bar look and records the current tab. The
 * home fragment is built once and reused, while each other tab gets a fresh instance on every
 * switch. Ads are set up in onCreate, and every switch, including the first, requests an
 * interstitial.
 */
package com.talsano.launcher.ios12.activity_ios12;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.talsano.launcher.ios12.Constant;
import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.adsfb.AdmobFB;
import com.talsano.launcher.ios12.custom_ios12.layout.TabBar;
import com.talsano.launcher.ios12.fragment_ios12.ApplyFragmentIOS12;
import com.talsano.launcher.ios12.fragment_ios12.HomeFragmentIOS12;
import com.talsano.launcher.ios12.fragment_ios12.IconFragmentIOS12;
import com.talsano.launcher.ios12.fragment_ios12.SettingFragmentIOS12;
import com.talsano.launcher.ios12.fragment_ios12.WallpaperFragmentIOS12;
import com.talsano.launcher.ios12.listener_ios12.OnChangeTabListenerIOS12;

public class MainActivity extends AppCompatActivity {
    private TabBar tabBar;
    /**
     * Stays null until Home is first shown, then is kept for the life of the activity; the other
     * fragment fields are replaced on each switch.
     */
    private HomeFragmentIOS12 homeFragment = null;
    private ApplyFragmentIOS12 applyFragment;
    private IconFragmentIOS12 iconFragment;
    private WallpaperFragmentIOS12 wallpaperFragment;
    private SettingFragmentIOS12 settingFragment;
    private int currentItemMenu;
    private static final int REQUEST_CODE_PERMISSION = 124;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ios12);

        // Runs before initComponents, so ads are initialized when the first switch to Home
        // requests an interstitial.
        AdmobFB.initAdsFB(this, getResources().getString(R.string.inter_id), getResources().getString(R.string.native_id));

        initComponents();
    }

    private void initComponents() {
        tabBar = findViewById(R.id.tabbar_main);
        tabBar.setOnChangeTabListener(new OnChangeTabListenerIOS12() {
            @Override
            public void onChangeTab(int menuIndex) {
                changeFragment(menuIndex);
            }
        });

        // -1 matches no tab, so the same-tab guard does not skip the first switch to Home.
        currentItemMenu = -1;
        changeFragment(Constant.HOME_FRAGMENT);
    }

    /**
     * Each case acts only when the tab differs from currentItemMenu; an index outside 0 to 4
     * matches no case and changes nothing.
     */
    private void changeFragment(int menuIndex) {
        switch (menuIndex) {
            case Constant.HOME_FRAGMENT:
                if (currentItemMenu != Constant.HOME_FRAGMENT) {
                    if (homeFragment == null) {
                        homeFragment = new HomeFragmentIOS12(this);
                        // The home fragment gets the home tab from TabBar and a listener that
                        // calls changeFragment, so tab changes it requests pass through the same
                        // same-tab guard.
                        homeFragment.setTabHome(tabBar.getTabHome());
                        homeFragment.setOnChangeTabListener(new OnChangeTabListenerIOS12() {
                            @Override
                            public void onChangeTab(int menuIndex) {
                                changeFragment(menuIndex);
                            }
                        });
                    }

                    replaceFragment(homeFragment);
                    tabBar.changeTabUI(menuIndex);
                    currentItemMenu = Constant.HOME_FRAGMENT;
                }
                break;
            case Constant.APPLY_FRAGMENT:
                if (currentItemMenu != Constant.APPLY_FRAGMENT) {
                    // A new instance on every visit, so this tab's fragment state is not carried
                    // over from a previous visit.
                    applyFragment = ApplyFragmentIOS12.newInstance();
                    replaceFragment(applyFragment);
                    tabBar.changeTabUI(menuIndex);
                    currentItemMenu = Constant.APPLY_FRAGMENT;
                }
                break;
            case Constant.ICONS_FRAGMENT:
                if (currentItemMenu != Constant.ICONS_FRAGMENT) {
                    iconFragment = IconFragmentIOS12.newInstance();
                    replaceFragment(iconFragment);
                    tabBar.changeTabUI(menuIndex);
                    currentItemMenu = Constant.ICONS_FRAGMENT;
                }
                break;
            case Constant.WALLPAPERS_FRAGMENT:
                if (currentItemMenu != Constant.WALLPAPERS_FRAGMENT) {
                    wallpaperFragment = WallpaperFragmentIOS12.newInstance();
                    replaceFragment(wallpaperFragment);
                    tabBar.changeTabUI(menuIndex);
                    currentItemMenu = Constant.WALLPAPERS_FRAGMENT;
                }
                break;
            case Constant.SETTINGS_FRAGMENT:
                if (currentItemMenu != Constant.SETTINGS_FRAGMENT) {
                    settingFragment = SettingFragmentIOS12.newInstance();
                    replaceFragment(settingFragment);
                    tabBar.changeTabUI(menuIndex);
                    currentItemMenu = Constant.SETTINGS_FRAGMENT;
                }
                break;
        }
    }

    private void replaceFragment(Fragment fragment) {
        // Each switch, including the first one in onCreate, requests an interstitial before the
        // transaction.
        AdmobFB.adsInter(this, true, "KEY_ADS_REPLACEFRAGMENT", 1, 5);
        // replace removes whatever fragment is in rl_content_main and adds this one; commit
        // schedules the change rather than running it at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_content_main, fragment)
                .commit();
    }
}
