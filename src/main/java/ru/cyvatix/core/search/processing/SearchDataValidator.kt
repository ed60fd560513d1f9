package ru.cyvatix.core.search.processing

import java.util.LinkedHashMap
import ru.cyvatix.core.search.LayoverComposer
import ru.cyvatix.core.search.`object`.Offer
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.`object`.SearchData
import ru.cyvatix.core.search.parsing.SearchDataParser
import ru.cyvatix.core.search.processing.offerselectionrule.OfferSelectionRule

/**
 * Makes gathered results safe to show: drops proposals without a segment, a flight or an offer;
 * leaves out the offers of unknown or hidden gates; sets the rule that picks each ticket's main
 * offer; and composes the layovers. The number of dropped proposals is reported through
 * SearchDataParser.
 */
class SearchDataValidator {

    fun validateAndFixSearchData(searchData: SearchData, offerSelectionRule: OfferSelectionRule) {
        val gates = searchData.gatesInfo
        var incorrectCount = 0
        val valid = ArrayList<Proposal>(searchData.proposals.size)
        searchData.proposals.forEach { proposal ->
            val hasFlights = proposal.segments.isNotEmpty() && proposal.segments.all { it.flights.isNotEmpty() }
            val offers = LinkedHashMap<String, LinkedHashMap<String, Offer>>()
            proposal.pureOffers?.forEach { (gateId, gateOffers) ->
                val gate = gates[gateId]
                if (gate != null && !gate.isHidden && gateOffers.isNotEmpty()) {
                    offers[gateId] = gateOffers
                }
            }
            if (!hasFlights || offers.isEmpty()) {
                incorrectCount++
            } else {
                proposal.offers = offers
                proposal.offerSelectionRule = offerSelectionRule
                valid.add(proposal)
            }
        }
        searchData.proposals = valid
        searchData.advertOnlyProposals.forEach { it.offerSelectionRule = offerSelectionRule }

        LayoverComposer().compose(searchData)
        SearchDataParser.reportIncorrectProposals(searchData.searchId, incorrectCount)
    }
}
