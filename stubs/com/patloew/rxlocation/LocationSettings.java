// Stand-in for RxLocation's settings API (see RxLocation.java): answers from the device's location setting.
package com.patloew.rxlocation;

import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import io.reactivex.Single;

public class LocationSettings {

    /** The status code Play services give when the settings must be changed first. */
    private static final int RESOLUTION_REQUIRED = 6;

    private final LocationManager locationManager;

    LocationSettings(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    public Single<LocationSettingsResult> check(LocationSettingsRequest request) {
        return Single.fromCallable(() -> new LocationSettingsResult(LocationManagerCompat.isLocationEnabled(locationManager)
                ? Status.RESULT_SUCCESS : new Status(RESOLUTION_REQUIRED, "Location is off")));
    }

    /**
     * Whether location is on. No dialog to turn it on can be shown here, so off stays off.
     */
    public Single<Boolean> checkAndHandleResolution(LocationSettingsRequest request) {
        return Single.fromCallable(() -> LocationManagerCompat.isLocationEnabled(locationManager));
    }
}
