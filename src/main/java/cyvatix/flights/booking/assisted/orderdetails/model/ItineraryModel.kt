package cyvatix.flights.booking.assisted.orderdetails.model

import org.threeten.bp.LocalDate

/**
 * One segment per ticket direction; a segment's date may be null.
 */
data class ItineraryModel(
        val segments: List<Segment>
) {

    data class Segment(
            val date: LocalDate?,
            val origin: String,
            val destination: String,
            val departureTime: String,
            val arrivalTime: String
    )
}
