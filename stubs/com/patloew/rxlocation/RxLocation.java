// Stand-in for RxLocation (com.patloew.rxlocation), whose library is built on Google Play services' client
// (GoogleApiClient), which this build does not have. Play services count as present here (see
// com.google.android.gms.common.GoogleApiAvailability); their fused location is stood in for by the device's own
// location service (LocationManager).
package com.patloew.rxlocation;

import android.content.Context;
import android.location.LocationManager;

public class RxLocation {

    private final LocationSettings locationSettings;
    private final FusedLocation fusedLocation;

    public RxLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        locationSettings = new LocationSettings(locationManager);
        fusedLocation = new FusedLocation(locationManager);
    }

    public LocationSettings settings() {
        return locationSettings;
    }

    public FusedLocation location() {
        return fusedLocation;
    }
}
