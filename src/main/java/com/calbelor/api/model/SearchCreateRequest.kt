/*
 * Holds the inputs for creating a hotel search: stay dates, location or hotel targets, room
 * occupancy, currency and optional string flags.
 */
package com.calbelor.api.model

import com.ixdelia.utils.BuildInfo
import org.threeten.bp.LocalDate

data class SearchCreateRequest(
    val searchMode: BuildInfo.HotelsSearchMode?,
    val locationIds: List<Int>?,
    val targetLocationId: Int?,
    val targetHotelId: Int?,
    val location: Coordinates,
    val hotelIds: List<Int>,
    val checkIn: LocalDate,
    val checkOut: LocalDate,
    val rooms: List<Room>?,
    val currency: String,
    val marker: String,
    val flags: Map<String, String>?,
) {
    /**
     * Room is not a data class, so two Rooms with the same values are not equal.
     */
    class Room(
        val adultsCount: Int,
        val kids: List<Kid>,
    )

    data class Kid(
        val age: Int,
    )
}
