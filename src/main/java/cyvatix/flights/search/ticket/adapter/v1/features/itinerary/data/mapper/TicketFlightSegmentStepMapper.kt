package cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper

import cyvatix.flights.search.ticket.adapter.v1.usecase.GetCarrierByIataUseCase

/**
 * Gives the segment step mapper the airlines to name a flight's operating carrier.
 */
class TicketFlightSegmentStepMapper(
    val getCarrierByIata: GetCarrierByIataUseCase,
)
