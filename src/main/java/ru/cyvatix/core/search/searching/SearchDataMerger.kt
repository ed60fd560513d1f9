package ru.cyvatix.core.search.searching

import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.`object`.SearchData

/**
 * Adds a chunk of results to the results gathered so far. A proposal whose sign is already there
 * gets the chunk's offers added to its own; the dictionaries (gates, airlines, airports, flight
 * infos) are united. The search-wide data of the first answer (id, currencies, segments, tags)
 * is kept.
 */
class SearchDataMerger {

    fun merge(result: SearchData, chunk: SearchData): SearchData {
        if (result === chunk) return result

        val bySign = LinkedHashMap<String, Proposal>()
        result.proposals.forEach { bySign[it.sign] = it }
        chunk.proposals.forEach { proposal ->
            val existing = bySign[proposal.sign]
            if (existing == null) {
                bySign[proposal.sign] = proposal
            } else {
                val merged = LinkedHashMap(existing.pureOffers ?: LinkedHashMap())
                proposal.pureOffers?.forEach { (gateId, offers) ->
                    val gateOffers = LinkedHashMap(merged[gateId] ?: LinkedHashMap())
                    gateOffers.putAll(offers)
                    merged[gateId] = gateOffers
                }
                existing.pureOffers = merged
                existing.setOffers(null)
            }
        }
        result.proposals = ArrayList(bySign.values)

        result.advertOnlyProposals = ArrayList(result.advertOnlyProposals + chunk.advertOnlyProposals)
        result.gatesInfo = LinkedHashMap(result.gatesInfo).apply { putAll(chunk.gatesInfo) }
        result.airlines = HashMap(result.airlines).apply { putAll(chunk.airlines) }
        result.airports = HashMap(result.airports).apply { putAll(chunk.airports) }
        result.flightInfo = HashMap(result.flightInfo).apply { putAll(chunk.flightInfo) }

        if (result.searchId == null) {
            result.searchId = chunk.searchId
        }
        return result
    }
}
