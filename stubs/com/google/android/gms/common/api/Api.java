// Stand-in for Google Play services location (play-services-location, not served here), written
// from the calls of the app and of RxLocation. Play services are missing here, so nothing reaches a
// location service; these types only carry the requests.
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
