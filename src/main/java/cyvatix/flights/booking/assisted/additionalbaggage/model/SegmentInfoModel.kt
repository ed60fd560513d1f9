/*
 * Identifies a segment by index, with its arrival and departure as plain strings.
 */
package cyvatix.flights.booking.assisted.additionalbaggage.model

data class SegmentInfoModel(
    val segmentIndex: Int,
    val arrival: String,
    val departure: String,
)
