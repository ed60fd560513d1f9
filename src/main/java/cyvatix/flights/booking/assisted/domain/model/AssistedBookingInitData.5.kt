package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is absent; assistedSearchSign may be
 * null but must still appear.
 */
@Serializable
data class AssistedBookingInitData(
    val tariffFeatures: TariffFeatures,
    val payloadToken: String,
    val urlToken: String,
    val assistedSearchSign: String?,
) {

    /**
     * Needs its own annotation, since the outer serializer requires one for this field type.
     */
    @Serializable
    data class TariffFeatures(
        val baggage: TariffBaggageStatus,
        val handbags: TariffBaggageStatus,
        val refundBeforeDeparture: TariffFeatureStatus,
        val refundAfterDeparture: TariffFeatureStatus,
        val exchangeBeforeDeparture: TariffFeatureStatus,
        val exchangeAfterDeparture: TariffFeatureStatus,
        val seatSelection: TariffFeatureStatus,
        val milesAccrual: TariffFeatureStatus,
        val notes: List<String>,
    )
}
