/*
 * View state that wraps a single baggage filter model.
 */
package cyvatix.explore.filters.baggage

data class BaggageFiltersViewState(
    val filters: BaggageFilterModel
)
