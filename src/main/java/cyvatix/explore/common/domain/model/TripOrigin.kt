/*
 * Serializable sealed hierarchy whose only variant, City, holds a cityCode and an optional
 * airportIata.
 */
package cyvatix.explore.common.domain.model

import kotlinx.serialization.Serializable

@Serializable
sealed class TripOrigin {
    @Serializable
    data class City(
        val cityCode: String,
        val airportIata: String? = null
    ) : TripOrigin()
}
