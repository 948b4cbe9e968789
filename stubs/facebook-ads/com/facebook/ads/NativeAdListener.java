package com.facebook.ads;

/**
 * Stand-in for the ad service's SDK: a native ad's callbacks.
 */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
