/*
 * Whole results screen state; the defaults are an empty list, filters disabled, a blank toolbar, a
 * hidden clear bar and no loading bar.
 */
package cyvatix.flights.search.results.presentation.viewstate

class ResultsViewState(
    val content: ResultsContentViewState = ResultsContentViewState.Elements(emptyList()),
    val areFiltersEnabled: Boolean = false,
    val toolbarState: ResultsToolbarViewState = ResultsToolbarViewState(),
    val clearFiltersAndSortState: ClearFiltersAndSortViewState = ClearFiltersAndSortViewState.NotVisible,
    val isLoadingBarVisible: Boolean = false,
)
