/*
 * Holds the data for one restriction row: an icon resource, its type and title, optional texts, an
 * optional enabled flag and a divider flag.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails

import androidx.annotation.DrawableRes
import cyvatix.explore.restrictions.domain.model.RestrictionType

data class RestrictionsModel(
  @DrawableRes val iconRes: Int,
  val type: RestrictionType,
  val title: String,
  val brief: String?,
  val isEnabled: Boolean?,
  val description: String?,
  val displayDivider: Boolean
)
