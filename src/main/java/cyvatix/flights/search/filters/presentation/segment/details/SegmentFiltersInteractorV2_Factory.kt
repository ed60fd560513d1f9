package cyvatix.flights.search.filters.presentation.segment.details

import cyvatix.flights.search.filters.data.FiltersRepository
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds a new SegmentFiltersInteractorV2 on each get(), from the provider's current repository.
 */
class SegmentFiltersInteractorV2_Factory(
    private val filtersRepositoryProvider: Provider<FiltersRepository>
) : Factory<SegmentFiltersInteractorV2> {

    override fun get(): SegmentFiltersInteractorV2 = SegmentFiltersInteractorV2(filtersRepositoryProvider.get())
}
