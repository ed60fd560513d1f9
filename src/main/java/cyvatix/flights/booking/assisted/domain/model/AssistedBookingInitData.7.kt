package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.Serializable

@Serializable
class AssistedBookingInitData(
    val ticket: Ticket
)
{

    @Serializable
    class Term

    @Serializable
    class Segment

    /**
     * No field has a default, so decoding fails when any key is absent. Only terms, segments and
     * minStopDuration accept null.
     */
    @Serializable
    data class Ticket(
        val terms: Map<String, Term>?,
        val segments: List<Segment>?,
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
    class TariffFeatures

    /**
     * Sealed subclasses are encoded with a type discriminator holding their serial name, so
     * renaming or moving one breaks data encoded under the old name.
     */
    @Serializable
    sealed class TariffBaggageStatus {

        @Serializable
        object Unknown : TariffBaggageStatus()

        @Serializable
        data class Allowed(
            val allowance: BaggageAllowance
        ) : TariffBaggageStatus()

        @Serializable
        object NotAllowed : TariffBaggageStatus()
    }

    @Serializable
    sealed class TariffFeatureStatus {

        @Serializable
        object Unknown : TariffFeatureStatus()

        @Serializable
        object Free : TariffFeatureStatus()

        @Serializable
        object Paid : TariffFeatureStatus()

        @Serializable
        object Restrict : TariffFeatureStatus()

        @Serializable
        object NotAllowed : TariffFeatureStatus()

        @Serializable
        data class Allowed(
            val value: String?
        ) : TariffFeatureStatus()
    }
}
