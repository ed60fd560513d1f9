/*
 * Builds a user event for submitting the payment page, with the card system's fixed name and the
 * chosen SSRs. Each Ssr is copied into an SsrParams with its code remapped to SsrParams.SsrCode.
 * The whole list is then serialized into one JSON string, not a nested structure.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.PaymentSystem
import cyvatix.flights.booking.assisted.domain.model.Ssr
import cyvatix.flights.booking.assisted.statistics.internal.model.SsrParams
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class PaymentPageSubmitEvent(
    system: PaymentSystem?,
    ssrs: List<Ssr>
) : AssistedBookingEvent(
    isUserEvent = true,
    params = mapOf(
        "payment_system" to when (system?.ordinal) {
            /**
             * A null system yields a null value under "payment_system" rather than dropping the
             * key.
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
        "selected_ssr" to Json.encodeToString(
            ssrs.map { ssr ->
                SsrParams(
                    when (ssr.code.ordinal) {
                        // Codes are matched by ordinal, so the order of the Ssr code constants
                        // must line up with these four SsrParams.SsrCode values. An empty ssrs
                        // list encodes as "[]".
                        0 -> SsrParams.SsrCode.BAGGAGE
                        1 -> SsrParams.SsrCode.HAND_BAGGAGE
                        2 -> SsrParams.SsrCode.INSURANCE
                        3 -> SsrParams.SsrCode.ADDITIONAL_SERVICE
                        else -> throw NoWhenBranchMatchedException()
                    },
                    ssr.value,
                    ssr.flightIndex,
                    ssr.segmentIndex,
                    ssr.passengerIndex
                )
            }
        )
    ),
    TrackingSystemData.Snowplow(
        action = "submit",
        category = "payment",
        label = "page"
    )
)
