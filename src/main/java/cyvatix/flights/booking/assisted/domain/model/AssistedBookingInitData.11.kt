package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses these property names as the serialized keys, so renaming a property
 * changes the data format unless a SerialName annotation keeps the old key.
 */
@Serializable
data class AssistedBookingInitData(
    val ticket: Ticket,
    val gateInfo: GateInfo,
    val limits: Map<String, DiscountRangePrice>,
    val maxPrice: Price?,
    val paymentMethodGroups: List<BookingPaymentMethodGroup>,
    val policies: List<Policy>,
    val isExitFeeAvailable: Boolean,
) {

    /**
     * Must stay Serializable, because the enclosing class's generated serializer needs one for
     * every property type.
     */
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
    )

    @Serializable
    data class GateInfo(
        val id: Int,
        val label: String,
        val primaryColor: String,
        val secondaryColor: String,
        val legalUrl: String,
        val contactNumber: String,
    )
}
