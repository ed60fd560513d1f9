package cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter

import cyvatix.flights.search.engine.usecase.result.tickets.ExtractMinPriceTicketUseCase

/**
 * Upsale step that keeps the cheapest ticket of each duration range; the data source uses its
 * min price use cases.
 */
internal class FilterByDurationRangeUseCase(
    val calculateDurationRange: CalculateDurationRangeUseCase,
    val extractMinPriceTicketInDurationRange: ExtractMinPriceTicketInDurationRangeUseCase,
    val extractMinPriceTicket: ExtractMinPriceTicketUseCase,
)
