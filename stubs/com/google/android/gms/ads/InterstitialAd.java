// Stand-in for the Google Mobile Ads interstitial: the ad service is not rebuilt here. It never delivers
// an ad, so isLoaded() stays false and callers take their no-ad branch.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The listener is dropped, so onAdLoaded and onAdClosed never run. The library calls them when
     * an ad loads or closes.
     */
    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        // Always false here. The library returns true once an ad has loaded.
        return false;
    }

    /**
     * Does nothing. The library shows a loaded ad full screen.
     */
    public void show() {
    }
}
