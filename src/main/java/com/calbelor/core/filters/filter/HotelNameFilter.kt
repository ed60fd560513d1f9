/*
 * Matches hotels whose name or Latin name contains the query in Params, ignoring case.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import com.calbelor.sdk.model.GodHotel
import java.io.Serializable

class HotelNameFilter : SerializableFilterWithParams<GodHotel, HotelNameFilter.Params>() {

    override val tag: String = "HOTEL_NAME_FILTER"

    /**
     * Restores only a snapshot that differs from the current params; an equal snapshot is refused.
     */
    override fun canBeRestoredFromSnapshot(snapshot: Params): Boolean {
        return params != snapshot
    }

    override fun match(item: GodHotel): Double {
        // params must be set before matching, or checkNotNull throws IllegalStateException.
        val paramsNonNull = checkNotNull(params)
        return if (item.hotel.name.contains(paramsNonNull.hotelName, ignoreCase = true) ||
            item.hotel.latinName?.contains(paramsNonNull.hotelName, ignoreCase = true) == true
        ) {
            1.0
        } else {
            0.0
        }
    }

    data class Params(
        val hotelName: String,
    ) : Serializable
}
