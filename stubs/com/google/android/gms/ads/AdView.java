// Stand-in for the Google Mobile Ads banner view: the ad service is not rebuilt here. It is an empty view
// that keeps its place in the layout; a request delivers no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only the layout constructor exists. Any ad size or ad unit given in layout attributes is passed
 * to FrameLayout and never read.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing, unlike the library's loadAd, which fetches a banner and shows it in the view.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
