/*
 * Returns true when an offer's signature is absent from the cheapest list; as a sort key false
 * precedes true, so cheapest offers sort first.
 */
package cyvatix.explore.direction.offers.domain

import cyvatix.explore.direction.offers.domain.model.OffersDirection

internal class NotCheapestOfferFilter(
    private val cheapestOffersSignatures: List<String>
) : (OffersDirection) -> Boolean {
    override fun invoke(direction: OffersDirection): Boolean =
        direction.signature !in cheapestOffersSignatures
}
