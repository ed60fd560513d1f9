/*
 * Sends the price and price difference as raw Doubles, with the currency code and booking step,
 * under action "confirmed" and category "price_change". Unlike PriceChangeShownEvent, it passes
 * isUserEvent as true.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.BookingStep

/**
 * System event of confirming a price change.
 */
internal class PriceChangeConfirmedEvent(
    price: Double,
    priceDiff: Double,
    currency: String,
    step: BookingStep
) : AssistedBookingEvent(
    isUserEvent = true,
    params = mapOf(
        "price" to price,
        "price_diff" to priceDiff,
        "currency" to currency,
        "step" to when (step.ordinal) {
            /**
             * Steps map by ordinal, and any ordinal past 3 throws.
             */
            0 -> "init"
            1 -> "book"
            2 -> "addssr"
            3 -> "pay"
            else -> throw NoWhenBranchMatchedException()
        }
    ),
    TrackingSystemData.Snowplow(
        action = "confirmed",
        category = "price_change"
    )
)
