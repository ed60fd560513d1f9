/*
 * Carries the same price, difference, currency and step fields as the confirmed event, but with
 * isUserEvent false and action "shown" in category "price_change".
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.domain.model.BookingStep

/**
 * System event of showing a price change.
 */
internal class PriceChangeShownEvent(
    price: Double,
    priceDiff: Double,
    currency: String,
    step: BookingStep
) : AssistedBookingEvent(
    isUserEvent = false,
    params = mapOf(
        "price" to price,
        "price_diff" to priceDiff,
        "currency" to currency,
        "step" to when (step.ordinal) {
            /**
             * Ordinal 0 is "init" and 3 is "pay". A new BookingStep constant needs a branch here.
             */
            0 -> "init"
            1 -> "book"
            2 -> "addssr"
            3 -> "pay"
            else -> throw NoWhenBranchMatchedException()
        }
    ),
    TrackingSystemData.Snowplow(
        action = "shown",
        category = "price_change"
    )
)
