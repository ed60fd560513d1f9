/*
 * Holds a LegacyBaggageMapper as its only member and defines no behaviour.
 */
package cyvatix.flights.search.legacymigrationutils.mapper

class LegacyProposalMapper(val baggageMapper: LegacyBaggageMapper)
