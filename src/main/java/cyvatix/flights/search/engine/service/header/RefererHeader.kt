package cyvatix.flights.search.engine.service.header

/**
 * Install referrer of the app, so the server can attribute the search.
 */
internal class RefererHeader(value: String) : StaticHeader("Referer", value)
