/*
 * Base class for subclasses that keep one value per search sign in a shared map.
 */
package cyvatix.flights.search.shared.searchdatasource

import cyvatix.flights.search.engine.model.SearchSign
import java.util.concurrent.ConcurrentHashMap

open class LocalSearchSignedDataSource<T> {

    /**
     * Created on first access; ConcurrentHashMap allows concurrent use but rejects null keys and
     * null values.
     */
    protected val storage: MutableMap<SearchSign, T> by lazy { ConcurrentHashMap<SearchSign, T>() }
}
