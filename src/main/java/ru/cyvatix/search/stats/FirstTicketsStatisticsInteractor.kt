/*
 * Sends a statistics event each time a batch of tickets arrives whose leading tickets differ from
 * the batch last reported for that search. Two concurrent maps, keyed by search id, hold the
 * arrival counter and the last reported ticket list. SimplifiedTicket reduces each proposal to the
 * fields that are compared and sent.
 */
package ru.cyvatix.search.stats

import cyvatix.common.statistics.api.StatisticsEvent
import java.util.concurrent.ConcurrentHashMap
import ru.cyvatix.core.search.`object`.Proposal

class FirstTicketsStatisticsInteractor(private val searchStatistics: SearchStatistics) {

   val arrivingCounterStorage: MutableMap<String, Int> = ConcurrentHashMap<String, Int>()
   val cheapestTicketsStorage: MutableMap<String, List<SimplifiedTicket>> =
    ConcurrentHashMap<String, List<SimplifiedTicket>>()

  fun sendArrivedEvent(searchId: String, tickets: List<Proposal>) {
    // This takes the first ten proposals that have a main offer, in the order given, so the
    // caller's ordering decides which tickets count as cheapest.
    val cheapestTickets = tickets
      .asSequence()
      .filter { it.mainOffer != null }
      .take(10)
      .map(::SimplifiedTicket)
      .toList()

    val prevBatchCheapestTickets = cheapestTicketsStorage[searchId]
    // The event carries the counter value from before this call, so the first batch reports 0 and
    // the next reports 1.
    val arrivingCounter = arrivingCounterStorage.getOrPut(searchId) { 0 }

    // List equality uses data-class equality element by element. An unchanged batch sends nothing
    // but still increments the counter below.
    if (prevBatchCheapestTickets == null || prevBatchCheapestTickets != cheapestTickets) {
      val ticketSignatures = cheapestTickets.map { it.signature }
      val mainAirlines = cheapestTickets.map { it.mainAirline }
      val mainGateIds = cheapestTickets.map { it.mainGateId }
      val unifiedPrices = cheapestTickets.map { it.unifiedPrice }

      searchStatistics.statisticsTracker.trackEvent(
        StatisticsEvent.FirstTicketsArrived,
        searchStatistics.asStatisticParams(
          paramsMap = mapOf(
            "search_id" to searchId,
            "ticket_signatures" to ticketSignatures,
            "main_airlines" to mainAirlines,
            "main_gate_ids" to mainGateIds,
            "unified_prices" to unifiedPrices,
            "arriving_counter" to arrivingCounter
          )
        )
      )

      cheapestTicketsStorage[searchId] = cheapestTickets
    }

    arrivingCounterStorage[searchId] = arrivingCounter + 1
  }

  data class SimplifiedTicket(
    val signature: String,
    val mainAirline: String,
    val mainGateId: String,
    val unifiedPrice: Long
  ) {
    /**
     * mainOffer is non-null here because sendArrivedEvent filters on it first. The constructor
     * throws if no offers group holds the main offer.
     */
    constructor(proposal: Proposal) : this(
      signature = proposal.sign,
      mainAirline = proposal.validatingCarrier,
      // The gate id is the key of the offers group that contains the main offer
      mainGateId = proposal.offers
        .entries
        .firstOrNull { (_, offersById) -> offersById.containsValue(proposal.mainOffer) }
        ?.key
        ?: error(message = "Main offer must be in Proposal offers"),
      unifiedPrice = proposal.mainOffer!!.unifiedPrice
    )
  }
}
