package cyvatix.flights.search.ticket.adapter.v1.di

import cyvatix.common.di.android.ComponentDependencies
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.flights.search.directtickets.domain.repository.DirectTicketsRepository
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.repositories.airlines.AirlinesInfoRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.subscriptions.SubscriptionsDBHandler

/**
 * What the ticket adapter of a subscribed ticket takes from the host graph.
 */
interface SubscriptionTicketAdapterDependencies : ComponentDependencies {
    fun abTestRepository(): AbTestRepository
    fun airlinesInfoRepository(): AirlinesInfoRepository
    fun blockingPlacesRepository(): BlockingPlacesRepository
    fun directTicketsRepository(): DirectTicketsRepository
    fun gatesDowngradeRepositoryV1(): cyvatix.flights.search.gatesdowngrade.repository.GatesDowngradeRepository
    fun placesRepository(): PlacesRepository
    fun searchDataRepository(): SearchDataRepository
    fun subscriptionsDBHandler(): SubscriptionsDBHandler
    fun subscriptionsUpdateRepository(): SubscriptionsUpdateRepository
    fun userIdentificationPrefs(): UserIdentificationPrefs
}
