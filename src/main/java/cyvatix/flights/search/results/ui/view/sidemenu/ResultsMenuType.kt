package cyvatix.flights.search.results.ui.view.sidemenu

/**
 * What the side menu of the results shows: search progress while searching, filters with results.
 */
enum class ResultsMenuType {
    SEARCHING,
    RESULTS,
}
