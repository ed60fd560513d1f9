/*
 * Predicate that is true for an offer unless its bag type is BAGGAGE_INCLUDED, which includes
 * offers with null baggage info.
 */
package ru.cyvatix.repositories.filters.domain

import ru.cyvatix.core.search.`object`.BaggageInfo
import ru.cyvatix.core.search.`object`.Offer

internal object BaggageNotIncludedOffer : (Offer) -> Boolean {
    override fun invoke(offer: Offer): Boolean =
        offer.baggageInfo?.baggageInfo?.bagsType != BaggageInfo.Type.BAGGAGE_INCLUDED
}
