/*
 * Holds the offer filters: direct only, convenient only, and chosen weekdays.
 */
package cyvatix.explore.direction.offers.domain.model

import org.threeten.bp.DayOfWeek

data class DirectionOffersFilterParams(
    val isDirect: Boolean,
    val isConvenient: Boolean,
    val selectedDaysOfWeek: Set<DayOfWeek>
)
