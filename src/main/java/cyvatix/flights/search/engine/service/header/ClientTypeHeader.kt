package cyvatix.flights.search.engine.service.header

/**
 * Tells the search server which kind of client asks.
 */
internal class ClientTypeHeader(value: String) : StaticHeader("X-Client-Type", value)
