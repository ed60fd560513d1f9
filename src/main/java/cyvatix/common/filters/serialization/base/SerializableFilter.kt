package cyvatix.common.filters.serialization.base

import cyvatix.common.filters.base.Filter

/**
 * A filter whose settings can be saved as a snapshot of type [S] and brought back from one.
 * [tag] names the filter in a snapshot of a group.
 */
interface SerializableFilter<T, S> : Filter<T> {

    val tag: String

    fun canBeRestoredFromSnapshot(snapshot: S): Boolean

    fun restoreStateFromSnapshot(snapshot: S)

    fun takeSnapshot(): S
}
