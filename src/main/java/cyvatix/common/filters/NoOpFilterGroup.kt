package cyvatix.common.filters

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterGroup

/**
 * Gathers filters that belong to other groups, to switch, snapshot or restore them together.
 * It filters nothing itself: every item matches.
 */
class NoOpFilterGroup<T, F : Filter<T>>(
    childFilters: List<F>,
    override val tag: String
) : SerializableFilterGroup<T, F>() {

    init {
        this.childFilters = childFilters
    }

    override fun match(item: T): Double = 1.0
}
