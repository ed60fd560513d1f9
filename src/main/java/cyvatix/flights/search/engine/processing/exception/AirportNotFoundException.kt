package cyvatix.flights.search.engine.processing.exception

/**
 * Thrown, when some airport(s) in flight or ticket isn't found.
 */
class AirportNotFoundException protected constructor() : MappingException(null)
