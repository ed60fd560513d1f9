package cyvatix.flights.search.ticket.features.restrictions.presentation.usecase

import com.ixdelia.utils.resources.StringProvider
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.flights.search.ticket.features.restrictions.domain.usecase.ExtractRestrictionsTransfersUseCase
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.GetTravelRestrictionsFilterUseCase

/**
 * What the uncertain transfer details are built from: strings, places, the transfers to tell about
 * and the travel restrictions filter to suggest.
 */
class CreateUncertainTransferDetailsViewStateUseCase(
    val stringProvider: StringProvider,
    val placesRepository: PlacesRepository,
    extractRestrictionsTransfersUseCase: ExtractRestrictionsTransfersUseCase,
    getTravelRestrictionsFilterUseCase: GetTravelRestrictionsFilterUseCase,
) {
    val extractRestrictionsTransfers: ExtractRestrictionsTransfersUseCase = extractRestrictionsTransfersUseCase
    val getTravelRestrictionsFilter: GetTravelRestrictionsFilterUseCase = getTravelRestrictionsFilterUseCase
}
