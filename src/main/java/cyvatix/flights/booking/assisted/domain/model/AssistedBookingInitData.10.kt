package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.Serializable

/**
 * Airline and Airport must also be serializable, since they are map values here.
 */
@Serializable
internal class AssistedBookingInitData(
    val airlines: Map<String, Airline>,
    val airports: Map<String, Airport>,
) {

    /**
     * Ticket holds no fields of its own; it only groups Transfer.
     */
    @Serializable
    internal class Ticket {

        @Serializable
        internal data class Transfer(
            val at: String,
            val to: String,
            val airlines: List<String>,
            val airports: List<String>,
            val countryCode: String,
            val cityCode: String,
            val visaRules: VisaRules,
        ) {

            @Serializable
            data class VisaRules(
                val required: Boolean,
            )
        }

    }
}
