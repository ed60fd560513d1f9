/*
 * Works as an RxJava Function, so a stream of toolbar states can be mapped into full results view
 * states that all carry the same error. Apart from the error and the given toolbar, every field is
 * fixed: two false flags and a hidden clear-filters-and-sort block.
 */
package cyvatix.flights.search.results.presentation.mapper

import cyvatix.flights.search.results.presentation.viewstate.ClearFiltersAndSortViewState
import cyvatix.flights.search.results.presentation.viewstate.ResultsContentViewState
import cyvatix.flights.search.results.presentation.viewstate.ResultsToolbarViewState
import cyvatix.flights.search.results.presentation.viewstate.ResultsViewState

import io.reactivex.functions.Function

/**
 * Builds the results view state for an error, keeping the given toolbar state.
 */
class ErrorViewStateFunction(
    private val error: ResultsContentViewState.Error,
) : Function<ResultsToolbarViewState, ResultsViewState> {

    override fun apply(toolbarState: ResultsToolbarViewState): ResultsViewState {
        return ResultsViewState(
            error,
            false,
            toolbarState,
            ClearFiltersAndSortViewState.NotVisible,
            false,
        )
    }
}
