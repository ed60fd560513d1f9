/*
 * Runs one flight search as a Flowable: a start call obtains a session key and a search id, then
 * the results endpoint is polled until a stop marker arrives or the total timeout fires. The start
 * step writes the session and id into a shared atomic context, and the deferred polling step reads
 * them from it. Polling can only work after start has emitted, and concatArray provides that
 * order. Each poll stores the latest stop marker, which sets the isLatest flag and decides when
 * polling ends.
 */
package cyvatix.flights.search.engine.service

import cyvatix.flights.search.engine.service.api.SearchApi
import cyvatix.flights.search.engine.service.config.SearchServiceConfig
import cyvatix.flights.search.engine.service.exception.ConnectionException
import cyvatix.flights.search.engine.service.exception.SearchRequestException
import cyvatix.flights.search.engine.service.exception.SearchTimeoutException
import cyvatix.flights.search.engine.service.model.start.request.SearchStartRequest
import cyvatix.flights.search.engine.service.model.start.response.SearchStartResponse
import cyvatix.flights.search.engine.service.util.createRequestMeta
import cyvatix.flights.search.engine.service.util.getBodyOrThrow
import cyvatix.flights.search.engine.service.util.getResponseOrThrow

import io.reactivex.Flowable
import io.reactivex.rxkotlin.zipWith

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import org.reactivestreams.Subscriber

internal class SearchStream(
    private val api: SearchApi,
    private val config: SearchServiceConfig,
    private val startRequest: SearchStartRequest
) : Flowable<SearchEvent>() {

    /**
     * One context per stream instance; subscribeActual never resets it, so its values outlive a
     * single subscription.
     */
    private val _context by lazy { AtomicReference(SearchContext.INITIAL) }

    // The search is completed once the server sends a non-empty stop marker
    private fun isSearchCompleted(): Boolean = !_context.get().stopMarker.isNullOrEmpty()

    override fun subscribeActual(subscriber: Subscriber<in SearchEvent>) {
        val start = api
            .searchStart(startRequest)
            .map {
                val result = it.getResponseOrThrow()
                val body = result.getBodyOrThrow<SearchStartResponse>()
                // A missing X-Session-Key header fails the stream with SearchRequestException,
                // because polling needs the session value.
                val session = result.raw().headers["X-Session-Key"]
                    ?: throw SearchRequestException("Session header is not found", result.createRequestMeta())

                _context.set(_context.get().copy(session = session, searchId = body.searchId))

                SearchEvent.Started(
                    response = body,
                    meta = result.createRequestMeta()
                )
            }
            .toFlowable()

        // defer postpones reading the context until results is subscribed, which concatArray does
        // only after start completes; read eagerly, session and searchId would still be null and
        // requireNotNull would throw.
        val results = Flowable.defer {
            val session = requireNotNull(_context.get().session)
            val searchId = requireNotNull(_context.get().searchId)

            // The total-timeout timer sits inside the retried chain, so each connection retry
            // starts it afresh; when it fires, SearchTimeoutException is emitted as an error.
            api
                .searchResults(session, searchId, config.chunksLimit)
                .map {
                    val result = it.getResponseOrThrow()
                    // Overwritten on every poll, so a response without the header sets the marker
                    // back to null.
                    _context.set(_context.get().copy(stopMarker = result.raw().headers["X-Stop-Marker"]))
                    // isLatest is read after the marker is stored, so the batch that carries the
                    // stop marker is flagged true and takeUntil then ends polling.
                    SearchEvent.ChunksReceived(
                        chunks = result.getBodyOrThrow(),
                        isLatest = isSearchCompleted(),
                        meta = result.createRequestMeta()
                    )
                }
                .repeatWhen { it.delay(config.delay.toNanos(), TimeUnit.NANOSECONDS) }
                .takeUntil { isSearchCompleted() }
                .takeUntil(
                    Flowable
                        .timer(config.totalTimeout.toNanos(), TimeUnit.NANOSECONDS)
                        .flatMap { Flowable.error<SearchEvent>(SearchTimeoutException()) }
                )
                // Connection errors are retried up to connectAttempts times, any other error is passed on
                .retryWhen { errors ->
                    errors
                        .flatMap { t ->
                            if (t is ConnectionException) {
                                // Connection errors go on to the attempt counter, where zipping
                                // with a range of connectAttempts + 1 numbers pairs each error
                                // with its index.
                                Flowable.just(t)
                            } else {
                                // Any other error ends the retry handler with that error, so it
                                // reaches the subscriber without a retry.
                                Flowable.error<ConnectionException>(t)
                            }
                        }
                        .zipWith(Flowable.range(0, config.connectAttempts + 1))
                        .flatMap { (ex, connectAttempt) ->
                            if (connectAttempt < config.connectAttempts) {
                                // Example: with connectAttempts = 3, errors at index 0, 1 and 2
                                // each wait connectAttemptDelay and then resubscribe the polling
                                // chain; the error at index 3 is rethrown.
                                Flowable.timer(config.connectAttemptDelay.toNanos(), TimeUnit.NANOSECONDS)
                            } else {
                                Flowable.error<Long>(ex)
                            }
                        }
                }
        }

        // An error in start ends the stream before any polling happens.
        Flowable
            .concatArray(start, results)
            .subscribe(subscriber)
    }

    /**
     * Immutable; each change copies the current value and stores the copy in the atomic reference.
     */
    private data class SearchContext(
        val session: String? = null,
        val searchId: String? = null,
        val stopMarker: String? = null
    ) {
        companion object {
            val INITIAL by lazy {
                SearchContext(
                    session = null,
                    searchId = null,
                    stopMarker = null
                )
            }
        }
    }
}
