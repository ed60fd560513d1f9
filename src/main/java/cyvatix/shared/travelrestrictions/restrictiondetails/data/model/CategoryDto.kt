/*
 * Serializable model of a titled category holding a nullable list of RestrictionDto entries.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CategoryDto(
  val title: String,
  val restrictions: List<RestrictionDto>?,
)
