/*
 * Placeholder ticket shape: an optional badge and how many segment rows to draw.
 */
package cyvatix.flights.search.results.presentation.viewstate

import cyvatix.flights.search.results.ticket.model.TicketViewState

data class TicketPlaceholderViewState(
    val badge: TicketViewState.BadgeViewState?,
    val segmentsCount: Int,
)
