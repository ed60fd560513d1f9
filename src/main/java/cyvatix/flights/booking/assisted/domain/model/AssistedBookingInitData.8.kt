package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings every key must be present in the input,
 * nullable ones included; a missing key fails decoding instead of becoming null.
 */
@Serializable
data class AssistedBookingInitData(
  val ticket: Ticket,
  val bookConditions: List<BookCondition>,
) {
  @Serializable
  data class Ticket(
    val terms: Map<String, Term>,
    val segments: List<Segment>,
    val segmentDurations: List<Long>,
    val segmentsTime: List<List<Long>>,
    val segmentAirports: List<List<String>>,
    val maxStops: Int,
    val stopsAirports: List<String>,
    val maxStopDuration: Int,
    val minStopDuration: Int?,
    val totalDuration: Int,
    val carriers: List<String>,
    val validatingCarrier: String,
    val sign: String,
    val isDirect: Boolean,
  ) {
    @Serializable
    data class Term(
      val currency: String,
      val price: Double,
      val unifiedPrice: Long,
      val url: Long,
    )

    @Serializable
    data class Segment(
      val flights: List<Flight>,
      val transfers: List<Transfer>?,
    )

    @Serializable
    data class Flight(
      val number: String,
      val aircraft: String?,
      val arrival: String,
      val arrivalDate: String,
      val arrivalTime: String,
      val arrivalTimestamp: Long,
      val localArrivalTimestamp: Long,
      val delay: Int,
      val departure: String,
      val departureDate: String,
      val departureTime: String,
      val departureTimestamp: Long,
      val localDepartureTimestamp: Long,
      val duration: Int,
      val equipment: String?,
      val operatingCarrier: String,
      val operatedBy: String,
      val rating: Double,
      val technicalStops: List<TechnicalStop>,
      val tripClass: String,
    )
  }
}
