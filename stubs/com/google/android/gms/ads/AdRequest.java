// Stand-in for Google Mobile Ads (play-services-ads, not served here). Ads are not rebuilt: no ad
// request reaches a network, and every ad load ends with "no fill".
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
