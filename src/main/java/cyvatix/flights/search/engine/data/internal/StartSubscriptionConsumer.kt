/*
 * On subscription to the search stream, marks the search LocallyStarted with a start timestamp,
 * notifying the observer with the current result before pushing the status to the subject.
 */
package cyvatix.flights.search.engine.data.internal

import cyvatix.flights.search.engine.SearchStatus
import io.reactivex.functions.Consumer
import org.reactivestreams.Subscription
import org.threeten.bp.LocalDateTime

internal class StartSubscriptionConsumer(
    private val search: Search
) : Consumer<Subscription> {
    override fun accept(subscription: Subscription?) {
        val newStatus =
            SearchStatus.LocallyStarted(
                meta = search.status.meta.copy(startTimestamp = LocalDateTime.now())
            )
        search.observer(newStatus, search.result)
        search.statusSubject.onNext(newStatus)
    }
}
