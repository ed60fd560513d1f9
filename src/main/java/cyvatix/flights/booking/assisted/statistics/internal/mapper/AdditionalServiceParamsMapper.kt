/*
 * Converts a domain additional service into the statistics model AdditionalServiceParams. The SSR
 * code and the service type are translated entry by entry into same-named statistics constants,
 * while the id and the price value are copied across.
 */
package cyvatix.flights.booking.assisted.statistics.internal.mapper

import cyvatix.flights.booking.assisted.domain.model.AdditionalFeatures
import cyvatix.flights.booking.assisted.statistics.internal.model.AdditionalServiceParams
import cyvatix.flights.booking.assisted.statistics.internal.model.SsrParams

/**
 * Named like the type it returns so that call sites read as a constructor call. Both when
 * expressions have no else branch. Adding an entry to either domain type therefore stops
 * compilation here until a matching branch is written.
 */
internal fun AdditionalServiceParams(additionalService: AdditionalFeatures.AdditionalService): AdditionalServiceParams {
    // Only price.value is passed on, not the whole price object.
    return AdditionalServiceParams(
        code = when (additionalService.code) {
            // There are four SSR codes, each mapped by identical name; for example, HAND_BAGGAGE
            // stays HAND_BAGGAGE in the statistics model.
            AdditionalFeatures.SsrCode.BAGGAGE -> SsrParams.SsrCode.BAGGAGE
            AdditionalFeatures.SsrCode.HAND_BAGGAGE -> SsrParams.SsrCode.HAND_BAGGAGE
            AdditionalFeatures.SsrCode.INSURANCE -> SsrParams.SsrCode.INSURANCE
            AdditionalFeatures.SsrCode.ADDITIONAL_SERVICE -> SsrParams.SsrCode.ADDITIONAL_SERVICE
        },
        id = additionalService.id,
        type = when (additionalService.type) {
            // There are seven service types, each mapped to the statistics constant of the same
            // name.
            AdditionalFeatures.AdditionalServiceType.WARRANTY_RETURN_TICKET -> AdditionalServiceParams.AdditionalServiceType.WARRANTY_RETURN_TICKET
            AdditionalFeatures.AdditionalServiceType.WARRANTY_QUICK_RETURN_MONEY -> AdditionalServiceParams.AdditionalServiceType.WARRANTY_QUICK_RETURN_MONEY
            AdditionalFeatures.AdditionalServiceType.NOTICE_SMS_FLIGHT_CANCEL -> AdditionalServiceParams.AdditionalServiceType.NOTICE_SMS_FLIGHT_CANCEL
            AdditionalFeatures.AdditionalServiceType.NOTICE_SMS_ABOUT_ROUTE -> AdditionalServiceParams.AdditionalServiceType.NOTICE_SMS_ABOUT_ROUTE
            AdditionalFeatures.AdditionalServiceType.NOTICE_SMS_ABOUT_TICKET -> AdditionalServiceParams.AdditionalServiceType.NOTICE_SMS_ABOUT_TICKET
            AdditionalFeatures.AdditionalServiceType.SMS_FOR_RELATIVES -> AdditionalServiceParams.AdditionalServiceType.SMS_FOR_RELATIVES
            AdditionalFeatures.AdditionalServiceType.ONLINE_CHECK_IN -> AdditionalServiceParams.AdditionalServiceType.ONLINE_CHECK_IN
        },
        price = additionalService.price.value,
    )
}
