// Stand-in for RxLocation (com.patloew.rxlocation), whose library is built on Google Play services' client
// (GoogleApiClient), which this build does not have. Play services count as missing here (see
// com.google.android.gms.common.GoogleApiAvailability), so no location service is reached: every call ends
// with GooglePlayServicesNotAvailableException, as the library's calls would end without Play services.
package com.patloew.rxlocation;

import android.content.Context;

public class RxLocation {

    private final LocationSettings locationSettings = new LocationSettings();
    private final FusedLocation fusedLocation = new FusedLocation();

    public RxLocation(Context context) {
    }

    public LocationSettings settings() {
        return locationSettings;
    }

    public FusedLocation location() {
        return fusedLocation;
    }
}
