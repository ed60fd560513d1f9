package cyvatix.flights.search.travelrestrictions.filtersuggestion.domain

import io.reactivex.Observable

/**
 * Whether the travel restrictions filter may be suggested: it is, while the filter is available.
 */
class ObserveFilterSuggestionVisibilityUseCase(
    private val observeTravelRestrictionsFilter: ObserveTravelRestrictionsFilterUseCase,
) {
    operator fun invoke(): Observable<Boolean> = observeTravelRestrictionsFilter().map(IsFilterAvailable)
}
