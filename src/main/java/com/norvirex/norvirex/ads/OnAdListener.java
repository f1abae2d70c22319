package com.norvirex.norvirex.ads;

/**
 * Told whether an ad loaded or failed to.
 */
public interface OnAdListener {
    void onAdLoaded();

    void onAdFail();
}
