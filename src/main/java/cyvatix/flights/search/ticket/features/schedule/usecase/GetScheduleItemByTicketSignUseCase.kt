package cyvatix.flights.search.ticket.features.schedule.usecase

/**
 * Handed to the ticket presenter by the ticket graph, which finds schedule items itself, so
 * nothing is called on it.
 */
class GetScheduleItemByTicketSignUseCase
