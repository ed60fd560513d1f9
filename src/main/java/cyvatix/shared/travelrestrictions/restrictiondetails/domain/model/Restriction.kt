/*
 * Holds one restriction result: entry and direct-travel flags, open date, summary, transit text
 * and categories.
 */
package cyvatix.shared.travelrestrictions.restrictiondetails.domain.model

import org.threeten.bp.LocalDate

data class Restriction(
    val isOpenCountry: Boolean?,
    val openDate: LocalDate?,
    val isDirectAllowed: Boolean?,
    val summary: String?,
    val categories: List<RestrictionCategory>,
    val transit: String?,
)
