/*
 * Matches hotels with exactly numStars stars, except that five also accepts higher counts. The tag
 * is the star count as text, and availability is fixed at construction by whether any hotel
 * matches.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.sdk.model.GodHotel

class StarRatingFilter internal constructor(
    val numStars: Int,
    hotels: List<GodHotel>,
) : SerializableFilterWithoutParams<GodHotel>() {

    override val tag = numStars.toString()

    override var state = if (hotels.any { match(it) != 0.0 }) {
        Filter.State.AVAILABLE
    } else {
        Filter.State.NOT_AVAILABLE
    }

    override fun match(item: GodHotel): Double {
        val hotelStars = item.hotel.stars

        // The five-star filter also accepts hotels with more than five stars
        val needToChooseHotel = if (numStars == 5) {
            hotelStars < numStars
        } else {
            hotelStars != numStars
        }
        return if (needToChooseHotel) 0.0 else 1.0
    }
}
