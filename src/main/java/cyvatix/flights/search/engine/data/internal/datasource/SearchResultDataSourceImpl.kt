/*
 * Holds one BehaviorSubject per SearchSign in a ConcurrentHashMap, so the latest result of each
 * search can be read at once or observed as a stream. set creates a subject the first time a sign
 * is seen and emits into it. get and observe throw SearchResultNotFoundException for a sign that
 * was never set or has been recycled.
 */
package cyvatix.flights.search.engine.data.internal.datasource

import cyvatix.flights.search.engine.data.datasource.SearchResultDataSource
import cyvatix.flights.search.engine.data.exception.SearchResultNotFoundException
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.result.SearchResult
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.ConcurrentHashMap

internal class SearchResultDataSourceImpl : SearchResultDataSource {

    private val storage: MutableMap<SearchSign, BehaviorSubject<SearchResult>> = ConcurrentHashMap()

    override fun get(sign: SearchSign): SearchResult {
        // The subject's value is null once it has been terminated by onError or onComplete, which
        // also leads to the exception here.
        return storage[sign]?.value ?: throw SearchResultNotFoundException(sign)
    }

    override fun observe(sign: SearchSign): Observable<SearchResult> {
        val subject = storage[sign] ?: throw SearchResultNotFoundException(sign)
        // hide() stops callers from casting the stream back to a Subject and emitting into it.
        return subject.hide()
    }

    override fun postError(sign: SearchSign, e: Throwable) {
        storage[sign]?.onError(e)
    }

    override fun recycle(sign: SearchSign) {
        storage[sign]?.onComplete()
        storage.remove(sign)
    }

    override fun recycleAll() {
        // Every subject is completed before the map is cleared, so current observers receive
        // onComplete instead of being dropped silently.
        storage.values.forEach(Subject<*>::onComplete)
        storage.clear()
    }

    override fun set(sign: SearchSign, result: SearchResult) {
        val subject = storage.getOrPut(sign) { BehaviorSubject.create() }
        subject.onNext(result)
    }
}
