package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad service's SDK. No network: loadAd reports onAdLoaded on the main thread,
 * and show reports onInterstitialDisplayed.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final InterstitialAdListener loading = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    public boolean show() {
        listener.onInterstitialDisplayed(this);
        return true;
    }
}
