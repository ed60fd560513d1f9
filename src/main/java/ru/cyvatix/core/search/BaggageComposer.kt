package ru.cyvatix.core.search

import ru.cyvatix.core.search.`object`.BaggageInfo
import ru.cyvatix.core.search.`object`.Offer
import ru.cyvatix.core.search.`object`.ProposalBaggageInfo
import ru.cyvatix.core.search.`object`.ProposalSegmentBaggageInfo
import ru.cyvatix.core.search.`object`.SearchData

/**
 * Turns the baggage codes the server sends for each flight of an offer into BaggageInfo: one per
 * flight, one per segment (the smallest allowance of its flights) and one for the whole offer
 * (the smallest of its segments).
 *
 * Codes: "" unknown; "0" or "0PC" none; "2PC23" two pieces of 23 kg each ("1PC" one piece of
 * unknown weight); "20" 20 kg in total (relative).
 */
object BaggageComposer {

    private val PIECES_CODE = Regex("""^(\d+)PC(\d+)?$""", RegexOption.IGNORE_CASE)
    private val WEIGHT_CODE = Regex("""^(\d+)$""")

    private class Allowance(val type: BaggageInfo.Type, val pieces: Int, val kg: Int, val relative: Boolean, val code: String = "")

    private val UNKNOWN = Allowance(BaggageInfo.Type.NO_BAGGAGE_INFO, 0, 0, false)

    @JvmStatic
    fun compose(searchData: SearchData) {
        searchData.proposals.forEach { proposal ->
            proposal.pureOffers?.values?.forEach { gateOffers ->
                gateOffers.values.forEach { offer -> composeOffer(offer, proposal.segments.map { it.flights.size }) }
            }
        }
    }

    private fun composeOffer(offer: Offer, flightsPerSegment: List<Int>) {
        if (offer.isFake) return
        val bagsCodes = offer.flightsBaggage
        val handbagsCodes = offer.flightsHandbags
        val segments = flightsPerSegment.mapIndexed { segmentIndex, flightsCount ->
            val flights = (0 until flightsCount).map { flightIndex ->
                val bags = parse(bagsCodes.getOrNull(segmentIndex)?.getOrNull(flightIndex))
                val handbags = parse(handbagsCodes.getOrNull(segmentIndex)?.getOrNull(flightIndex))
                build(bags, handbags)
            }
            ProposalSegmentBaggageInfo(smallest(flights), flights)
        }
        offer.setBaggageInfo(ProposalBaggageInfo(smallest(segments.mapNotNull { it.baggageInfo }), segments))
    }

    private fun parse(code: String?): Allowance {
        val value = code?.trim().orEmpty()
        if (value.isEmpty()) return UNKNOWN
        PIECES_CODE.matchEntire(value)?.let { match ->
            val pieces = match.groupValues[1].toInt()
            val kg = match.groupValues[2].toIntOrNull() ?: 0
            return if (pieces == 0) Allowance(BaggageInfo.Type.BAGGAGE_NOT_INCLUDED, 0, 0, false, value)
            else Allowance(BaggageInfo.Type.BAGGAGE_INCLUDED, pieces, kg, false, value)
        }
        WEIGHT_CODE.matchEntire(value)?.let { match ->
            val kg = match.groupValues[1].toInt()
            return if (kg == 0) Allowance(BaggageInfo.Type.BAGGAGE_NOT_INCLUDED, 0, 0, false, value)
            else Allowance(BaggageInfo.Type.BAGGAGE_INCLUDED, 1, kg, true, value)
        }
        return UNKNOWN
    }

    private fun build(bags: Allowance, handbags: Allowance): BaggageInfo =
        BaggageInfo.Builder()
            .bagsType(bags.type)
            .bagsString(bags.code)
            .maxBags(bags.pieces)
            .maxBagsKg(bags.kg)
            .handbagsType(handbags.type)
            .maxHandbags(handbags.pieces)
            .maxHandbagsKg(handbags.kg)
            .relative(bags.relative || handbags.relative)
            .build()

    /**
     * The smallest allowance: none if any says none, unknown if any is unknown, else the fewest
     * pieces and the lowest weight. Null for an empty list.
     */
    private fun smallest(infos: List<BaggageInfo>): BaggageInfo? {
        if (infos.isEmpty()) return null
        if (infos.size == 1) return infos[0]
        fun combine(types: List<BaggageInfo.Type>): BaggageInfo.Type = when {
            types.any { it == BaggageInfo.Type.BAGGAGE_NOT_INCLUDED } -> BaggageInfo.Type.BAGGAGE_NOT_INCLUDED
            types.any { it != BaggageInfo.Type.BAGGAGE_INCLUDED } -> BaggageInfo.Type.NO_BAGGAGE_INFO
            else -> BaggageInfo.Type.BAGGAGE_INCLUDED
        }
        return BaggageInfo.Builder()
            .bagsType(combine(infos.map { it.bagsType }))
            .bagsString(infos.map { it.bagsString }.filter { it.isNotEmpty() }.distinct().joinToString(","))
            .maxBags(infos.minOf { it.maxBags })
            .maxBagsKg(infos.minOf { it.maxBagsKg })
            .handbagsType(combine(infos.map { it.handbagsType }))
            .maxHandbags(infos.minOf { it.maxHandbags })
            .maxHandbagsKg(infos.minOf { it.maxHandbagsKg })
            .relative(infos.any { it.isRelative })
            .build()
    }
}
