/*
 * Resolves the user's location once, as a Single of UserLocationResult. A fine-location permission
 * check is zipped with a permission request. On denial it reports whether the denial counts as
 * permanent. On grant it asks the provider to enable location, waits up to five seconds for the
 * first update, falls back to the last known location and ends with LocationUnavailable if nothing
 * arrives. Errors along the granted path are logged and turned into that fallback or into
 * LocationUnavailable. The result classes compare equal by their single field.
 */
package com.calbelor.ui.screen.map

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.location.Location
import com.ixdelia.core.location.LocationProvider
import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionDenied
import com.ixdelia.permissions.PermissionGranted
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import java.util.concurrent.TimeUnit
import timber.log.Timber

class UserLocationInteractor(
    private val mrButler: MrButler,
    private val locationProvider: LocationProvider
) {

    /**
     * Location calls are made only in the PermissionGranted branch.
     */
    @SuppressLint("MissingPermission")
    fun observeLocation(): Single<UserLocationResult> =
        Singles.zip(
            mrButler.checkSingle(ACCESS_FINE_LOCATION),
            mrButler.requestSingle(ACCESS_FINE_LOCATION)
        ) { checkResult, requestResult -> checkResult to requestResult }
            .flatMap { (checkResult, requestResult) ->
                when (requestResult) {
                    is PermissionDenied -> {
                        val shouldShowRequestRationale =
                            requestResult.shouldShowRequestPermissionRationale
                        // True only when no rationale is to be shown and the check result equals
                        // the request result; a rationale flag, or results that differ, give
                        // false.
                        val permanentlyDenied = when {
                            shouldShowRequestRationale -> false
                            checkResult != requestResult -> false
                            else -> true
                        }
                        Single.just<UserLocationResult>(
                            UserLocationResult.Failure.LocationPermissionDenied(permanentlyDenied)
                        )
                    }
                    is PermissionGranted -> {
                        // If ensureEnabled errors, andThen skips the updates, switchIfEmpty passes
                        // the error through, and the onErrorComplete below turns it into
                        // LocationUnavailable without trying the last location.
                        locationProvider.ensureEnabled(true)
                            .andThen(
                                locationProvider.locationUpdates()
                                    .firstElement()
                                    .takeUntil(Maybe.timer(5L, TimeUnit.SECONDS))
                                    .doOnComplete {
                                        Timber.w("Failed to request location")
                                    }
                                    .onErrorComplete {
                                        Timber.w(it, "Failed to request location")
                                        true
                                    }
                            )
                            .switchIfEmpty(
                                locationProvider.lastLocation()
                                    .doOnComplete {
                                        Timber.w("Location is null")
                                    }
                                    .onErrorComplete {
                                        Timber.w(it, "Failed to get last location")
                                        true
                                    }
                            )
                            .onErrorComplete {
                                Timber.w(it, "Failed to request location")
                                true
                            }
                            .map<UserLocationResult> { UserLocationResult.Success(it) }
                            .toSingle(UserLocationResult.Failure.LocationUnavailable)
                    }
                }
            }

    sealed class UserLocationResult {

        class Success(val location: Location) : UserLocationResult() {
            /**
             * Two results are equal when their locations compare equal, and hashCode uses the same
             * field.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Success) return false
                if (location != other.location) return false
                return true
            }

            override fun hashCode(): Int = location.hashCode()
            override fun toString(): String = "Success(location=$location)"
        }

        sealed class Failure : UserLocationResult() {

            object LocationUnavailable : Failure()

            class LocationPermissionDenied(val permanentlyDenied: Boolean) : Failure() {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is LocationPermissionDenied) return false
                    if (permanentlyDenied != other.permanentlyDenied) return false
                    return true
                }

                /**
                 * Keeps the hash consistent with equals, which depends only on permanentlyDenied.
                 */
                override fun hashCode(): Int = if (permanentlyDenied) 1 else 0
                override fun toString(): String =
                    "LocationPermissionDenied(permanentlyDenied=$permanentlyDenied)"
            }
        }
    }
}
