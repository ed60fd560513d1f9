package cyvatix.flights.search.engine.model.result.diff

/**
 * A flight got its technical stops, tags and ratings from a later chunk.
 */
object FlightDiff : Diff
