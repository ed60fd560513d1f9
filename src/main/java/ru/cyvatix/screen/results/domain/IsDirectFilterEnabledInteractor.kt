/*
 * Reports whether results are limited to nonstop flights: true when the stops filter's upper bound
 * is 0, otherwise true only when the filter_stops preset equals 0.
 */
package ru.cyvatix.screen.results.domain

import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.presets.GetFilterPresetsUseCase
import ru.cyvatix.repositories.filters.domain.StopOversCountFilter

class IsDirectFilterEnabledInteractor(
    private val filtersRepository: FiltersRepository,
    private val getFilterPresets: GetFilterPresetsUseCase,
) {

    operator fun invoke(): Boolean {
        val stopsFilter = filtersRepository.get().findFilter(StopOversCountFilter::class.java)?.params

        if (stopsFilter != null && stopsFilter.endInclusive == 0) {
            return true
        }

        // Fall back to the stops preset
        val filterValue = getFilterPresets()["filter_stops"]
        // A preset of 0 returns true even when a stops filter exists with a higher bound, e.g. a
        // 0..2 range falls through to here.
        return filterValue != null && filterValue.toInt() == 0
    }
}
