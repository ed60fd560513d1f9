package ru.cyvatix.screen.results.viewmodel

import cyvatix.flights.search.results.baseitem.ResultItem
import cyvatix.flights.search.results.ticket.model.TicketViewState

/**
 * Result-list item wrapping one ticket's view state.
 */
data class TicketViewModel(val ticket: TicketViewState) : ResultItem
