/*
 * Orders service models by the declaration position of their service type, and equal types compare
 * as equal. Both models must be non-null.
 */
package cyvatix.flights.booking.assisted.services.mapper

import cyvatix.flights.booking.assisted.services.model.AdditionalServiceItemModel

class AdditionalServiceTypeComparator<T : AdditionalServiceItemModel?> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            o1!!.additionalService.type.ordinal,
            o2!!.additionalService.type.ordinal
        )
    }
}
