/*
 * Builds a system event for showing the payment page. It reports where the page was opened from
 * and the previous page, each as the serial name of an enum constant.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.statistics.param.Page
import cyvatix.flights.booking.assisted.statistics.param.PageShownSource
import kotlinx.serialization.serializer

/**
 * The page argument is sent under the key "prev_page", not "page".
 */
internal class PaymentPageShownEvent(
    source: PageShownSource,
    page: Page
) : AssistedBookingEvent(
    isUserEvent = false,
    params = mapOf(
        // Serial names of the enum constants
        "source" to serializer<PageShownSource>().descriptor.getElementName(source.ordinal),
        "prev_page" to serializer<Page>().descriptor.getElementName(page.ordinal)
    ),
    TrackingSystemData.Snowplow(
        action = "shown",
        category = "payment",
        label = "page"
    )
)
