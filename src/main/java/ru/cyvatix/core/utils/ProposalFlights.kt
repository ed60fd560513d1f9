package ru.cyvatix.core.utils

import ru.cyvatix.core.search.`object`.Flight
import ru.cyvatix.core.search.`object`.FlightMeta
import ru.cyvatix.core.search.`object`.GateData
import ru.cyvatix.core.search.`object`.Offer
import ru.cyvatix.core.search.`object`.Proposal
import java.util.LinkedHashMap

/**
 * The first flight of the ticket's first segment (see firstFlight).
 */
fun Proposal.getFirstFlight(): Flight = firstFlight

/**
 * The last flight of the ticket's last segment (see lastFlight).
 */
fun Proposal.getLastFlight(): Flight = lastFlight

/**
 * Number, carrier and kind of each flight of the ticket (see Proposal.extractFlightMetas).
 */
fun extractFlightMetas(proposal: Proposal): List<FlightMeta> = proposal.extractFlightMetas()

/**
 * Orders the ticket's offers in place: gates by their cheapest offer, then by productivity; the
 * offers of a gate by price.
 */
fun sortOffers(proposal: Proposal, gatesInfo: Map<String, GateData>) {
    val pureOffers = proposal.pureOffers ?: return
    val sorted = LinkedHashMap<String, LinkedHashMap<String, Offer>>()
    pureOffers.entries
        .sortedWith(
            compareBy<Map.Entry<String, LinkedHashMap<String, Offer>>> { (_, gateOffers) ->
                gateOffers.values.minOfOrNull { it.unifiedPrice } ?: Long.MAX_VALUE
            }.thenByDescending { (gateId, _) -> gatesInfo[gateId]?.productivity ?: 0.0 }
        )
        .forEach { (gateId, gateOffers) ->
            sorted[gateId] = gateOffers.entries
                .sortedBy { it.value.unifiedPrice }
                .associateTo(LinkedHashMap()) { it.key to it.value }
        }
    proposal.pureOffers = sorted
}
