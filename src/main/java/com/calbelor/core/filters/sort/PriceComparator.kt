/*
 * Orders hotels by the price of their cheapest offer, lowest first, with missing prices last.
 */
package com.calbelor.core.filters.sort

import com.calbelor.sdk.model.GodHotel
import kotlin.comparisons.nullsLast

internal class PriceComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int =
        nullsLast<Double>().compare(hotel1.minPriceOffer?.price, hotel2.minPriceOffer?.price)
}
