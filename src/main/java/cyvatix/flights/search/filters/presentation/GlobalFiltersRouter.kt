package cyvatix.flights.search.filters.presentation

/**
 * Opens the filters screen from anywhere in the app.
 */
interface GlobalFiltersRouter {
    fun open()
}
