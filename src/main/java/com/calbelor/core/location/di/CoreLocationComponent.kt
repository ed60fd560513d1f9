/*
 * Exposes the location providers through instance. The companion has no getter, so instance must
 * be assigned before any read; an unassigned lateinit property throws when read.
 */
package com.calbelor.core.location.di

import com.calbelor.core.location.LastKnownLocationProvider
import com.calbelor.core.location.NearestLocationsProvider
import com.ixdelia.core.location.LocationProvider

interface CoreLocationComponent {

    fun locationProvider(): LocationProvider
    fun lastKnownLocationProvider(): LastKnownLocationProvider
    fun nearestLocationsProvider(): NearestLocationsProvider

    companion object {
        lateinit var instance: CoreLocationComponent
    }
}
