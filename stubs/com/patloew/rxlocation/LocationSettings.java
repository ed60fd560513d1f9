// Stand-in for RxLocation's settings API (see RxLocation.java): Play services are missing, so a check fails.
package com.patloew.rxlocation;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import io.reactivex.Single;

public class LocationSettings {

    LocationSettings() {
    }

    public Single<LocationSettingsResult> check(LocationSettingsRequest request) {
        return Single.error(new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING));
    }

    public Single<Boolean> checkAndHandleResolution(LocationSettingsRequest request) {
        return Single.error(new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING));
    }
}
