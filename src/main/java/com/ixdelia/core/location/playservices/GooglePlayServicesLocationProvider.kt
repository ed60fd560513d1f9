/*
 * Supplies device locations through the Play Services location API, wrapped by RxLocation.
 * ensureEnabled checks two things in order: that Play Services is available, then that the
 * location settings satisfy the same high-accuracy request that the update stream uses. The lazily
 * created RxLocation instance and request are shared by all three methods.
 */
package com.ixdelia.core.location.playservices

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.location.Location

import androidx.annotation.RequiresPermission

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.ixdelia.core.location.LocationProvider
import com.patloew.rxlocation.RxLocation

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class GooglePlayServicesLocationProvider(
        private val context: Context
) : LocationProvider {

    /**
     * Created on first use, so constructing the provider does not touch Play Services, and it is
     * reused by every later call.
     */
    private val rxLocation by lazy { RxLocation(context) }
    /**
     * One request drives both the settings check and the update stream, so the settings that are
     * checked match what the updates need.
     */
    private val locationRequest by lazy {
        LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    /**
     * concatArray subscribes to the settings check only after the availability check completes, so
     * missing Play Services errors out without any settings query. The settings Single is built
     * when this method is called but runs only on subscription.
     */
    override fun ensureEnabled(promtToEnable: Boolean): Completable =
            Completable.concatArray( // 'zip' the ensure completables, so they will run sequentially
                    Completable.fromCallable {
                        // fromCallable turns the throw into onError. Any status other than SUCCESS
                        // becomes an error carrying that status code.
                        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                        if (status != ConnectionResult.SUCCESS) {
                            throw GooglePlayServicesNotAvailableException(status)
                        }
                    }, // Ensure google play services are present
                    if (promtToEnable) {
                        // With prompting, RxLocation may ask the user to resolve unmet settings,
                        // and it emits whether they ended up satisfied.
                        rxLocation.settings().checkAndHandleResolution(LocationSettingsRequest.Builder()
                                .addLocationRequest(locationRequest)
                                .build()
                        )
                    } else {
                        // Without prompting, only the reported status counts, so any non-success
                        // status, even one a dialog could resolve, is treated as disabled.
                        rxLocation.settings().check(LocationSettingsRequest.Builder()
                                .addLocationRequest(locationRequest)
                                .build()
                        ).flatMap { Single.just(it.status.isSuccess) }
                    }.flatMapCompletable { enabled ->
                        // Ensure that all location providers are enabled
                        if (enabled) {
                            Completable.complete()
                        } else {
                            // A false result fails the whole chain instead of completing silently.
                            Completable.error(IllegalStateException("Location settings are disabled"))
                        }
                    }
            )

    /**
     * Callers must hold coarse or fine location permission before subscribing.
     */
    @RequiresPermission(anyOf = [ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION])
    override fun lastLocation(): Maybe<Location> =
            rxLocation.location().lastLocation()

    /**
     * Streams high-accuracy updates with the shared request until disposed.
     */
    @RequiresPermission(anyOf = [ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION])
    override fun locationUpdates(): Observable<Location> =
            rxLocation.location().updates(locationRequest)
}
