/*
 * Turns boolean request signals into location lookups and republishes each location found. Pushing
 * a flag into lastKnownLocationRequestTrigger runs observeLastLocation with it; the subscription
 * made at construction stores each result in lastKnownLocation, then forwards it through
 * locationUpdatedRelay. Failed lookups complete empty, so the trigger stream keeps running.
 */
package com.calbelor.core.location

import android.annotation.SuppressLint
import android.location.Location
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.core.location.LocationProvider
import com.ixdelia.permissions.MrButler
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.concurrent.TimeUnit

class LastKnownLocationProvider(
    val locationProvider: LocationProvider,
    val mrButler: MrButler,
    val rxSchedulers: RxSchedulers
) {

    val lastKnownLocationRequestTrigger = PublishRelay.create<Boolean>()
    val locationUpdatedRelay = PublishRelay.create<Location>()

    lateinit var locationDisposable: Disposable
    var lastKnownLocation: Location? = null

    init {
        // flatMapMaybe runs lookups side by side, so a later trigger's location can arrive first.
        locationDisposable = lastKnownLocationRequestTrigger
            .flatMapMaybe { observeLastLocation(it).onErrorComplete() }
            .subscribe(
                {
                    // Set before the relay emits, so subscribers reading the field see the new
                    // value.
                    lastKnownLocation = it
                    locationUpdatedRelay.accept(it)
                },
                { Timber.w(it) }
            )
    }

    /**
     * Requests (or only checks) the fine location permission, makes sure location is enabled and
     * emits the first location update within 20 seconds, falling back to the last known location.
     */
    @SuppressLint("MissingPermission")
    fun observeLastLocation(request: Boolean): Maybe<Location> {
        val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION")
        // false only checks permissions and is also passed on to ensureEnabled.
        return (if (request) mrButler.requestEach(*permissions) else mrButler.checkEach(*permissions))
            .toList()
            .flatMapCompletable { results ->
                if (results.all { it.granted }) {
                    Completable.complete()
                } else {
                    // One denied result fails the chain before any location query; an empty result
                    // list passes, since all() is true on empty.
                    Completable.error(SecurityException("Permissions not granted"))
                }
            }
            .andThen(locationProvider.ensureEnabled(request))
            .andThen(
                locationProvider.locationUpdates()
                    .take(20, TimeUnit.SECONDS, rxSchedulers.computation())
                    .firstElement()
                    .switchIfEmpty(locationProvider.lastLocation())
            )
            .doOnError { Timber.tag("LOCATION_PROVIDER").w(it) }
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
    }

    companion object

}
