/*
 * Describes the JSON shape of the optional extras offered during booking (checked and hand
 * baggage, insurances, additional services and display config) for decoding with
 * kotlinx.serialization. The root object nests one DTO per kind of extra. Each item carries an
 * SsrCodeDto marking its kind, along with its price. Enums map wire strings through SerialName.
 * Only currency is required at the root. Every list and the config may be absent, and then they
 * decode as null.
 */
package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName values are the JSON keys. Kotlin properties such as currencyCode can be renamed
 * without touching the wire format, but changing a SerialName changes which key is read. Missing
 * lists decode as null rather than empty.
 */
@Serializable
data class AdditionalFeaturesDto(
    @SerialName("currency") val currencyCode: String,
    @SerialName("baggage") val baggages: List<AdditionalBaggageDto>? = null,
    @SerialName("hand_baggage") val handBaggages: List<AdditionalBaggageDto>? = null,
    @SerialName("insurances") val insurances: List<InsuranceDto>? = null,
    @SerialName("additional_services") val services: List<AdditionalServiceDto>? = null,
    @SerialName("config") val config: AdditionalFeaturesConfigDto? = null
) {

    /**
     * Has no defaults, so every key is required. Prices is a list of numbers rather than a
     * PriceDto, and each entry is tied to one segment and one passenger by the two indices.
     */
    @Serializable
    data class AdditionalBaggageDto(
        @SerialName("code") val code: SsrCodeDto,
        @SerialName("weight") val weight: String,
        @SerialName("price") val prices: List<Double>,
        @SerialName("segment_index") val segmentIndex: Int,
        @SerialName("passenger_index") val passengerIndex: Int
    )

    /**
     * When their keys are missing, type falls back to UNKNOWN and infoLink and incompatible fall
     * back to null. Details and price must be present.
     */
    @Serializable
    data class InsuranceDto(
        @SerialName("code") val code: SsrCodeDto,
        @SerialName("id") val id: String,
        @SerialName("type") val type: InsuranceTypeDto = InsuranceTypeDto.UNKNOWN,
        @SerialName("info_link") val infoLink: String? = null,
        @SerialName("details") val details: List<InsuranceDetailsDto>,
        @SerialName("price") val price: PriceDto,
        @SerialName("incompatible") val incompatibleInsuranceIds: List<String>? = null
    )

    @Serializable
    data class InsuranceDetailsDto(
        @SerialName("title") val title: String,
        @SerialName("values") val values: List<String>? = null
    )

    @Serializable
    data class AdditionalServiceDto(
        @SerialName("code") val code: SsrCodeDto,
        @SerialName("id") val id: String,
        @SerialName("type") val type: AdditionalServiceTypeDto = AdditionalServiceTypeDto.UNKNOWN,
        @SerialName("price") val price: PriceDto
    )

    @Serializable
    data class AdditionalFeaturesConfigDto(
        @SerialName("insurances") val insurances: List<InsuranceConfigDto>
    )

    /**
     * When missing, category defaults to DEFAULT and isNotInsurance to false. iconType stays a raw
     * string rather than an enum.
     */
    @Serializable
    data class InsuranceConfigDto(
        @SerialName("id") val id: String,
        @SerialName("category") val category: AdditionalFeatureCategoryDto = AdditionalFeatureCategoryDto.DEFAULT,
        @SerialName("icon_type") val iconType: String,
        @SerialName("is_not_insurance") val isNotInsurance: Boolean = false
    )

    @Serializable
    enum class AdditionalFeatureCategoryDto {
        @SerialName("default") DEFAULT,
        @SerialName("popular") POPULAR,
        @SerialName("relevant") RELEVANT
    }

    @Serializable
    enum class SsrCodeDto {
        @SerialName("baggage") BAGGAGE,
        @SerialName("hand_baggage") HAND_BAGGAGE,
        @SerialName("insurance") INSURANCE,
        @SerialName("additional_service") ADDITIONAL_SERVICE
    }

    /**
     * BAGGAGE is read from baggage_insurance, which keeps it distinct from the baggage string used
     * by SsrCodeDto.
     */
    @Serializable
    enum class InsuranceTypeDto {
        @SerialName("accident") ACCIDENT,
        @SerialName("baggage_insurance") BAGGAGE,
        @SerialName("cancellation") CANCELLATION,
        @SerialName("unknown") UNKNOWN
    }

    /**
     * UNKNOWN is what AdditionalServiceDto.type takes when its key is absent.
     */
    @Serializable
    enum class AdditionalServiceTypeDto {
        @SerialName("warranty_return_ticket") WARRANTY_RETURN_TICKET,
        @SerialName("warranty_quick_return_money") WARRANTY_QUICK_RETURN_MONEY,
        @SerialName("notice_sms_flight_cancel") NOTICE_SMS_FLIGHT_CANCEL,
        @SerialName("notice_sms_about_route") NOTICE_SMS_ABOUT_ROUTE,
        @SerialName("notice_sms_about_ticket") NOTICE_SMS_ABOUT_TICKET,
        @SerialName("sms_for_relatives") SMS_FOR_RELATIVES,
        @SerialName("online_check_in") ONLINE_CHECK_IN,
        @SerialName("unknown") UNKNOWN
    }
}
