/*
 * Builds a system event for showing the 3-D Secure verification step, with the card system's fixed
 * name and the verification URL, under action "shown", category "payment" and label "3ds".
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.PaymentSystem
import cyvatix.flights.booking.assisted.domain.model.ThreeDSecureVerificationParams

internal class PaymentThreeDsShownEvent(
    system: PaymentSystem?,
    params: ThreeDSecureVerificationParams
) : AssistedBookingEvent(
    isUserEvent = false,
    params = mapOf(
        "payment_system" to when (system?.ordinal) {
            /**
             * This is the same ordinal table used by the other payment events. It must stay in
             * step with the declaration order of PaymentSystem.
             */
            null -> null
            0 -> "american_express"
            1 -> "dankort"
            2 -> "diners_club"
            3 -> "discover"
            4 -> "jcb"
            5 -> "maestro"
            6 -> "master_card"
            7 -> "mir"
            8 -> "ru_pay"
            9 -> "union_pay"
            10 -> "visa_electron"
            11 -> "visa"
            else -> throw NoWhenBranchMatchedException()
        },
        "url" to params.url
    ),
    TrackingSystemData.Snowplow(
        action = "shown",
        category = "payment",
        label = "3ds"
    )
)
