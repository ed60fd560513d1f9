package cyvatix.flights.booking.assisted.statistics.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A tariff as analytics receives it: its identity, the status of each feature and the baggage
 * and hand baggage allowances written as short strings.
 */
@Serializable
internal data class TariffParams(
    val id: String,
    val name: String,
    val link: String,
    @SerialName("tariff_code") val tariffCode: String,
    val features: TariffFeatures,
) {
    @Serializable
    internal data class TariffFeatures(
        val features: List<TariffFeatureValue>,
        val other: List<String>,
        val baggage: String,
        val handbags: String,
    )

    /**
     * extra carries the value of a feature that is allowed with a value, null otherwise.
     */
    @Serializable
    internal data class TariffFeatureValue(
        val feature: String,
        val value: TariffFeatureStatus,
        val extra: String?,
    )

    @Serializable
    internal enum class TariffFeatureStatus {
        @SerialName("allowed") ALLOWED,
        @SerialName("value") VALUE,
        @SerialName("not_allowed") NOT_ALLOWED,
        @SerialName("paid") PAID,
        @SerialName("free") FREE,
        @SerialName("restrict") RESTRICT,
        @SerialName("unknown") UNKNOWN
    }
}
