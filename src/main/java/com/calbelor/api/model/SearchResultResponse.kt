/*
 * Holds one hotel search result, with gates, proposals per hotel, and per-hotel discounts and
 * highlights nested as hotel, gate, then room maps keyed by Int. The wrapper classes delegate
 * `Map` to their wrapped map, so they read as plain maps while still being named types.
 */
package com.calbelor.api.model

data class SearchResultResponse(
        val gates: Map<Int, Gate>,
        val stopFlag: Boolean,
        val priceDeviationFactor: Float,
        val proposalsByHotel: Map<Int, List<Proposal>>,
        val discountsByHotel: Map<Int, DiscountsByGate>,
        val highlightsByHotel: Map<Int, HighlightsByGate>
) {

    data class Gate(val name: String, val received: Boolean, val hotelsCount: Int)

    /**
     * Lookups chain through the nesting, so `discountsByHotel[5]?.get(2)?.get(7)` gives the
     * `Discount` for key 7 under key 2 of hotel 5. Each step returns null if its key is absent.
     */
    data class DiscountsByGate(val discountsByGate: Map<Int, DiscountsByRoom>) :
            Map<Int, DiscountsByRoom> by discountsByGate

    data class DiscountsByRoom(val discountsByRoom: Map<Int, Discount>) :
            Map<Int, Discount> by discountsByRoom

    data class Discount(val changePercentage: Int, val oldPrice: Double)

    data class HighlightsByGate(val highlightsByGate: Map<Int, HighlightsByRoom>) :
            Map<Int, HighlightsByRoom> by highlightsByGate

    data class HighlightsByRoom(val highlightsByRoom: Map<Int, Highlight>) :
            Map<Int, Highlight> by highlightsByRoom

    enum class Highlight {
        DISCOUNT, MOBILE, PRIVATE
    }
}
