package ru.cyvatix.screen.results.domain

import ru.cyvatix.search.SearchDashboard

/**
 * Whether the search was started to show a particular ticket, which the results have not opened
 * yet.
 */
class HasSelectedTicketInteractor(private val searchDashboard: SearchDashboard) {

    fun hasTicket(): Boolean {
        val config = searchDashboard.searchConfig ?: return false
        return config.selectedTicketHash != null && !config.selectedTicketOpenedOnce
    }
}
