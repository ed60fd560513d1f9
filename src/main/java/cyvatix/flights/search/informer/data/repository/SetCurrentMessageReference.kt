/*
 * Wraps an EmergencyInformerRepository as a one-argument function that stores the given
 * InformerMessage as the repository's current message.
 */
package cyvatix.flights.search.informer.data.repository

import cyvatix.flights.search.informer.domain.entity.InformerMessage
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the repository's setCurrentMessage. */
class SetCurrentMessageReference(
    repository: EmergencyInformerRepository
) : FunctionReferenceImpl(
    1,
    repository,
    EmergencyInformerRepository::class.java,
    "setCurrentMessage",
    "setCurrentMessage(Laviasales/flights/search/informer/domain/entity/InformerMessage;)V",
    0
), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // This cast throws on other types and on null, so a null argument never clears the
        // message; ClearCurrentMessageReference does that.
        val message = p1 as InformerMessage
        (receiver as EmergencyInformerRepository).informerMessage = message
        return Unit
    }
}
