package cyvatix.flights.search.engine.service.header

/**
 * A header with a name and value fixed when the search client is built.
 */
internal open class StaticHeader(
    val name: String,
    val value: String
)
