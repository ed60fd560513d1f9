package cyvatix.flights.search.shared.searchdatasource

import java.util.concurrent.ConcurrentHashMap

open class LocalSearchSignedDataSource<T> {

    /**
     * Thread-safe map, but as a ConcurrentHashMap it throws on null keys or values.
     */
    protected val storage: MutableMap<SearchSignProvider, T> by lazy { ConcurrentHashMap<SearchSignProvider, T>() }
}
