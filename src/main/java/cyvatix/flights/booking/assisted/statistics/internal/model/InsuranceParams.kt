/*
 * Describes an insurance offer by SSR code, identifier, insurance type, an optional "info_link"
 * that may be null, and price, serialized under the SerialName keys where given.
 */
package cyvatix.flights.booking.assisted.statistics.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class InsuranceParams(
    @SerialName("ssr_code") val code: SsrParams.SsrCode,
    @SerialName("ssr_value") val id: String,
    val type: InsuranceType,
    @SerialName("info_link") val infoLink: String?,
    val price: Double
) {
    @Serializable
    internal enum class InsuranceType {
        @SerialName("accident") ACCIDENT,
        /**
         * BAGGAGE encodes as "baggage_insurance", which differs from the constant's own name.
         */
        @SerialName("baggage_insurance") BAGGAGE,
        @SerialName("cancellation") CANCELLATION
    }
}
