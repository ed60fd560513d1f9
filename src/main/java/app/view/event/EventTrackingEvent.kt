package app.view.event

import com.smartlook.sdk.smartlook.analytics.event.annotations.EventTrackingMode

/**
 * The event tracking modes set at a time of the session.
 */
data class EventTrackingEvent(val modes: List<EventTrackingMode>, val time: Long)
