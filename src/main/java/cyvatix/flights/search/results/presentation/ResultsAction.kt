/*
 * User and screen intents sent from the results screen, with tickets identified by sign and list
 * position.
 */
package cyvatix.flights.search.results.presentation

import cyvatix.search.shared.modelids.TicketSign

internal sealed class ResultsAction {
    data class TicketClicked(
        val sign: TicketSign,
        val position: Int,
    ) : ResultsAction()

    /**
     * Carries the signs of tickets fully on screen and the last visible item position; the list
     * may be null.
     */
    data class TicketsFullyShowed(
        val ticketsSign: List<String>?,
        val lastVisibleTicketItemPosition: Int,
    ) : ResultsAction()

    object ResetFilters : ResultsAction()
    object ResetSortingType : ResultsAction()
    object OpenFiltersButtonClicked : ResultsAction()
    object OpenSearchForm : ResultsAction()
    object CheckInternetAvailability : ResultsAction()
    object MetropolitanSwitchModeClicked : ResultsAction()
}
