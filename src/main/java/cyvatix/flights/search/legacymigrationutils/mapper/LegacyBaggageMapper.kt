/*
 * An empty class with no members; LegacyProposalMapper takes an instance in its constructor.
 */
package cyvatix.flights.search.legacymigrationutils.mapper

class LegacyBaggageMapper
