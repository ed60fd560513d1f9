package cyvatix.flights.search.engine.processing.exception

/**
 * Base class for all exceptions, occurred during mapping.
 */
open class MappingException(cause: Exception? = null) : Exception(cause)
