package cyvatix.flights.search.informer.domain.interactor

import cyvatix.flights.search.informer.data.repository.EmergencyInformerRepository
import cyvatix.flights.search.informer.domain.EmergencyInformerStatistics
import ru.cyvatix.repositories.searching.SearchDataRepository

/**
 * Holds the search data, informer repository and statistics dependencies the informer details
 * screen tracks its link clicks with.
 */
class EmergencyInformerStatisticsInteractor(
    val searchDataRepository: SearchDataRepository,
    val emergencyInformerRepository: EmergencyInformerRepository,
    val emergencyInformerStatistics: EmergencyInformerStatistics
)
