/*
 * Sends statistics events for one screen, stamps each with a fixed screen parameter, and ties the
 * subscription to a disposable the caller owns.
 */
package cyvatix.profile.findticket.ui

import cyvatix.profile.findticket.statistics.FindTicketStatisticsEvent
import cyvatix.profile.findticket.statistics.FindTicketStatisticsTracker
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

internal class FindTicketStatisticsTrackerDelegate(
    private val findTicketStatisticsTracker: FindTicketStatisticsTracker,
    private val currentScreenParameter: String,
    private val compositeDisposable: CompositeDisposable
) {

    fun trackEvent(
        event: FindTicketStatisticsEvent,
        params: Map<String, String> = emptyMap(),
        startWith: Completable = Completable.complete(),
        doOnComplete: () -> Unit = {}
    ) {
        // Copies params so the caller's map stays untouched; the screen key overwrites any screen
        // entry passed in.
        val details = params.toMutableMap()
            .apply { put("screen", currentScreenParameter) }

        // startWith runs before tracking. Errors in either step are swallowed, so doOnComplete
        // still runs on the main thread even when tracking failed.
        val tracking = Completable.concatArray(startWith, findTicketStatisticsTracker.trackEvent(event, details))
            .onErrorComplete()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { doOnComplete() }

        compositeDisposable.add(tracking)
    }
}
