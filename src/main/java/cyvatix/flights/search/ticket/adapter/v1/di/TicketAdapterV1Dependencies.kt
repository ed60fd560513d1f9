package cyvatix.flights.search.ticket.adapter.v1.di

import cyvatix.common.di.android.ComponentDependencies
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.flights.search.directtickets.domain.repository.DirectTicketsRepository
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.repositories.airlines.AirlinesInfoRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository

/**
 * What the old-engine ticket adapter takes from the host graph.
 */
interface TicketAdapterV1Dependencies : ComponentDependencies {
    fun abTestRepository(): AbTestRepository
    fun airlinesInfoRepository(): AirlinesInfoRepository
    fun blockingPlacesRepository(): BlockingPlacesRepository
    fun directTicketsRepository(): DirectTicketsRepository
    fun gatesDowngradeRepositoryV1(): cyvatix.flights.search.gatesdowngrade.repository.GatesDowngradeRepository
    fun placesRepository(): PlacesRepository
    fun searchDataRepository(): SearchDataRepository
    fun searchParamsRepository(): SearchParamsRepository
    fun userIdentificationPrefs(): UserIdentificationPrefs
}
