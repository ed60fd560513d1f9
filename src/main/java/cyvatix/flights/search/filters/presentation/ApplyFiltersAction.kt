/*
 * Commits the filters screen's choices when run. If filters are enabled or a sorting candidate is
 * pending, it does four things: it records statistics (on the old search engine only), makes the
 * candidate the current sorting, saves the latest filtering result, and saves the filters for the
 * search's hash string. Otherwise it resets everything through the interactor.
 */
package cyvatix.flights.search.filters.presentation

import cyvatix.flights.search.engine.isSearchV2Enabled

import io.reactivex.functions.Action

internal class ApplyFiltersAction(
    private val interactor: FiltersInteractor
) : Action {
    override fun run() {
        if (interactor.filtersRepository.get().isEnabled || interactor.sortingTypeRepository.candidateOrNull != null) {
            if (!isSearchV2Enabled()) {
                interactor.statInteractor.statData.sightseeingLayoverFilterSource = "filters"
                interactor.statInteractor.filtersApplied()
            }

            // Read before resetCandidate below clears it.
            val finalSortingType = interactor.sortingTypeRepository.candidateOrNull
            if (finalSortingType != null) {
                interactor.sortingTypeRepository.currentRelay.accept(finalSortingType)
            }

            interactor.sortingTypeRepository.resetCandidate()
            // filtersResult is lateinit, so reading it here throws if no filtering pass has
            // finished yet.
            interactor.saveFilterResults.invoke(interactor.filtersResult)

            interactor.filtersHistoryRepository.saveFiltersForDirection(interactor.searchParamsRepository.get().hashString)
            interactor.previousFiltersStateRepository.prevFiltersState = null
        } else {
            interactor.resetFilters()
        }
    }
}
