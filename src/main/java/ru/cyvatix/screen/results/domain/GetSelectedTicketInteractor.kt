package ru.cyvatix.screen.results.domain

import ru.cyvatix.search.SearchDashboard

/**
 * The ticket the search was started to show again (its sign is in the search's config), looked
 * up among the results.
 */
class GetSelectedTicketInteractor(
    val searchDashboard: SearchDashboard,
    val getTicketInteractor: GetTicketInteractor
)
