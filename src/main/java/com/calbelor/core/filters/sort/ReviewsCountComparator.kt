/*
 * Orders hotels by review count, most reviewed first.
 */
package com.calbelor.core.filters.sort

import com.calbelor.sdk.model.GodHotel
import kotlin.comparisons.compareValues

internal class ReviewsCountComparator : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        val first = hotel1.hotel.ratingReviewsCount
        val second = hotel2.hotel.ratingReviewsCount
        // Swapping the arguments gives descending order, so 120 reviews sort before 30.
        return compareValues(second, first)
    }
}
