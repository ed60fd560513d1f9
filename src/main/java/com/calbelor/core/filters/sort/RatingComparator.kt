/*
 * Orders hotels by rating, highest first.
 */
package com.calbelor.core.filters.sort

import com.calbelor.sdk.model.GodHotel
import kotlin.comparisons.compareValues

internal class RatingComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        val first = hotel1.hotel.rating
        val second = hotel2.hotel.rating
        // The arguments are swapped to give descending order, so a higher rating sorts before a
        // lower one.
        return compareValues(second, first)
    }
}
