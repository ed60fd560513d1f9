/*
 * Toolbar text for the results screen; the title may be null.
 */
package cyvatix.flights.search.results.presentation.viewstate

class ResultsToolbarViewState(
    val title: String? = "",
    val subtitle: String = "",
)
