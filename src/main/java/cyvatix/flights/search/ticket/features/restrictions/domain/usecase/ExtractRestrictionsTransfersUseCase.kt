/*
 * Narrows a list of transfers to one per arrival city and keeps only those whose arrival country
 * differs from the current region returned by the locale repository.
 */
package cyvatix.flights.search.ticket.features.restrictions.domain.usecase

import cyvatix.flights.search.ticket.domain.model.ItinerarySegment
import cyvatix.shared.places.LocationIata

class ExtractRestrictionsTransfersUseCase(
    val extractNotCitizenTransfers: ExtractNotCitizenTransfersUseCase,
    val extractUniqueTransfers: ExtractUniqueTransfersUseCase
) {

    operator fun invoke(transfers: List<ItinerarySegment.SegmentStep.Transfer>): List<ItinerarySegment.SegmentStep.Transfer> {
        // Deduplication runs first and keeps the earliest transfer per city; for example, two
        // stops in the same city leave only the first.
        return transfers
            .distinctBy { it.arrival.city.code }
            .filter { it.arrival.city.country.code.code != extractNotCitizenTransfers.localeRepository.getCurrentRegion() }
    }
}
