package cyvatix.flights.search.informer.domain.interactor

import cyvatix.flights.search.informer.data.repository.EmergencyInformerRepository
import cyvatix.flights.search.informer.domain.EmergencyInformerStatistics
import ru.cyvatix.repositories.searching.SearchDataRepository

/**
 * Holds the search data, informer repository and statistics dependencies. It declares no members
 * of its own.
 */
class EmergencyInformerStatisticsInteractor(
    private val searchDataRepository: SearchDataRepository,
    private val emergencyInformerRepository: EmergencyInformerRepository,
    private val emergencyInformerStatistics: EmergencyInformerStatistics
)
