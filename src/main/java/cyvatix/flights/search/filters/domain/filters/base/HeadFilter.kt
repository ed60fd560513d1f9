/*
 * Defines a filter group that filters whole lists through apply, reports whether the filtering was
 * soft, and finds child filters by class; per-item match always throws.
 */
package cyvatix.flights.search.filters.domain.filters.base

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterGroup

abstract class HeadFilter<T> : SerializableFilterGroup<Any, Filter<Any>>() {

    override fun match(item: Any): Double {
        throw NotImplementedError()
    }

    abstract fun apply(items: List<T>): Result<T>

    abstract fun <F : Filter<*>> findFilter(clazz: Class<F>, id: Int = -1): F?

    data class Result<T>(
        val items: List<T>,
        val isSoftFiltered: Boolean
    )
}
