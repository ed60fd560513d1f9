package ru.cyvatix.screen.ticket.statistics

class TicketInfoStatesRepository(
     val ticketInfoStatesDataSource: TicketInfoStatesDataSource
) {

    /**
     * Saves the most recent state for the ticket sign.
     * If the ticket has already been stored, it will override previous values.
     */
    fun saveTicketState(ticketSign: String, state: State) {
        // The data source's map is written directly. Old and new fields are not merged.
        ticketInfoStatesDataSource.ticketStates[ticketSign] = state
    }
}
