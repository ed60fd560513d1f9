/*
 * Sends the card system's fixed name and the redirect URL taken from RedirectToAgencySiteParams,
 * with isUserEvent false, under action "shown", category "payment" and label "pre_auth".
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.PaymentSystem
import cyvatix.flights.booking.assisted.domain.model.RedirectToAgencySiteParams

/**
 * System event of a payment pre-auth shown for payment redirection to the agency's website.
 */
internal class PaymentPreAuthShownEvent(
    system: PaymentSystem?,
    params: RedirectToAgencySiteParams
) : AssistedBookingEvent(
    isUserEvent = false,
    params = mapOf(
        "payment_system" to when (system?.ordinal) {
            /**
             * PaymentSystem ordinals 0 to 11 map to fixed names, so 6 gives "master_card". A null
             * system keeps the key with a null value, and any higher ordinal throws
             * NoWhenBranchMatchedException.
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
        label = "pre_auth"
    )
)
