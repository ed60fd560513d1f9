/*
 * Orders hotels by distance to a given target, nearest first.
 */
package com.calbelor.core.filters.sort

import com.calbelor.core.filters.DistanceTarget
import com.calbelor.sdk.model.GodHotel
import kotlin.comparisons.nullsLast

internal class DistanceComparator(private val target: DistanceTarget) : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        val first = target.distanceTo(hotel1.hotel)
        val second = target.distanceTo(hotel2.hotel)
        // Hotels whose distance is null sort after all others, and two nulls compare equal.
        return nullsLast<Double>().compare(first, second)
    }
}
