package cyvatix.common.filters.serialization.base

import cyvatix.common.filters.base.FilterWithParams

/**
 * A filter with parameters whose snapshot is its current parameters.
 */
abstract class SerializableFilterWithParams<T, P> : FilterWithParams<T, P>(), SerializableFilter<T, P> {

    override fun canBeRestoredFromSnapshot(snapshot: P): Boolean = true

    override fun restoreStateFromSnapshot(snapshot: P) {
        params = snapshot
    }

    /**
     * Throws IllegalStateException while no parameters are set.
     */
    override fun takeSnapshot(): P = checkNotNull(params) { "Filter $tag has no params to take a snapshot of" }
}
