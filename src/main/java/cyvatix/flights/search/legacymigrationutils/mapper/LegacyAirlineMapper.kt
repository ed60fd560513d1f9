package cyvatix.flights.search.legacymigrationutils.mapper

/**
 * Handed to its collection mapper by the migration graph, which maps the entries itself, so
 * nothing is called on it.
 */
class LegacyAirlineMapper
