package com.ixdelia.core.location

import android.location.Location
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * A source of the device location.
 */
interface LocationProvider {

    /**
     * Completes once location can be read; with promtToEnable the user may be asked to turn
     * location on.
     */
    fun ensureEnabled(promtToEnable: Boolean): Completable

    fun lastLocation(): Maybe<Location>

    fun locationUpdates(): Observable<Location>
}
