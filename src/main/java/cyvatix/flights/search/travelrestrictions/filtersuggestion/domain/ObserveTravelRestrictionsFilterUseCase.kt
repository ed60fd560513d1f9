/*
 * Turns each change of the filters into the travel restrictions filter, looked up again on every
 * emission.
 */
package cyvatix.flights.search.travelrestrictions.filtersuggestion.domain

import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.filters.data.FiltersRepository
import io.reactivex.Observable

/**
 * The travel restrictions filter again each time the filters change.
 */
class ObserveTravelRestrictionsFilterUseCase(
    private val filtersRepository: FiltersRepository,
    private val getTravelRestrictionsFilter: GetTravelRestrictionsFilterUseCase,
) {
    /**
     * The repository's value is ignored; map calls the getter anew, so subscribers get the filter
     * as it stands after that change.
     */
    operator fun invoke(): Observable<SerializableFilterWithoutParams<*>> =
        filtersRepository.observe().map { getTravelRestrictionsFilter() }
}
