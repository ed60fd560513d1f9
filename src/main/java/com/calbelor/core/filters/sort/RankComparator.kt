/*
 * Orders hotels by rank, lowest value first.
 */
package com.calbelor.core.filters.sort

import com.calbelor.sdk.model.GodHotel
import kotlin.comparisons.compareValues

internal class RankComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        // A missing rank becomes Int.MAX_VALUE, so unranked hotels sort last and tie with each
        // other.
        val first = hotel1.hotelRank ?: Int.MAX_VALUE
        val second = hotel2.hotelRank ?: Int.MAX_VALUE
        return compareValues(first, second)
    }
}
