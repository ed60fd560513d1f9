/*
 * Packs the card system, the raw error type and message, and the booking step into the params map,
 * under action "shown", category "payment" and label "error".
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.BookingStep
import cyvatix.flights.booking.assisted.domain.model.PaymentSystem

/**
 * System event of an error shown on payment.
 */
internal class PaymentErrorShownEvent(
    system: PaymentSystem?,
    errorType: String?,
    errorMessage: String?,
    step: BookingStep
) : AssistedBookingEvent(
    isUserEvent = false,
    params = mapOf(
        "payment_system" to when (system?.ordinal) {
            /**
             * A null system still leaves the "payment_system" key in the map, with a null value.
             * errorType and errorMessage can likewise go out as null.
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
        "error_type" to errorType,
        "error_message" to errorMessage,
        "step" to when (step.ordinal) {
            // Steps map by ordinal, so ordinal 2 gives "addssr". Ordinals above 3 throw
            // NoWhenBranchMatchedException.
            0 -> "init"
            1 -> "book"
            2 -> "addssr"
            3 -> "pay"
            else -> throw NoWhenBranchMatchedException()
        }
    ),
    TrackingSystemData.Snowplow(
        action = "shown",
        category = "payment",
        label = "error"
    )
)
