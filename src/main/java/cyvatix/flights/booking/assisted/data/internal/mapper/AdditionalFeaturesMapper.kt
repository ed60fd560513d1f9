/*
 * Converts the additional-features DTO into the domain AdditionalFeatures model, which has four
 * lists: baggage, hand baggage, insurances and services. A list that is null in the DTO becomes
 * empty. An entry that cannot be mapped is dropped through mapNotNull instead of failing the whole
 * conversion: this covers an UNKNOWN insurance or service type, and a baggage weight string that
 * does not parse or has zero pieces. Baggage prices take the single currency code from the DTO
 * root, while insurance and service prices carry their own. SsrCode and AdditionalBaggage are
 * shared helpers, and baggage parsing is handed to BaggageAllowance from the same package.
 */
package cyvatix.flights.booking.assisted.data.internal.mapper

import cyvatix.flights.booking.assisted.data.api.model.AdditionalFeaturesDto
import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.domain.model.Price

public fun AdditionalFeatures(dto: AdditionalFeaturesDto): AdditionalFeatures {
    // Read once and applied to every baggage and hand-baggage price, because those prices arrive
    // as bare numbers without a currency of their own.
    val currencyCode = dto.currencyCode

    return AdditionalFeatures(
        baggages = dto.baggages
            ?.mapNotNull { AdditionalBaggage(it, currencyCode) }.orEmpty(),
        handBaggages = dto.handBaggages
            ?.mapNotNull { AdditionalBaggage(it, currencyCode) }.orEmpty(),
        insurances = dto.insurances
            ?.mapNotNull {
                // Pairs the insurance with the first config entry that has the same id. When there
                // is no config, no insurances list or no matching id, this is null, and the fields
                // below fall back to DEFAULT category, a null icon type and isNotInsurance false.
                val insuranceConfig = dto.config?.insurances?.find { insuranceConfig ->
                    insuranceConfig.id == it.id
                }

                // UNKNOWN yields null, which makes the block below return null so that mapNotNull
                // drops the insurance; the other three types map one to one.
                val insuranceType = when (it.type) {
                    AdditionalFeaturesDto.InsuranceTypeDto.ACCIDENT -> AdditionalFeatures.InsuranceType.ACCIDENT
                    AdditionalFeaturesDto.InsuranceTypeDto.BAGGAGE -> AdditionalFeatures.InsuranceType.BAGGAGE
                    AdditionalFeaturesDto.InsuranceTypeDto.CANCELLATION -> AdditionalFeatures.InsuranceType.CANCELLATION
                    AdditionalFeaturesDto.InsuranceTypeDto.UNKNOWN -> null
                }
                if (insuranceType != null) {
                    AdditionalFeatures.Insurance(
                        code = SsrCode(it.code),
                        id = it.id,
                        type = insuranceType,
                        infoLink = it.infoLink,
                        details = it.details.map { detailDto ->
                            AdditionalFeatures.InsuranceDetails(
                                title = detailDto.title,
                                values = detailDto.values.orEmpty(),
                            )
                        },
                        price = Price(
                            currencyCode = it.price.currencyCode,
                            value = it.price.value,
                        ),
                        // A missing config or category falls back to DEFAULT
                        category = when (insuranceConfig?.category) {
                            AdditionalFeaturesDto.AdditionalFeatureCategoryDto.POPULAR ->
                                AdditionalFeatures.AdditionalFeatureCategory.POPULAR
                            AdditionalFeaturesDto.AdditionalFeatureCategoryDto.RELEVANT ->
                                AdditionalFeatures.AdditionalFeatureCategory.RELEVANT
                            AdditionalFeaturesDto.AdditionalFeatureCategoryDto.DEFAULT, null ->
                                AdditionalFeatures.AdditionalFeatureCategory.DEFAULT
                        },
                        iconType = insuranceConfig?.iconType,
                        isNotInsurance = insuranceConfig?.isNotInsurance ?: false,
                        incompatibleInsuranceIds = it.incompatibleInsuranceIds.orEmpty()
                    )
                } else {
                    null
                }
            }.orEmpty(),
        services = dto.services
            ?.mapNotNull {
                // Follows the same scheme as insurances: the seven known service types map by
                // name, and UNKNOWN drops the service from the list.
                val serviceType = when (it.type) {
                    AdditionalFeaturesDto.AdditionalServiceTypeDto.WARRANTY_RETURN_TICKET ->
                        AdditionalFeatures.AdditionalServiceType.WARRANTY_RETURN_TICKET
                    AdditionalFeaturesDto.AdditionalServiceTypeDto.WARRANTY_QUICK_RETURN_MONEY ->
                        AdditionalFeatures.AdditionalServiceType.WARRANTY_QUICK_RETURN_MONEY
                    AdditionalFeaturesDto.AdditionalServiceTypeDto.NOTICE_SMS_FLIGHT_CANCEL ->
                        AdditionalFeatures.AdditionalServiceType.NOTICE_SMS_FLIGHT_CANCEL
                    AdditionalFeaturesDto.AdditionalServiceTypeDto.NOTICE_SMS_ABOUT_ROUTE ->
                        AdditionalFeatures.AdditionalServiceType.NOTICE_SMS_ABOUT_ROUTE
                    AdditionalFeaturesDto.AdditionalServiceTypeDto.NOTICE_SMS_ABOUT_TICKET ->
                        AdditionalFeatures.AdditionalServiceType.NOTICE_SMS_ABOUT_TICKET
                    AdditionalFeaturesDto.AdditionalServiceTypeDto.SMS_FOR_RELATIVES ->
                        AdditionalFeatures.AdditionalServiceType.SMS_FOR_RELATIVES
                    AdditionalFeaturesDto.AdditionalServiceTypeDto.ONLINE_CHECK_IN ->
                        AdditionalFeatures.AdditionalServiceType.ONLINE_CHECK_IN
                    AdditionalFeaturesDto.AdditionalServiceTypeDto.UNKNOWN -> null
                }
                if (serviceType != null) {
                    AdditionalFeatures.AdditionalService(
                        code = SsrCode(it.code),
                        id = it.id,
                        type = serviceType,
                        price = Price(
                            currencyCode = it.price.currencyCode,
                            value = it.price.value,
                        )
                    )
                } else {
                    null
                }
            }.orEmpty(),
    )
}

/**
 * Maps each of the four DTO codes to the domain code of the same name, with no fallback branch.
 * Because the when is an exhaustive expression, a new DTO case stops compilation until it is
 * mapped here.
 */
public fun SsrCode(ssrCodeDto: AdditionalFeaturesDto.SsrCodeDto): AdditionalFeatures.SsrCode =
    when (ssrCodeDto) {
        AdditionalFeaturesDto.SsrCodeDto.BAGGAGE -> AdditionalFeatures.SsrCode.BAGGAGE
        AdditionalFeaturesDto.SsrCodeDto.HAND_BAGGAGE -> AdditionalFeatures.SsrCode.HAND_BAGGAGE
        AdditionalFeaturesDto.SsrCodeDto.INSURANCE -> AdditionalFeatures.SsrCode.INSURANCE
        AdditionalFeaturesDto.SsrCodeDto.ADDITIONAL_SERVICE -> AdditionalFeatures.SsrCode.ADDITIONAL_SERVICE
    }

/**
 * Returns null, so the caller's mapNotNull skips the entry, when BaggageAllowance rejects the
 * weight string or the string states zero pieces. For example, "0PC" parses but is dropped, while
 * "1PC23" gives one piece of 23. Every number in prices becomes a Price in the given currency,
 * kept in the same order.
 */
public fun AdditionalBaggage(
    dto: AdditionalFeaturesDto.AdditionalBaggageDto,
    currencyCode: String,
): AdditionalFeatures.AdditionalBaggage? {
    val baggageAllowance = BaggageAllowance(dto.weight) ?: return null
    if (baggageAllowance.pieces == 0) return null
    return AdditionalFeatures.AdditionalBaggage(
        code = SsrCode(dto.code),
        allowance = baggageAllowance,
        prices = dto.prices.map { price ->
            Price(
                currencyCode = currencyCode,
                value = price.toDouble()
            )
        },
        segmentIndex = dto.segmentIndex,
        passengerIndex = dto.passengerIndex,
    )
}
