package cyvatix.common.filters.serialization.base

import cyvatix.common.filters.base.FilterWithoutParams

/**
 * An on/off filter whose snapshot tells whether it is switched on.
 */
abstract class SerializableFilterWithoutParams<T> : FilterWithoutParams<T>(), SerializableFilter<T, Boolean> {

    override fun canBeRestoredFromSnapshot(snapshot: Boolean): Boolean = true

    override fun restoreStateFromSnapshot(snapshot: Boolean) {
        params = snapshot
    }

    override fun takeSnapshot(): Boolean = params == true
}
