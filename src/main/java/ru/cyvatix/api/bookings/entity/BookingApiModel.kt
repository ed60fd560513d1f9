package ru.cyvatix.api.bookings.entity

import com.google.gson.annotations.SerializedName

/**
 * A booking as the personal account gives it; its segments and ticket are kept as JSON in the
 * booking table.
 */
class BookingApiModel {

    data class Segment(
        @SerializedName("origin") val origin: String?,
        @SerializedName("destination") val destination: String?,
        @SerializedName("date") val date: String?
    )

    data class Ticket(
        @SerializedName("sign") val sign: String?,
        @SerializedName("gate_id") val gateId: Int?,
        @SerializedName("price") val price: Long?,
        @SerializedName("currency") val currency: String?
    )
}
