/*
 * Shows Facebook Audience Network ads: a full-screen interstitial on a call-count schedule, and
 * native ads drawn into a caller's layout. initAdsFB must run first, because it creates the shared
 * interstitial and records the native placement ID that later calls read from static fields.
 * adsInter uses counters kept by SharePreAdmobManager to decide whether this call shows an ad. If
 * it does, showAdMob loads the interstitial and displays it from the load callback. nativeAds
 * loads one native ad per call, and once it loads, inflateAd fills a layout with its fields and
 * hands the views to the SDK.
 */
package com.talsano.launcher.ios12.adsfb;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.talsano.launcher.ios12.R;

import java.util.ArrayList;
import java.util.List;

public class AdmobFB {
    /**
     * Created by initAdsFB and reused by every showAdMob call; it is null until initAdsFB runs.
     */
    public static InterstitialAd mInterstitialAd;
    public static String TAG = "admobfb";
    /**
     * Placement ID for native ads; it is empty until initAdsFB sets it and is read by each
     * nativeAds call.
     */
    public static String nativeID = "";

    public static void initAdsFB(Context context, String interAd, String nativeAd) {
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        mInterstitialAd = new InterstitialAd(context, interAd);
        nativeID = nativeAd;
    }

    // Shows the interstitial once after firstShowAt calls, then every showEvery calls.
    public static void adsInter(Context context, boolean isDialog, String adsKey, int firstShowAt, int showEvery) {
        // Counters are stored per adsKey, so each placement counts on its own. The first counter
        // starts at 1 and only grows, so a firstShowAt below 1 never matches and no ad is shown.
        int firstCount = SharePreAdmobManager.getInstance().getAdmobFirst(context, adsKey);
        boolean firstShown = SharePreAdmobManager.getInstance().getCheckFirst(context, adsKey);
        // The first ad needs the counter to equal firstShowAt while the flag is still false; once
        // the flag is set, this branch is never taken again for this adsKey.
        if (firstCount == firstShowAt && !firstShown) {
            showAdMob(context, isDialog);
            // The flag is set right after the load is requested, not when the ad appears, so a
            // failed load still moves this adsKey into the repeat phase.
            SharePreAdmobManager.getInstance().putCheckFirst(context, adsKey, true);
        } else {
            if (!firstShown) {
                SharePreAdmobManager.getInstance().putAdmobFirst(context, adsKey, firstCount + 1);
            } else {
                // The repeat counter starts at 0 but resets to 1, so the first repeat comes one
                // call later. With firstShowAt=3, showEvery=2: calls 1-2 count, call 3 shows,
                // calls 4-5 count, call 6 shows, then every second call.
                int repeatCount = SharePreAdmobManager.getInstance().getAdmobAgain(context, adsKey);
                if (repeatCount == showEvery) {
                    showAdMob(context, isDialog);
                    SharePreAdmobManager.getInstance().putAdmobAgain(context, adsKey, 1);
                } else {
                    SharePreAdmobManager.getInstance().putAdmobAgain(context, adsKey, repeatCount + 1);
                }
            }
        }
    }

    /**
     * Replaces the interstitial's listener on each call and then starts a load. The ad is shown
     * only from onAdLoaded, so nothing appears if the load fails, and onError only logs.
     */
    private static void showAdMob(Context context, boolean isDialog) {
        mInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

                // With isDialog, a non-cancelable progress dialog stays up for 1000 ms, then it is
                // dismissed and the ad is shown; context must be able to host a dialog, such as an
                // Activity.
                if (isDialog) {
                    final ProgressDialog dialog = new ProgressDialog(context);
                    dialog.setMessage("Loading ads...");
                    dialog.setCancelable(false);
                    dialog.show();
                    // Handler() binds to the looper of the thread running this callback, so the
                    // delayed show runs on that same thread.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            mInterstitialAd.show();
                        }
                    }, 1000);
                } else {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });
        mInterstitialAd.loadAd();
    }

    /**
     * Each call builds a new NativeAd from nativeID and loads it; the layout is filled only in
     * onAdLoaded, so on error adContainer stays as it was.
     */
    public static void nativeAds(Context context, NativeAdLayout adContainer) {
        final NativeAd nativeAd = new NativeAd(context, nativeID);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                inflateAd(context, nativeAd, adContainer);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Native ad impression logged!");
            }
        });
        nativeAd.loadAd();
    }

    private static int convertDpToPx(Context context, int i) {
        return (i * (context.getResources().getDisplayMetrics().densityDpi / 160));
    }

    /**
     * Runs after a successful load: inflates native_ad_layout_1 without attaching it, adds it to
     * adContainer, then binds the ad's text and views to it.
     */
    private static void inflateAd(Context context, NativeAd nativeAd, NativeAdLayout adContainer) {
        // Drops any earlier view registration before the new one made at the end of this method.
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_1, adContainer, false);
        adContainer.addView(adView);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdChoices control is built against adContainer and placed first in its own container
        // after that container is cleared, so it holds only this one control.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIconIV = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitleTV = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMediaMV = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContextTV = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBodyTV = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabelTV = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToActionBT = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitleTV.setText(nativeAd.getAdvertiserName());
        nativeAdBodyTV.setText(nativeAd.getAdBodyText());
        nativeAdSocialContextTV.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToActionBT.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToActionBT.setText(nativeAd.getAdCallToAction());
        sponsoredLabelTV.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are clickable; the media and icon views are
        // passed to the SDK separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitleTV);
        clickableViews.add(nativeAdCallToActionBT);
        nativeAd.registerViewForInteraction(adView, nativeAdMediaMV, nativeAdIconIV, clickableViews);
    }
}
