package cyvatix.profile.findticket.ui.asksellername

import cyvatix.profile.findticket.statistics.FindTicketStatisticsEvent
import cyvatix.profile.findticket.ui.FindTicketStatisticsTrackerDelegate
import io.reactivex.Completable

/**
 * Tracks the event in the form this screen calls it: [completable] runs before the event is sent
 * and [callback] after it, on the main thread.
 */
internal fun FindTicketStatisticsTrackerDelegate.trackEvent(
    event: FindTicketStatisticsEvent,
    params: Map<String, String> = emptyMap(),
    completable: Completable = Completable.complete(),
    callback: () -> Unit = {}
) = trackEvent(event, params, completable, callback)
