package cyvatix.flights.search.engine.processing.exception

/**
 * Failure while pre- or post-processing a search result.
 */
class ProcessingException(cause: Exception) : Exception(cause)
