package cyvatix.flights.search.engine.processing.exception

/**
 * Failure while merging chunk results into the search result.
 */
class MergingException(cause: Exception) : Exception(cause)
