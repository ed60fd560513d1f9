/*
 * Wraps an EmergencyInformerRepository as a no-argument function that clears the repository's
 * current message when called.
 */
package cyvatix.flights.search.informer.data.repository

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the repository's clearCurrentMessage. */
class ClearCurrentMessageReference(
    repository: EmergencyInformerRepository
) : FunctionReferenceImpl(
    0,
    repository,
    EmergencyInformerRepository::class.java,
    "clearCurrentMessage",
    "clearCurrentMessage()V",
    0
), () -> Any? {

    override fun invoke(): Any? {
        (receiver as EmergencyInformerRepository).informerMessage = null
        // Returns Unit so callers of the () -> Any? type get a non-null value.
        return Unit
    }
}
