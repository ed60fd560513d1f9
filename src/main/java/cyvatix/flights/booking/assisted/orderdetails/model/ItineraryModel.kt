package cyvatix.flights.booking.assisted.orderdetails.model

import org.threeten.bp.LocalDate

/**
 * The segment list may be null, and so may each segment's date.
 */
internal data class ItineraryModel(
        val segments: List<Segment>?
) {

    data class Segment(
            val date: LocalDate?,
            val origin: String,
            val destination: String,
            val departureTime: String,
            val arrivalTime: String
    )
}
