package cyvatix.common.filters.base

import io.reactivex.Observable

/**
 * A filter over items of type [T]. [match] scores an item from 0.0 (rejected) to 1.0 (fully
 * matching); only enabled, available filters take part in filtering.
 */
interface Filter<T> {

    val state: State

    val isEnabled: Boolean

    fun match(item: T): Double

    /**
     * Emits this filter now and again after every change of it.
     */
    fun observe(): Observable<out Filter<T>>

    /**
     * Brings the filter back to its initial settings.
     */
    fun reset()

    enum class State {
        /** The items to filter are not known yet. */
        NOT_INITIALIZED,

        /** The filter can be used on the current items. */
        AVAILABLE,

        /** The filter would change nothing on the current items. */
        NOT_AVAILABLE
    }
}
