package cyvatix.flights.search.informer.domain.interactor

import cyvatix.flights.search.informer.data.repository.EmergencyInformerRepository

/**
 * Gives the search and results screens the informer message repository.
 */
class EmergencyInformerInteractor(
    val emergencyInformerRepository: EmergencyInformerRepository
)
