/*
 * Turns one Room query row, a stored hotel joined with its optional saved search parameters, into
 * domain objects: a FavoriteHotelData and, only when parameters exist, a SearchParams aimed at
 * that same hotel.
 */
package com.calbelor.core.db.entity.combined

import androidx.room.Embedded
import com.calbelor.api.model.format.ServerDateFormatter
import com.calbelor.core.db.api.storage.data.FavoriteHotelData
import com.calbelor.core.db.entity.HotelDataEntity
import com.calbelor.core.db.entity.SearchParamsEntity
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.sdk.model.SearchParams
import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.GuestsData

/**
 * Both parts come from the same row; Room leaves searchParams null when all its columns are null.
 */
internal data class HotelDataWithSearchParamsEntity(
    @Embedded val hotelData: HotelDataEntity,
    @Embedded val searchParams: SearchParamsEntity?
) {
    fun toHotelDataWithSearchParams(): Pair<FavoriteHotelData, SearchParams?> {
        val fullHotel = this.hotelData.hotel.createHotel(true)
        // Availability is fixed to UNKNOWN and the second argument to an empty list; only badges,
        // rank and serverId come from the stored row.
        val hotelData = GodHotel(
            fullHotel,
            emptyList(),
            this.hotelData.badges,
            this.hotelData.rank,
            RoomsAvailability.UNKNOWN
        ).let { FavoriteHotelData(it, this.hotelData.serverId) }

        val searchParams = searchParams?.let {
            // Dates are parsed back from the server string format; lastUpdateTimestamp is the
            // conversion time, not a stored value.
            SearchParams(
                destinationData = DestinationData.Hotel(this.hotelData.hotel.createHotel(true)),
                calendarData = CalendarData(
                    checkIn = ServerDateFormatter.fromServerFormat(it.checkIn),
                    checkOut = ServerDateFormatter.fromServerFormat(it.checkOut)
                ),
                guestsData = GuestsData(
                    adults = it.adults,
                    kids = it.kids
                ),
                additionalData = AdditionalData(it.currency),
                lastUpdateTimestamp = System.currentTimeMillis()
            )
        }

        return hotelData to searchParams
    }
}
