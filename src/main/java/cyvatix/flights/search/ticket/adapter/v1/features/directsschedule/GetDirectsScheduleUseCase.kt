/*
 * Pairs the ticket schedule interactor with the use case that reads direct-ticket schedule state,
 * exposing both as read-only properties.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.directsschedule

import ru.cyvatix.repositories.results.directtickets.GetDirectTicketsScheduleStateUseCase

class GetDirectsScheduleUseCase(
    val ticketScheduleInteractor: TicketScheduleInteractor,
    val getDirectsScheduleState: GetDirectTicketsScheduleStateUseCase,
)
