// Stand-in for Google Mobile Ads (play-services-ads, not served here). Ads are not rebuilt: no ad
// request reaches a network, and every ad load ends with "no fill".
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public final class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    /**
     * The advertising id comes from Play services, which are missing here, so this fails the way
     * it does on such devices.
     */
    public static Info getAdvertisingIdInfo(Context context) throws GooglePlayServicesNotAvailableException {
        throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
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
