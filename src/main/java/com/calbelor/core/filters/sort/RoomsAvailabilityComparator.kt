/*
 * Orders hotels by a fixed weight given to each availability state, lowest weight first.
 */
package com.calbelor.core.filters.sort

import com.calbelor.sdk.model.GodHotel
import kotlin.comparisons.compareValues

internal class RoomsAvailabilityComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int =
        compareValues(hotel1.roomsAvailability(), hotel2.roomsAvailability())

    // Sort weight of each availability state, by its declaration order
    private fun GodHotel.roomsAvailability(): Int {
        // By ordinal the resulting order is 4, 2, 0, 1, 3. Any ordinal past 4 throws, so a new
        // state needs a branch here.
        return when (roomsAvailability.ordinal) {
            0 -> 2
            1 -> 3
            2 -> 1
            3 -> 4
            4 -> 0
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
