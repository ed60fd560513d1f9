package ru.cyvatix.screen.ticket.statistics

/**
 * Gives the results screen the stored ticket states (to clear them when a search starts).
 */
class TicketInfoStatesInteractor(val ticketInfoStatesRepository: TicketInfoStatesRepository)
