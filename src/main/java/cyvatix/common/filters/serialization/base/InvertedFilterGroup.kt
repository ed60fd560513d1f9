package cyvatix.common.filters.serialization.base

import cyvatix.common.filters.base.FilterWithoutParams

/**
 * A group where every child starts switched on and the user switches off what to leave out
 * (gates, aircraft models). Each subclass says how its children decide a match.
 */
abstract class InvertedFilterGroup<T, F : FilterWithoutParams<T>> : SerializableFilterGroup<T, F>() {

    /**
     * Sets the children. When none of them is switched on (nothing was chosen yet), all are
     * switched on, which leaves nothing out.
     */
    @JvmName("assignChildFilters")
    fun setChildFilters(filters: List<F>) {
        if (filters.none { it.params == true }) {
            filters.forEach { it.params = true }
        }
        childFilters = filters
    }

    /**
     * Switches every child back on.
     */
    override fun reset() {
        childFilters.forEach { it.params = true }
    }
}
