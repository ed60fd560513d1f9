/*
 * Serializable model of one restriction, with an id, a title and a nullable active flag, brief and
 * description.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestrictionDto(
  val id: String,
  @SerialName("active")
  val isActive: Boolean?,
  val title: String,
  val brief: String?,
  val description: String?,
)
