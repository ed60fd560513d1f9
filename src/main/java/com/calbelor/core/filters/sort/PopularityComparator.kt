/*
 * Orders hotels by popularity, highest first.
 */
package com.calbelor.core.filters.sort

import com.calbelor.sdk.model.GodHotel
import kotlin.comparisons.compareValues

internal class PopularityComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        val first = hotel1.hotel.popularity
        val second = hotel2.hotel.popularity
        // The arguments are swapped to reverse the natural order, so popularity 9 sorts before 4.
        return compareValues(second, first)
    }
}
