/*
 * Orders hotels by the discount change percentage of their cheapest offer, ascending.
 */
package com.calbelor.core.filters.sort

import com.calbelor.sdk.model.GodHotel
import kotlin.comparisons.compareValues

internal class DiscountComparator : Comparator<GodHotel> {

    /**
     * A hotel with no offer or no discount counts as 0, so -10 sorts before it and 5 after it.
     */
    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int =
        compareValues(
            hotel1.minPriceOffer?.discount?.changePercentage ?: 0,
            hotel2.minPriceOffer?.discount?.changePercentage ?: 0
        )
}
