/*
 * Groups an explore request's origin, service type, time, passengers with class and optional
 * filters into one serializable value.
 */
package cyvatix.explore.common.domain.model

import kotlinx.serialization.Serializable

/**
 * Decoding input that lacks exploreFilters yields null through its default, but the other four
 * fields must be present.
 */
@Serializable
data class ExploreParams(
    val tripOrigin: TripOrigin,
    val serviceType: ServiceType,
    val tripTime: TripTime,
    val explorePassengersAndTripClass: ExplorePassengersAndTripClass,
    val exploreFilters: ExploreFilters? = null,
)
