package com.facebook.ads;

/**
 * Stand-in for the ad service's SDK (no network, no real ads): what one loaded ad is.
 */
public interface Ad {
}
