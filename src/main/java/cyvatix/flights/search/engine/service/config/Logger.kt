package cyvatix.flights.search.engine.service.config

/**
 * Receives the HTTP log of the search service; level says how much of each exchange is logged.
 */
abstract class Logger(val level: Level) {

    abstract fun log(message: String)

    enum class Level {
        NONE,
        BASIC,
        HEADERS,
        BODY,
    }
}
