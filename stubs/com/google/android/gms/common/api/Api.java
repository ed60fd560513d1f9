// Stand-in for Google Play services location (play-services-location, not served here), written
// from the calls of the app and of RxLocation. These types only carry the requests; the location service
// they reach is the device's own (see com.patloew.rxlocation.RxLocation).
package com.google.android.gms.common.api;

/**
 * Names a Play services API a client may connect to.
 */
public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
