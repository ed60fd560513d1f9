package cyvatix.flights.search.results.presentation.mapper

import cyvatix.common.preferences.AppPreferences

/**
 * Uses the shared badge and price mappers plus app preferences.
 */
class TicketViewStateMapper(
    private val badgeViewStateMapper: BadgeViewStateMapper,
    private val appPreferences: AppPreferences,
    private val displayPriceViewStateMapper: DisplayPriceViewStateMapper,
)
