/*
 * Orders OffersDirection items by depart date, earliest first; elements of any other type make the
 * cast throw ClassCastException.
 */
package cyvatix.explore.direction.offers.domain

import cyvatix.explore.direction.offers.domain.model.OffersDirection

internal class DirectionOffersFactoryFromSortedByComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as OffersDirection).departDate,
            (o2 as OffersDirection).departDate
        )
    }
}
