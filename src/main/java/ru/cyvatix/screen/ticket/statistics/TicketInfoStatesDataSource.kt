package ru.cyvatix.screen.ticket.statistics

/**
 * The last state each ticket of the results was shown in, by ticket sign; cleared with a new
 * search.
 */
class TicketInfoStatesDataSource {
    val ticketStates: MutableMap<String, State> = HashMap()
}
