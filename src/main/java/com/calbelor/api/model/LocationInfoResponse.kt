/*
 * Both maps are keyed by City, and either map, any of their lists and any individual Hotel entry
 * may be null.
 */
package com.calbelor.api.model

data class LocationInfoResponse(
    @JvmField val hotelsInCities: Map<City, List<Hotel?>?>?,
    @JvmField val poisInCities: Map<City, List<Poi>?>?
)
