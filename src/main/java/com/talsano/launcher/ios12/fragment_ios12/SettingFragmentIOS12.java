/*
 * Shows the settings screen: it inflates its layout, loads a native ad into the ad container and
 * sends taps on five views to one onClick that branches by view id. The FAQ row opens
 * FAQsActivityIOS12, and the policy row opens the policy address from a string resource in
 * whatever app handles a view intent. The reset row clears tutorial state through
 * SharedPreferenceUtils and shows a toast. The crop toggle writes the opposite of the stored crop
 * flag and then redraws its icon from storage. Each branch also calls AdmobFB.adsInter with its
 * own key string.
 */
package com.talsano.launcher.ios12.fragment_ios12;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.NativeAdLayout;
import com.talsano.launcher.ios12.R;
import com.talsano.launcher.ios12.activity_ios12.FAQsActivityIOS12;
import com.talsano.launcher.ios12.adsfb.AdmobFB;
import com.talsano.launcher.ios12.util_ios12.SharedPreferenceUtils;

public class SettingFragmentIOS12 extends Fragment implements View.OnClickListener {
    private TextView tvHeader, tvFAQ, tvQA, tvWall, tvAppV, tvReset, tvPushReset, tvPolicy;
    private RelativeLayout btnFAQs, btnAppVersion, btnResetTutorial, btnPolicy;

    private ImageView toggle;

    /**
     * Takes no arguments, so each instance starts from the same state and reads everything it
     * shows from the layout and stored preferences.
     */
    public static SettingFragmentIOS12 newInstance() {
        return new SettingFragmentIOS12();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_ios12, container, false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up here rather than in onCreateView because the inflated view is passed
        // in ready at this point.
        initComponents(view);
    }

    private void initComponents(View view) {
        // The ad container must exist in fragment_setting_ios12, since its result goes straight to
        // AdmobFB.nativeAds.
        NativeAdLayout nativeAdLayout = view.findViewById(R.id.native_ad_container);
        AdmobFB.nativeAds(getContext(), nativeAdLayout);

        // reference ui
        tvHeader = view.findViewById(R.id.tv_header_setting);
        tvFAQ = view.findViewById(R.id.tv_faq_setting);
        tvQA = view.findViewById(R.id.tv_q_a_setting);
        tvWall = view.findViewById(R.id.tv_setting_wallpaper);
        tvAppV = view.findViewById(R.id.tv_app_vertion_setting);
        tvReset = view.findViewById(R.id.tv_reset_tutorial_setting);
        tvPushReset = view.findViewById(R.id.tv_push_reset_tutorial_setting);
        tvPolicy = view.findViewById(R.id.tv_policy_settings);

        // findViewById returns null for an id not in the layout, and the setOnClickListener calls
        // below would then throw a NullPointerException.
        btnFAQs = view.findViewById(R.id.btn_faqs_setting);
        btnAppVersion = view.findViewById(R.id.btn_app_version_setting);

        toggle = view.findViewById(R.id.toggle_wallpaper_crop);
        btnResetTutorial = view.findViewById(R.id.btn_reset_tutorial_setting);
        btnPolicy = view.findViewById(R.id.btn_policy_setting);

        // set listener
        btnFAQs.setOnClickListener(this);
        btnAppVersion.setOnClickListener(this);
        // The wallpaper-crop toggle is a plain ImageView. A tap flips the stored crop setting that
        // WallpaperActivityIOS12 reads, and the image shows its state.
        toggle.setOnClickListener(this);
        // Runs before any tap so the icon shows the stored value on first display, and it must
        // follow the lookup of toggle, which it dereferences.
        showWallpaperCrop();
        btnResetTutorial.setOnClickListener(this);
        btnPolicy.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Only the five views given this listener reach here; any other id matches no case and
        // nothing happens.
        switch (v.getId()) {
            case R.id.btn_faqs_setting:
                startActivity(new Intent(getActivity(), FAQsActivityIOS12.class));
                AdmobFB.adsInter(getContext(),true,"KEY_ADS_WALLPAPER",1,1);
                break;
            case R.id.btn_app_version_setting:
                AdmobFB.adsInter(getContext(),false,"KEY_ADS_VERSIONSETTING",1,1);
                break;
            case R.id.toggle_wallpaper_crop:
                // Reads the current flag and stores its negation, so taps alternate the value:
                // true becomes false, and the next tap makes it true again.
                SharedPreferenceUtils.setWallpaperCrop(getContext(), !SharedPreferenceUtils.isWallpaperCrop(getContext()));
                // Called after the write so the icon reflects the value just stored.
                showWallpaperCrop();
                AdmobFB.adsInter(getContext(),true,"KEY_ADS_WALLPAPERCROP",1,1);
                break;
            case R.id.btn_reset_tutorial_setting:
                // The ad call comes before the reset and the toast in this branch, while the FAQ
                // branch starts its activity first.
                AdmobFB.adsInter(getContext(),true,"KEY_ADS_RESETTUTORIAL",1,1);
                SharedPreferenceUtils.resetTutorial(getContext());
                Toast.makeText(getContext(), "Tutorial Reset", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_policy_setting:
                AdmobFB.adsInter(getContext(),false,"KEY_ADS_POLICY",1,1);
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // ACTION_VIEW for the parsed address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.policy))));
                break;
        }
    }

    /**
     * Reads the preference on every call instead of caching it, so the icon always matches
     * storage: true shows ic_toggle_on and false shows ic_toggle_off.
     */
    private void showWallpaperCrop() {
        toggle.setImageResource(SharedPreferenceUtils.isWallpaperCrop(getContext()) ? R.drawable.ic_toggle_on : R.drawable.ic_toggle_off);
    }

}
