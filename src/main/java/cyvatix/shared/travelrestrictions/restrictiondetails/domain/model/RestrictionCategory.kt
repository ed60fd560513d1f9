/*
 * Groups RestrictionDetails items under a title, as one entry of a Restriction's categories.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails.domain.model

import cyvatix.explore.restrictions.domain.model.RestrictionDetails

data class RestrictionCategory(
    val title: String,
    val restrictions: List<RestrictionDetails>
)
