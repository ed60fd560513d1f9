/*
 * Supplies an offer's price as a sort key; compareBy places null prices first.
 */
package cyvatix.explore.direction.offers.domain

import cyvatix.explore.direction.offers.domain.model.OffersDirection

internal object PriceSelector : (OffersDirection) -> Comparable<*>? {
    override fun invoke(direction: OffersDirection): Comparable<*>? = direction.price
}
