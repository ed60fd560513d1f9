/*
 * A stateless RxJava Function, shared as one object, that is true only when the filter's state is
 * AVAILABLE. Every other state gives false.
 */
package cyvatix.flights.search.travelrestrictions.filtersuggestion.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams

import io.reactivex.functions.Function

internal object IsFilterAvailable : Function<SerializableFilterWithoutParams<*>, Boolean> {
    override fun apply(t: SerializableFilterWithoutParams<*>): Boolean =
        t.state == Filter.State.AVAILABLE
}
