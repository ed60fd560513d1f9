package cyvatix.profile.findticket.ui.chooseseller

import cyvatix.profile.findticket.statistics.FindTicketStatisticsEvent
import cyvatix.profile.findticket.ui.FindTicketStatisticsTrackerDelegate
import io.reactivex.Completable

/**
 * Tracks the event in the form this screen calls it: [loggingEvent] runs before the event is sent
 * and [then] after it, on the main thread.
 */
internal fun FindTicketStatisticsTrackerDelegate.trackEvent(
    event: FindTicketStatisticsEvent,
    data: Map<String, String> = emptyMap(),
    loggingEvent: Completable = Completable.complete(),
    then: () -> Unit = {}
) = trackEvent(event, data, loggingEvent, then)
