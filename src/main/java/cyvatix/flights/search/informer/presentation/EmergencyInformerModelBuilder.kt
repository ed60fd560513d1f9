/*
 * Groups the informer interactor with the model provider; the class itself declares no methods.
 */
package cyvatix.flights.search.informer.presentation

import cyvatix.flights.search.informer.domain.interactor.EmergencyInformerInteractor

class EmergencyInformerModelBuilder(
    val emergencyInformerInteractor: EmergencyInformerInteractor,
    val emergencyInformerModelProvider: EmergencyInformerModelProvider
)
