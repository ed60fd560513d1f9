// Stand-in for Google Play services location (play-services-location, not served here), written
// from the calls of the app and of RxLocation. These types only carry the requests; the location service
// they reach is the device's own (see com.patloew.rxlocation.RxLocation).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

/**
 * The answer to a settings check.
 */
public final class LocationSettingsResult {

    private final Status status;

    public LocationSettingsResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
