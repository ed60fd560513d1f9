/*
 * Stores one flight segment of a subscription in a form Gson can map. Flight identity, carrier,
 * duration and the bus and train flags are required, while the date and time strings may be null.
 * The local departure and arrival timestamps are computed on demand through
 * DateUtils.getTimestampFromDateAndTime and kept after the first read. These cache fields are not
 * constructor parameters.
 */
package ru.cyvatix.api.subscriptions.objects

import cyvatix.common.date.legacy.DateUtils
import com.google.gson.annotations.SerializedName

class FlightSubscriptionData(
        val arrival: String,
        @SerializedName("arrival_date")
        val arrivalDate: String? = null,
        @SerializedName("arrival_time")
        val arrivalTime: String? = null,
        val departure: String,
        @SerializedName("departure_date")
        val departureDate: String? = null,
        @SerializedName("departure_time")
        val departureTime: String? = null,
        val number: String,
        @SerializedName("operating_carrier")
        val operatingCarrier: String,
        val equipment: String? = null,
        val duration: Int,
        @SerializedName("is_bus")
        val isBus: Boolean,
        @SerializedName("is_train")
        val isTrain: Boolean)
{

    /**
     * A null value means the departure timestamp has not been computed yet. After the first
     * successful read, every later read returns the stored value.
     */
    private var cachedLocalDepartureTimestamp: Long? = null

    val localDepartureTimestamp: Long
        get() {
            // also is inline, so the return inside the lambda leaves the getter itself and skips
            // the parse when a cached value exists.
            cachedLocalDepartureTimestamp?.also { return it }
            val timestamp = DateUtils.getTimestampFromDateAndTime(departureDate, departureTime)
            cachedLocalDepartureTimestamp = timestamp
            return timestamp
        }

    private var cachedLocalArrivalTimestamp: Long? = null

    val localArrivalTimestamp: Long
        get() {
            cachedLocalArrivalTimestamp?.also { return it }
            // This is computed from arrivalDate and arrivalTime on the same terms as the departure
            // timestamp.
            val timestamp = DateUtils.getTimestampFromDateAndTime(arrivalDate, arrivalTime)
            cachedLocalArrivalTimestamp = timestamp
            return timestamp
        }
}
