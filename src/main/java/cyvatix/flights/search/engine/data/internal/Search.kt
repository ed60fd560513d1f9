/*
 * Holds the mutable state of one search, shared by MapToStatusFunction, StartErrorFunction and
 * StartSubscriptionConsumer. It keeps the current result, a status subject seeded with Created,
 * and an optional disposable for the running stream. The status is always read from the subject's
 * latest value, and meta changes are made by copying SearchMeta rather than changing it in place.
 * Cancelling reports a Cancelled status to the observer and the subject, then disposes the stream.
 */
package cyvatix.flights.search.engine.data.internal

import cyvatix.flights.search.engine.SearchStatus
import cyvatix.flights.search.engine.model.SearchMeta
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.request.RequestMeta
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.processing.result.SearchResultFactory
import cyvatix.flights.search.engine.processing.result.processor.SearchResultProcessor
import cyvatix.flights.search.engine.service.SearchEvent
import cyvatix.flights.search.shared.searchparams.SearchParams
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import org.threeten.bp.LocalDateTime

internal class Search(
    val sign: SearchSign,
    val searchParams: SearchParams,
    val searchStream: Flowable<SearchEvent>,
    val language: String,

    // Components necessary for processing the events
    val resultProcessor: SearchResultProcessor,
    val resultFactory: SearchResultFactory,

    val observer: (SearchStatus, SearchResult) -> Unit
) {

    /**
     * This is assigned outside this class. cancel() disposes it only when it is non-null.
     */
    var disposable: Disposable? = null

    /**
     * Starts empty and is replaced wholesale by each processed event.
     */
    var result: SearchResult = resultFactory.createEmpty(sign)

    /**
     * The Created meta records only the creation time. The other fields are null, and the request
     * list is empty.
     */
    val statusSubject: BehaviorSubject<SearchStatus> =
        BehaviorSubject.createDefault(
            SearchStatus.Created(
                meta = SearchMeta(
                    LocalDateTime.now(),
                    null,
                    null,
                    emptyList(),
                    null
                )
            )
        )

    /**
     * Returns a copy and leaves the current status untouched.
     */
    fun setTerminateTimestamp(currentMeta: SearchMeta): SearchMeta {
        return currentMeta.copy(
            terminateTimestamp = LocalDateTime.now()
        )
    }

    fun addRequestMeta(currentMeta: SearchMeta, requestMeta: RequestMeta?): SearchMeta {
        return if (requestMeta != null) {
            // Appends one entry, so a list of 2 becomes 3. A null requestMeta returns the same
            // meta.
            currentMeta.copy(requestsMeta = currentMeta.requestsMeta + requestMeta)
        } else {
            currentMeta
        }
    }

    fun cancel() {
        // The observer is called before the subject emits, and the stream is disposed last, after
        // Cancelled has been published.
        val newStatus = SearchStatus.Cancelled(setTerminateTimestamp(status.meta))
        observer(newStatus, result)
        statusSubject.onNext(newStatus)
        disposable?.dispose()
    }

    /**
     * Reads never return null, because the subject always holds a value.
     */
    val status: SearchStatus
        get() {
            // Instance of the subject is created with a default value so getValue() call shouldn't return null
            return requireNotNull(statusSubject.value)
        }
}
