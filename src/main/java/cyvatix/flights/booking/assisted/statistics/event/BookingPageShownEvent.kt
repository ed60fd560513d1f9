/*
 * Builds the non-user event for the booking page being shown, carrying the source's serial name.
 * Under prev_page it carries the previous page's serial name, or null when page is null.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.statistics.param.Page
import cyvatix.flights.booking.assisted.statistics.param.PageShownSource
import kotlinx.serialization.serializer

class BookingPageShownEvent(
    source: PageShownSource,
    page: Page?,
) : AssistedBookingEvent(
    isUserEvent = false,
    params = mapOf(
        "source" to serializer<PageShownSource>().descriptor.getElementName(source.ordinal),
        "prev_page" to page?.let { serializer<Page>().descriptor.getElementName(it.ordinal) }
    ),
    TrackingSystemData.Snowplow("shown", "booking", "page")
)
