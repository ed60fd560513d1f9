/*
 * Bundles the app router, the filters router and the ticket fragment factory that the results
 * screen navigates with.
 */
package cyvatix.flights.search.results.presentation

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.search.filters.presentation.GlobalFiltersRouter
import cyvatix.flights.search.ticket.TicketFragmentFactory

internal class ResultsRouter(
    val appRouter: AppRouter,
    val filtersRouter: GlobalFiltersRouter,
    val ticketFragmentFactory: TicketFragmentFactory,
)
