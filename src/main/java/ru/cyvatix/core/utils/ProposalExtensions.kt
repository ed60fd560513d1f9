package ru.cyvatix.core.utils

import ru.cyvatix.core.search.`object`.Flight
import ru.cyvatix.core.search.`object`.FlightMeta
import ru.cyvatix.core.search.`object`.GateData
import ru.cyvatix.core.search.`object`.Offer
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams

/**
 * The first flight of the ticket's first segment.
 */
val Proposal.firstFlight: Flight
    get() = segments.first().flights.first()

/**
 * The last flight of the ticket's last segment.
 */
val Proposal.lastFlight: Flight
    get() = segments.last().flights.last()

/**
 * True when this ticket's price is lower than the other's, or there is no other ticket.
 */
infix fun Proposal.cheaperThan(other: Proposal?): Boolean = other == null || price < other.price

/**
 * True when this ticket has an offer with baggage and it is cheaper than the other ticket's one
 * (or the other has none).
 */
infix fun Proposal.baggageOfferCheaper(other: Proposal?): Boolean {
    val own = baggageOffer ?: return false
    val others = other?.baggageOffer ?: return true
    return own.unifiedPrice < others.unifiedPrice
}

/**
 * The operating carriers of the ticket's flights, each once, in flight order.
 */
fun Proposal.carriers(): List<String> = allFlights.map { it.operatingCarrier }.distinct()

/**
 * The gates whose offers are left after processing.
 */
fun Proposal.filteredGates(): List<String> = offers.keys.toList()

/**
 * Number, carrier and kind of each flight of the ticket.
 */
fun Proposal.extractFlightMetas(): List<FlightMeta> = allFlights.map { it.toFlightMeta() }

/**
 * The ticket's gates (of its offers) ordered by their cheapest offer, then by their productivity
 * (higher first).
 */
fun Proposal.sortedAgencyCodes(gatesInfo: Map<String, GateData>): List<String> =
    offers.entries
        .sortedWith(
            compareBy<Map.Entry<String, Map<String, Offer>>> { (_, gateOffers) ->
                gateOffers.values.minOfOrNull { it.unifiedPrice } ?: Long.MAX_VALUE
            }.thenByDescending { (gateId, _) -> gatesInfo[gateId]?.productivity ?: 0.0 }
        )
        .map { it.key }

/**
 * Destination IATA code of the search (see destinationIata).
 */
fun SearchParams.getDestinationIata(): String = destinationIata
