// Stand-in for Google Mobile Ads (play-services-ads, not served here). Ads are not rebuilt: no ad
// request reaches a network, and every ad load ends with "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner ad view. Loading finds no ad ("no fill"), so the view stays empty and takes no space.
 */
public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Requests an ad for the unit: none is filled here, so nothing is shown.
     */
    public void loadAd(AdRequest request) {
        removeAllViews();
    }
}
