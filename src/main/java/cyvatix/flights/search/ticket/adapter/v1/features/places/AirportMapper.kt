package cyvatix.flights.search.ticket.adapter.v1.features.places

import cyvatix.common.places.service.repository.PlacesRepository

/**
 * Gives the ticket data source the places database to build the ticket's airports from.
 */
class AirportMapper(
    val placesRepository: PlacesRepository,
)
