/*
 * Base of the assisted booking events: holds a user-event flag and a parameter map, and passes the
 * tracking-system data to StatisticsEvent.
 */
package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.TrackingSystemData

abstract class AssistedBookingEvent(
    val isUserEvent: Boolean,
    val params: Map<String, Any?>,
    vararg datas: TrackingSystemData
) : StatisticsEvent(*datas)
