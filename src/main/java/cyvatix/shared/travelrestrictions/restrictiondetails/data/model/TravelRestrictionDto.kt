/*
 * Decodes one travel restriction object from JSON; any field may be absent, so its default
 * applies.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing categories key becomes an empty list, while every other missing field becomes null.
 */
@Serializable
data class TravelRestrictionDto(
    @SerialName("open") val isOpen: Boolean? = null,
    @SerialName("opening_date") val openingDate: String? = null,
    @SerialName("direct_allowed") val directAllowed: Boolean? = null,
    val summary: String? = null,
    val categories: List<CategoryDto>? = emptyList(),
    val transit: String? = null,
)
