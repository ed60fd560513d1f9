/*
 * Holds, as immutable values, the data about one bought ticket and the search, gate and offer it
 * came from.
 */
package ru.cyvatix.screen.purchasebrowser.statistics.model

import ru.cyvatix.core.search.`object`.AirlineData
import ru.cyvatix.core.search.`object`.GateData
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams

/**
 * Only proposal, gateKey and baggageFromUpsell must be non-null; the last four parameters have
 * defaults and may be omitted.
 */
data class BoughtTicketParams(
    val proposal: Proposal,
    val searchParams: SearchParams?,
    val gateKey: String,
    val airlines: Map<String, AirlineData>?,
    val gatesInfo: Map<String, GateData>?,
    val offerKey: String?,
    val searchId: String?,
    val baggageFromUpsell: Boolean,
    val fromFavourites: Boolean = false,
    val agencyIndex: Int? = null,
    val offerIndex: Int? = null,
    val isLocalBaggageFilterEnabled: Boolean? = null
)
