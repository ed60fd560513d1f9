/*
 * Builds the non-user event for when the additional services page is shown, sent to Snowplow as
 * shown/additional_services/page. Each enum argument is turned into the name its serializer
 * descriptor gives at that entry's ordinal.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData
import cyvatix.flights.booking.assisted.statistics.param.AdditionalServiceCode
import cyvatix.flights.booking.assisted.statistics.param.Page
import cyvatix.flights.booking.assisted.statistics.param.PageShownSource
import kotlinx.serialization.serializer

class AdditionalServicesPageShownEvent(
    services: List<AdditionalServiceCode>,
    source: PageShownSource,
    page: Page,
) : AssistedBookingEvent(
    isUserEvent = false,
    params = mapOf(
        "additional_services" to services.map {
            /**
             * Because the lookup goes by ordinal through the descriptor, an entry's serial name is
             * what gets logged. The list keeps the order and any duplicates of services.
             */
            serializer<AdditionalServiceCode>().descriptor.getElementName(it.ordinal)
        },
        "source" to serializer<PageShownSource>().descriptor.getElementName(source.ordinal),
        "prev_page" to serializer<Page>().descriptor.getElementName(page.ordinal)
    ),
    TrackingSystemData.Snowplow("shown", "additional_services", "page")
)
