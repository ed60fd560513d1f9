/*
 * Serializable pairing of an ExplorePassengers breakdown with a trip class string.
 */
package cyvatix.explore.common.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ExplorePassengersAndTripClass(
    val passengers: ExplorePassengers,
    val tripClass: String
)
