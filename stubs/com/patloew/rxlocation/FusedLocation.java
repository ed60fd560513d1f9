// Stand-in for RxLocation's fused location API (see RxLocation.java): Play services are missing, so there is
// no location to give.
package com.patloew.rxlocation;

import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.location.LocationRequest;

import io.reactivex.Maybe;
import io.reactivex.Observable;

public class FusedLocation {

    FusedLocation() {
    }

    public Maybe<Location> lastLocation() {
        return Maybe.error(new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING));
    }

    public Observable<Location> updates(LocationRequest request) {
        return Observable.error(new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING));
    }
}
