package cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.repository

import ru.cyvatix.screen.common.repository.BlockingPlacesRepository

/**
 * Gives the segment step mapper the places to name the cities of technical stops.
 */
class TechnicalStopsRepository(
    val blockingPlacesRepository: BlockingPlacesRepository,
)
