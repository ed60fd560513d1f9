package cyvatix.flights.search.engine.service.exception

/**
 * The search did not finish within the configured total time.
 */
class SearchTimeoutException : Exception("Search timed out")
