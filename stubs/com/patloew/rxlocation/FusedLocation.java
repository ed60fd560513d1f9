// Stand-in for RxLocation's fused location API (see RxLocation.java): the device's location providers, as
// LocationManager gives them. Without the location permission their calls fail with SecurityException.
package com.patloew.rxlocation;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Maybe;
import io.reactivex.Observable;

@SuppressLint("MissingPermission")
public class FusedLocation {

    private final LocationManager locationManager;

    FusedLocation(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    /**
     * The newest last known location of the enabled providers; empty when none has one.
     */
    public Maybe<Location> lastLocation() {
        return Maybe.fromCallable(() -> {
            Location newest = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return newest;
        });
    }

    /**
     * Updates from every enabled provider, at the request's interval, until disposed.
     */
    public Observable<Location> updates(LocationRequest request) {
        return Observable.create(emitter -> {
            LocationListener listener = emitter::onNext;
            emitter.setCancellable(() -> locationManager.removeUpdates(listener));
            for (String provider : locationManager.getProviders(true)) {
                locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, Looper.getMainLooper());
            }
        });
    }
}
