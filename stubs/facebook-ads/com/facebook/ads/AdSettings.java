package com.facebook.ads;

/**
 * Stand-in for the ad service's SDK. It serves no ads, so every device is a test device already.
 */
public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
