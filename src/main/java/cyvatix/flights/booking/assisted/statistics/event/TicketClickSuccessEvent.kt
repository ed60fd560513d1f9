package cyvatix.flights.booking.assisted.statistics.event

import cyvatix.common.statistics.api.TrackingSystemData

/**
 * System event of the order being initialized for the clicked ticket, with the click and the
 * gate that serves it.
 */
class TicketClickSuccessEvent(
    clickId: String,
    gateId: Int,
    gateLabel: String,
) : AssistedBookingEvent(
    isUserEvent = false,
    params = mapOf(
        "click_id" to clickId,
        "gate_id" to gateId,
        "gate_label" to gateLabel
    ),
    TrackingSystemData.Snowplow("success", "ticket", "click")
)
