package cyvatix.profile.findticket.ui.instruction

import cyvatix.profile.findticket.statistics.FindTicketStatisticsEvent
import cyvatix.profile.findticket.ui.FindTicketStatisticsTrackerDelegate
import io.reactivex.Completable

/**
 * Tracks the event in the form this screen calls it: [logLoggingEvent] runs before the event is sent
 * and [after] after it, on the main thread.
 */
internal fun FindTicketStatisticsTrackerDelegate.trackEvent(
    event: FindTicketStatisticsEvent,
    params: Map<String, String> = emptyMap(),
    logLoggingEvent: Completable = Completable.complete(),
    after: () -> Unit = {}
) = trackEvent(event, params, logLoggingEvent, after)
