package com.google.android.gms.ads

import cyvatix.shared.price.Currency
import cyvatix.shared.price.Price
import ru.cyvatix.core.search.`object`.Offer

/**
 * Prices of single offers in the unified currency.
 */
object UnifiedPriceModels {

    /**
     * The offer's price for all paid passengers, in the unified currency.
     */
    @JvmStatic
    fun unifiedPriceModel(offer: Offer, paidPassengers: Int): Price =
        Price(offer.unifiedPrice.toDouble(), Currency.UNIFIED, paidPassengers)
}
