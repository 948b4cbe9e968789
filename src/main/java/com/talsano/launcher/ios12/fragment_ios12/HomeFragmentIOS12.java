/*
 * Builds the home tab as a scrolling page with a native ad, three horizontal carousels (launchers,
 * a short icon list and wallpapers), icon and wallpaper counters, "see all" links and a rating
 * link. Once the layout is inflated, onViewCreated runs initComponents, which fills adapters from
 * the IconManagerIOS12 and WallpaperManagerIOS12 singletons, wires the click handlers and finally
 * starts a one-time guided tour. The host must call setTabHome before the view is created so the
 * tour can point at the tab bar. It must also call setOnChangeTabListener before any "see all"
 * link is tapped, because those handlers call the listener directly. Icon taps open a detail
 * dialog, and wallpaper taps return through onItemWallpapersClick to open the wallpaper activity.
 */
package com.talsano.launcher.ios12.fragment_ios12;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.talsano.launcher.ios12.Constant;
import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.activity_ios12.WallpaperActivityIOS12;
import com.talsano.launcher.ios12.adapter_ios12.IconsHomeAdapterIOS12;
import com.talsano.launcher.ios12.adapter_ios12.LauncherHomeAdapterIOS12;
import com.talsano.launcher.ios12.adapter_ios12.WallpaperHomeAdapterIOS12;
import com.talsano.launcher.ios12.adsfb.AdmobFB;
import com.talsano.launcher.ios12.dialog_ios12.IconsDialogIOS12;
import com.talsano.launcher.ios12.listener_ios12.OnChangeTabListenerIOS12;
import com.talsano.launcher.ios12.listener_ios12.OnItemIconsClickListenerIOS12;
import com.talsano.launcher.ios12.listener_ios12.OnItemWallpapersClickListenerIOS12;
import com.talsano.launcher.ios12.manager_ios12.IconManagerIOS12;
import com.talsano.launcher.ios12.manager_ios12.WallpaperManagerIOS12;
import com.talsano.launcher.ios12.model_ios12.Icon;
import com.talsano.launcher.ios12.model_ios12.Wallpaper;
import com.talsano.launcher.ios12.util_ios12.SharedPreferenceUtils;

/**
 * Suppresses the lint rule against a Fragment constructor with arguments. The framework recreates
 * fragments through the no-argument one, and onAttach sets the context again.
 */
@SuppressLint("ValidFragment")
public class HomeFragmentIOS12 extends Fragment implements OnItemWallpapersClickListenerIOS12 {

    private TextView tvHeader, tvNewiOs, tvWelcome, tvNumLauncher, tvLauncher, tvSeeAllLauncher;
    private TextView tvNumIcons, tvIcons, tvSeeAllIcons, tvNumWallpaper, tvWallpaper, tvSeeAllWallpaper, tvRattings, tvVote;
    private RecyclerView rcvLauncher, rcvIcon, rcvWallpaper;

    /**
     * Bottom tab bar view owned by the host and supplied through setTabHome; it is used here only
     * as the first target of the guided tour.
     */
    private LinearLayout tabHome;
    private NestedScrollView nestedScrollView;

    /**
     * Host callback that switches the visible tab; each "see all" link passes it a different
     * Constant value.
     */
    private OnChangeTabListenerIOS12 onChangeTabListener;
    /**
     * Set by the one-argument constructor and overwritten in onAttach, so after attach it always
     * holds the context the fragment is attached to.
     */
    private Context context;

    /**
     * Stores a context up front; onAttach replaces it, so dialogs and adapters still get a context
     * when this constructor was not the one used.
     */
    public HomeFragmentIOS12(Context context) {
        this.context = context;
    }

    /**
     * Constructor the framework uses when it recreates the fragment; the context then comes only
     * from onAttach.
     */
    public HomeFragmentIOS12() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Refreshes the context here so a fragment built through the no-argument constructor still
        // has one before initComponents runs.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home_ios12, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All view lookups and wiring happen here, since the inflated view exists only from this
        // point on.
        initComponents(view);
    }


    public void setOnChangeTabListener(OnChangeTabListenerIOS12 onChangeTabListener) {
        this.onChangeTabListener = onChangeTabListener;
    }

    public void setTabHome(LinearLayout tabHome) {
        this.tabHome = tabHome;
    }

    private void initComponents(View view) {
        NativeAdLayout nativeAdLayout = view.findViewById(R.id.native_ad_container);
        // Loads a native ad into the container at the top of the page before the rest of the
        // content is set up.
        AdmobFB.nativeAds(getContext(), nativeAdLayout);

        tvHeader = view.findViewById(R.id.tv_header_home);
        tvNewiOs = view.findViewById(R.id.tv_new_ios_home);
        tvWelcome = view.findViewById(R.id.tv_welcome_home);
        tvRattings = view.findViewById(R.id.tv_rattings_home);
        tvVote = view.findViewById(R.id.tv_vote_home);
        tvNumLauncher = view.findViewById(R.id.tv_number_launchers_home);
        tvLauncher = view.findViewById(R.id.tv_launchers_home);
        tvSeeAllLauncher = view.findViewById(R.id.tv_see_all_launcher_home);
        tvNumIcons = view.findViewById(R.id.tv_number_icons_home);
        tvIcons = view.findViewById(R.id.tv_icons_home);
        tvSeeAllIcons = view.findViewById(R.id.tv_see_all_icons_home);
        tvNumWallpaper = view.findViewById(R.id.tv_number_wallpaper_home);
        tvWallpaper = view.findViewById(R.id.tv_wallpapers_home);
        tvSeeAllWallpaper = view.findViewById(R.id.tv_see_all_wallpaper_home);

        rcvLauncher = view.findViewById(R.id.rcv_launcher_home);
        rcvIcon = view.findViewById(R.id.rcv_icons_home);
        rcvWallpaper = view.findViewById(R.id.rcv_wallpaper_home);

        nestedScrollView = view.findViewById(R.id.scroll_view);
        // Puts the page at the top; the call is repeated after the carousels receive their
        // adapters.
        nestedScrollView.smoothScrollTo(0, 0);

        // Launcher home
        LinearLayoutManager layoutManagerLauncher = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcvLauncher.setLayoutManager(layoutManagerLauncher);
        LauncherHomeAdapterIOS12 launcherHomeAdapter = new LauncherHomeAdapterIOS12(context);
        rcvLauncher.setAdapter(launcherHomeAdapter);

        //Icons home
        tvNumIcons.setText(String.valueOf(IconManagerIOS12.getInstance().getNumberIcon()));
        LinearLayoutManager layoutManagerIcons = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcvIcon.setLayoutManager(layoutManagerIcons);
        IconsHomeAdapterIOS12 iconsHomeAdapter = new IconsHomeAdapterIOS12(context, IconManagerIOS12.getInstance().get6Icons());
        // On the home page an icon tap opens the detail dialog straight away, without requesting
        // an interstitial first.
        iconsHomeAdapter.setOnItemIconsClickListener(new OnItemIconsClickListenerIOS12() {
            @Override
            public void onItemIconsClick(Icon iconModel) {
                openIconDialog(iconModel);
            }
        });
        rcvIcon.setAdapter(iconsHomeAdapter);

        //Wallpaper home
        tvNumWallpaper.setText(String.valueOf(WallpaperManagerIOS12.getInstance().getNumberWallpaper()));
        LinearLayoutManager layoutManagerWallpaper = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcvWallpaper.setLayoutManager(layoutManagerWallpaper);
        WallpaperHomeAdapterIOS12 wallpaperHomeAdapter = new WallpaperHomeAdapterIOS12(context, WallpaperManagerIOS12.getInstance().getWalliOS11());
        // The fragment itself receives wallpaper taps through onItemWallpapersClick.
        wallpaperHomeAdapter.setOnItemWallpapersClickListener(HomeFragmentIOS12.this);
        rcvWallpaper.setAdapter(wallpaperHomeAdapter);

        nestedScrollView.smoothScrollTo(0, 0);
        tvSeeAllLauncher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the tab first, then requests an interstitial under a key unique to this
                // link; the numeric arguments are interpreted inside AdmobFB.
                onChangeTabListener.onChangeTab(Constant.APPLY_FRAGMENT);
                AdmobFB.adsInter(HomeFragmentIOS12.this.getContext(), false, "KEY_ADS_ALLLAUNCHER", 1, 5);
            }
        });
        tvSeeAllIcons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangeTabListener.onChangeTab(Constant.ICONS_FRAGMENT);
                AdmobFB.adsInter(HomeFragmentIOS12.this.getContext(), false, "KEY_ADS_ALLICON", 1, 5);
            }
        });
        tvSeeAllWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the other links, with the wallpapers tab constant and its own ad
                // key.
                onChangeTabListener.onChangeTab(Constant.WALLPAPERS_FRAGMENT);
                AdmobFB.adsInter(HomeFragmentIOS12.this.getContext(), false, "KEY_ADS_ALLWALLPAPER", 1, 5);
            }
        });
        tvVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page, then requests an interstitial whose last argument differs
                // from the "see all" links.
                openCHPlayVoteApp();
                AdmobFB.adsInter(HomeFragmentIOS12.this.getContext(), false, "KEY_ADS_VOTE", 1, 1);
            }
        });
        // Runs last so that every view the tour points at has already been looked up.
        showGuide();
    }

    private void openIconDialog(Icon icon) {
        // Creates a new dialog on each tap and hands it the tapped icon before showing it.
        IconsDialogIOS12 dialogIOS12 = new IconsDialogIOS12(context);
        dialogIOS12.setIcon(icon);
        dialogIOS12.show();
    }


    @Override
    public void onItemWallpapersClick(Wallpaper wallpaperModel) {
        Intent intent = new Intent(getActivity(), WallpaperActivityIOS12.class);
        // The wallpaper travels as an Intent extra under the key "WallpaperModel", so Wallpaper
        // must be Serializable or Parcelable, and the activity must read the same key.
        intent.putExtra("WallpaperModel", wallpaperModel);
        startActivity(intent);
    }

    private void openCHPlayVoteApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets the launch succeed even when the stored context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String theURL = "https://play.google.com/store/apps/details?id=com.talsano.launcher.os12";
        intent.setData(Uri.parse(theURL));
        context.startActivity(intent);
    }

    private void showGuide() {
        // The tour runs only until the flag in shared preferences has been set once.
        if (SharedPreferenceUtils.isHomeGuided(context)) {
            return;
        }
        // A two-step sequence: the bottom tab bar first, then the launcher "see all" link, each
        // with its own highlight radius.
        TapTargetSequence sequence = new TapTargetSequence(getActivity())
                .targets(
                        TapTarget.forView(tabHome, "Bottom TabBar", "Tap here to open and explore many feature")
                                .outerCircleColor(R.color.colorAccent)
                                .outerCircleAlpha(0.96f)
                                .targetCircleColor(R.color.white)
                                .titleTextSize(20)
                                .titleTextColor(R.color.white)
                                .descriptionTextSize(18)
                                .descriptionTextColor(R.color.whiteTint)
                                .drawShadow(true)
                                .cancelable(true)
                                .tintTarget(true)
                                .transparentTarget(false)
                                .targetRadius(60),

                        TapTarget.forView(tvSeeAllLauncher, "Apply Icon pack", "Tap here to see all and apply Icon pack")
                                .outerCircleColor(R.color.colorAccent)
                                .outerCircleAlpha(0.96f)
                                .targetCircleColor(R.color.white)
                                .titleTextSize(20)
                                .titleTextColor(R.color.white)
                                .descriptionTextSize(18)
                                .descriptionTextColor(R.color.whiteTint)
                                .drawShadow(true)
                                .cancelable(true)
                                .tintTarget(false)
                                .targetRadius(50));

        // Every callback is left empty, so finishing, stepping through or cancelling the tour
        // triggers nothing else.
        sequence.listener(new TapTargetSequence.Listener() {
            @Override
            public void onSequenceFinish() {

            }

            @Override
            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

            }

            @Override
            public void onSequenceCanceled(TapTarget lastTarget) {
            }
        });

        sequence.start();
        // The flag is written right after the tour starts rather than when it finishes, so a tour
        // that is cancelled or interrupted is not shown again.
        SharedPreferenceUtils.setHomeGuided(context);

    }

}
