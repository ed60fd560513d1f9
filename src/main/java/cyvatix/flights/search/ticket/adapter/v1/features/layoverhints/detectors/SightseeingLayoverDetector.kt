/*
 * Decides whether one layover of the current ticket counts as a sightseeing stop, returning the
 * sightseeing hint or null. It reads the ticket from the provider and looks up the country of the
 * ticket's first departure in the places repository. It then passes that country, the layover and
 * all of the ticket's layovers to the sightseeing checker.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors

import cyvatix.flights.search.layovers.Layover
import cyvatix.flights.search.layovers.checkers.SightseeingLayoverChecker
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.LayoverHint
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.LayoverHintDetector
import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider
import ru.cyvatix.core.search.`object`.Flight
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository

class SightseeingLayoverDetector(
    private val blockingPlacesRepository: BlockingPlacesRepository,
    private val sightseeingLayoverChecker: SightseeingLayoverChecker,
    private val ticketDataProvider: TicketDataProvider
) : LayoverHintDetector {
    /**
     * The two surrounding flights are ignored; only the layover and the whole ticket decide the
     * result.
     */
    override fun detect(
        firstFlight: Flight,
        layover: Layover,
        secondFlight: Flight
    ): LayoverHint? {
        val ticket = ticketDataProvider.getTicket()
        // A ticket with no flights yields an empty departure IATA, and a missing country code is
        // likewise turned into an empty string.
        val firstFlightDepartureIata = ticket.allFlights.firstOrNull()?.departure.orEmpty()
        val departureCountryCode = blockingPlacesRepository.getPlaceForIataSync(firstFlightDepartureIata).countryCode
            .orEmpty()
        return if (sightseeingLayoverChecker.isSightseeing(
                layover = layover,
                allLayovers = ticket.allLayovers,
                departureCountryCode = departureCountryCode
            )
        ) {
            LayoverHint.SightseeingLayoverHint
        } else {
            null
        }
    }
}
