package ru.cyvatix.core.search.`object`

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One flight (leg) of a ticket segment. Dates are ISO yyyy-MM-dd and times HH:mm, in the local
 * time of the airport; the timestamps are the same local moments as epoch seconds (UTC clock).
 */
class Flight : Serializable {
    /** IATA code of the arrival airport. */
    var arrival: String = ""

    @SerializedName("arrival_date")
    var arrivalDate: String = ""

    @SerializedName("arrival_time")
    var arrivalTime: String = ""

    /** IATA code of the departure airport. */
    var departure: String = ""

    @SerializedName("departure_date")
    var departureDate: String = ""

    @SerializedName("departure_time")
    var departureTime: String = ""

    var number: String = ""

    @SerializedName("operating_carrier")
    var operatingCarrier: String = ""

    @SerializedName("marketing_carrier")
    private var marketingCarrierCode: String? = null

    /**
     * The airline that sells the flight under its code; the operating one when not told apart.
     */
    val marketingCarrier: String
        get() = marketingCarrierCode ?: operatingCarrier

    /** IATA code of the aircraft type, when known. */
    var equipment: String? = null

    /** Flight time in minutes. */
    var duration: Int = 0

    /** Minutes spent waiting before this flight after the previous one landed. */
    var delay: Int = 0

    @SerializedName("is_bus")
    var isBus: Boolean = false

    @SerializedName("is_train")
    var isTrain: Boolean = false

    @SerializedName("is_boat")
    var isBoat: Boolean = false

    @SerializedName("technical_stops")
    var technicalStops: List<TechnicalStop>? = null

    @SerializedName("local_departure_timestamp")
    var localDepartureTimestamp: Long = 0

    @SerializedName("local_arrival_timestamp")
    var localArrivalTimestamp: Long = 0

    /**
     * Minutes from the start of the departure day to the departure, read from departureTime
     * ("14:30" gives 870); 0 when the time is missing or malformed.
     */
    val departureInMinutesFromDayBeginning: Int
        get() {
            val parts = departureTime.split(":")
            if (parts.size < 2) return 0
            val hours = parts[0].trim().toIntOrNull() ?: return 0
            val minutes = parts[1].trim().toIntOrNull() ?: return 0
            return hours * 60 + minutes
        }

    /**
     * The departure as minutes of the local timestamp; its difference to the previous flight's
     * arrival, at the same airport, is the layover.
     */
    val departureInMinutes: Long
        get() = localDepartureTimestamp / 60

    /** The arrival as minutes of the local timestamp. */
    val arrivalInMinutes: Long
        get() = localArrivalTimestamp / 60
}
