package cyvatix.flights.search.filters.domain

import cyvatix.flights.search.filters.data.FiltersRepositoryImpl

/**
 * Without one-airport results there is nothing to switch to, so the filters stay metropolitan.
 */
internal class SwapMetropolisFiltersUseCaseImpl(
    private val filtersRepository: FiltersRepositoryImpl
) : SwapMetropolisFiltersUseCase {
    override fun invoke() {
        if (filtersRepository.getOrNull() == null || filtersRepository.isOneAirportResultsEmpty()) return
        filtersRepository.isMetropolisAtomic.set(!filtersRepository.isMetropolis())
        filtersRepository.notifyHeadFilterChanged()
    }
}
