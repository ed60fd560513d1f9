/*
 * Holds only a public BadgeViewStateMapper and declares no mapping itself.
 */
package cyvatix.flights.search.results.presentation.mapper

class TicketPlaceholdersViewStateMapper(
    val badgeViewStateMapper: BadgeViewStateMapper
)
