/*
 * Keeps a list of cities near the user, refreshed from locations published by
 * LastKnownLocationProvider. Nothing is loaded until onAppUiShown is called, and nearestLocations
 * stays null until a nearbyCities call succeeds. A failed request is logged and leaves the
 * previous list in place.
 */
package com.calbelor.core.location

import android.location.Location
import com.google.android.gms.internal.ads.DistanceUtils
import com.calbelor.api.CalbelorApi
import com.calbelor.api.model.City
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber

class NearestLocationsProvider(
    val buildInfo: BuildInfo,
    val calbelorApi: CalbelorApi,
    val lastKnownLocationProvider: LastKnownLocationProvider,
    val rxSchedulers: RxSchedulers
) {

    var nearestLocations: List<City>? = null

    var nearestLocationsSubscription: Disposable? = null

    /**
     * Location of the last update that passed the filter; it is set before the request, so a
     * failed request still becomes the reference for the distance check.
     */
    var lastKnownLocation: Location? = null

    fun onAppUiShown() {
        nearestLocationsSubscription = lastKnownLocationProvider.locationUpdatedRelay
            .filter {
                // Reload only when there is no previous location or the new one is farther than 1000 away
                val previousLocation = this.lastKnownLocation
                // The first location always passes; a later one passes only when simpleDistance
                // exceeds 1000, so exactly 1000 is ignored.
                previousLocation == null || DistanceUtils.simpleDistance(
                    it.latitude,
                    it.longitude,
                    previousLocation.latitude,
                    previousLocation.longitude
                ) > 1000
            }
            .doOnNext { lastKnownLocation = it }
            .doOnNext { Timber.i("Started to load nearest locations for location: $it") }
            .switchMapMaybe {
                // A newer location drops the pending request, so only the latest location sets
                // nearestLocations.
                calbelorApi.nearbyCities(DistanceUtils.toCoordinates(it), null, checkNotNull(buildInfo.hotelsSearchMode).engine)
                    .doOnSuccess { nearestLocations -> Timber.i("Nearest locations loaded: $nearestLocations") }
                    .doOnError { throwable -> Timber.w(throwable, "Failed to load nearest locations") }
                    .toMaybe()
                    .onErrorComplete()
            }
            .subscribe(
                { nearestLocations = it },
                { Timber.w(it, "Unable to retrieve nearest locations on location update") }
            )
    }
}
