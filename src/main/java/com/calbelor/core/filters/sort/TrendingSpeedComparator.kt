/*
 * Orders hotels by trending speed, fastest first.
 */
package com.calbelor.core.filters.sort

import com.calbelor.sdk.model.GodHotel
import kotlin.comparisons.compareValues

internal class TrendingSpeedComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        val first = hotel1.hotel.trendingSpeed
        val second = hotel2.hotel.trendingSpeed
        // The arguments are swapped to give descending order, so a higher trending speed sorts
        // before a lower one.
        return compareValues(second, first)
    }
}
