/*
 * Remembers the sign of the most recently started search in an AtomicReference, so every thread
 * reads a complete value. get throws IllegalStateException before the first set, while getOrNull
 * returns null. Each set replaces the previous sign.
 */
package cyvatix.flights.search.engine.data.internal.repository

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import java.util.concurrent.atomic.AtomicReference

internal class LastStartedSearchSignRepositoryImpl : LastStartedSearchSignRepository {

    private var lastStartedSearchSign = AtomicReference<SearchSign>(null)

    override fun get(): SearchSign {
        return lastStartedSearchSign.get()
            ?: error("There is no search sign. Maybe you haven't started search on put sign here.")
    }

    override fun getOrNull(): SearchSign? {
        return lastStartedSearchSign.get()
    }

    override fun set(sign: SearchSign) {
        lastStartedSearchSign.set(sign)
    }
}
