package cyvatix.flights.search.gatesdowngrade.v2.mapper

/**
 * Handed to the repository by the DI graph; the repository builds the options itself, so
 * nothing is called on it.
 */
class DowngradeOptionsMapper
