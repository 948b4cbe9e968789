package com.facebook.ads;

/**
 * Stand-in for the ad service's SDK: the callbacks that every kind of ad reports.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
