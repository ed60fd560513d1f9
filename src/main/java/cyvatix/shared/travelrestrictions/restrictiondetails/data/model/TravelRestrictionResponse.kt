/*
 * Wraps the restriction under the required top-level travel_restriction key; decoding fails when
 * that key is absent because it has no default.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TravelRestrictionResponse(
    @SerialName("travel_restriction") val travelRestrictionDto: TravelRestrictionDto,
)
