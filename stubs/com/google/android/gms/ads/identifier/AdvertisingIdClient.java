// Stand-in for Google Mobile Ads (play-services-ads, not served here). Ads are not rebuilt: no ad
// request reaches a network, and every ad load ends with "no fill".
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    /**
     * The advertising id comes from Play services' id service, which is not rebuilt here, so this
     * fails the way it does when that service cannot be reached.
     */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("The advertising id service is not available");
    }

    public static final class Info {

        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
