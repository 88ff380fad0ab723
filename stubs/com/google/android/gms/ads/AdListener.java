// Stand-in for the Google Mobile Ads AdListener: the ad service is not rebuilt here, so no callback is ever made.
package com.google.android.gms.ads;

/**
 * Only two of the library's callbacks exist here, both empty, as in the real class.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
