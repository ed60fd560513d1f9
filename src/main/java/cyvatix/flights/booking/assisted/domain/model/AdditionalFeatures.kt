/*
 * Serializable model of optional booking add-ons, grouping checked baggage, hand baggage,
 * insurances and services into four lists whose items each carry an SsrCode and price data.
 */
package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdditionalFeatures(
    val baggages: List<AdditionalBaggage>,
    val handBaggages: List<AdditionalBaggage>,
    val insurances: List<Insurance>,
    val services: List<AdditionalService>
) {
    companion object {
        @JvmField
        val EMPTY: AdditionalFeatures = AdditionalFeatures(emptyList(), emptyList(), emptyList(), emptyList())
    }

    /**
     * The baggages and handBaggages lists share this type; segmentIndex and passengerIndex are
     * plain Ints with no range check here.
     */
    @Serializable
    data class AdditionalBaggage(
        val code: SsrCode,
        val allowance: BaggageAllowance,
        val prices: List<Price>,
        val segmentIndex: Int,
        val passengerIndex: Int
    )

    @Serializable
    data class Insurance(
        val code: SsrCode,
        val id: String,
        val type: InsuranceType,
        val infoLink: String?,
        val details: List<InsuranceDetails>,
        val price: Price,
        val category: AdditionalFeatureCategory,
        val iconType: String?,
        val isNotInsurance: Boolean,
        val incompatibleInsuranceIds: List<String>
    )

    @Serializable
    data class InsuranceDetails(
        val title: String,
        val values: List<String>
    )

    @Serializable
    enum class InsuranceType {
        ACCIDENT,
        BAGGAGE,
        CANCELLATION
    }

    @Serializable
    data class AdditionalService(
        val code: SsrCode,
        val id: String,
        val type: AdditionalServiceType,
        val price: Price
    )

    @Serializable
    enum class AdditionalServiceType {
        WARRANTY_RETURN_TICKET,
        WARRANTY_QUICK_RETURN_MONEY,
        NOTICE_SMS_FLIGHT_CANCEL,
        NOTICE_SMS_ABOUT_ROUTE,
        NOTICE_SMS_ABOUT_TICKET,
        SMS_FOR_RELATIVES,
        ONLINE_CHECK_IN
    }

    @Serializable
    enum class SsrCode {
        @SerialName("baggage")
        BAGGAGE,

        @SerialName("hand_baggage")
        HAND_BAGGAGE,

        @SerialName("insurance")
        INSURANCE,

        @SerialName("additional_service")
        ADDITIONAL_SERVICE
    }

    @Serializable
    enum class AdditionalFeatureCategory {

        @SerialName("default")
        DEFAULT,

        @SerialName("popular")
        POPULAR,

        @SerialName("relevant")
        RELEVANT
    }
}
