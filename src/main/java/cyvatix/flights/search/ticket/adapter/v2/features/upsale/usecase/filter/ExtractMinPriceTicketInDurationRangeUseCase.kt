package cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter

import cyvatix.flights.search.engine.usecase.result.tickets.ExtractMinPriceTicketUseCase

/**
 * Picks the cheapest ticket of a duration range through its min price use case.
 */
internal class ExtractMinPriceTicketInDurationRangeUseCase(
    val extractMinPriceTicket: ExtractMinPriceTicketUseCase,
)
