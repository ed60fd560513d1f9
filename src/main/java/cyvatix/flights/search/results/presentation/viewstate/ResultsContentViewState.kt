/*
 * Results body: either a list of display elements or an error with a title and message.
 */
package cyvatix.flights.search.results.presentation.viewstate

sealed class ResultsContentViewState {
    data class Elements(val elements: List<Any>) : ResultsContentViewState()
    data class Error(val title: String, val message: String) : ResultsContentViewState()
}
