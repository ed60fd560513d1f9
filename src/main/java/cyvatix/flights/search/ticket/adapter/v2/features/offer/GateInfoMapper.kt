package cyvatix.flights.search.ticket.adapter.v2.features.offer

/**
 * Handed to the offer mapper by the adapter graph; the ticket data mapper builds the gate info
 * itself, so nothing is called on it.
 */
class GateInfoMapper
