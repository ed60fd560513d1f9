/*
 * Builds a user event for submitting 3-D Secure verification. Its only parameter is the card
 * system's fixed name, sent under action "submit", category "payment" and label "3ds".
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.PaymentSystem

internal class PaymentThreeDsSubmitEvent(
    system: PaymentSystem?
) : AssistedBookingEvent(
    isUserEvent = true,
    params = mapOf(
        "payment_system" to when (system?.ordinal) {
            /**
             * Ordinal 11 yields "visa" and 10 yields "visa_electron". A null system leaves
             * "payment_system" present with a null value.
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
        }
    ),
    TrackingSystemData.Snowplow(
        action = "submit",
        category = "payment",
        label = "3ds"
    )
)
