/*
 * Holds the outcome of building a ticket share link: the link, the ticket and search it came from,
 * and whether shortening succeeded.
 */
package ru.cyvatix.screen.ticket.feature.sharing

import ru.cyvatix.core.search.`object`.AirlineData
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams

data class TicketShareModel(
    val url: String,
    val airlines: Map<String, AirlineData?>,
    val proposal: Proposal,
    val searchParams: SearchParams,
    val searchTime: Long,
    val shortUrlLoaded: Boolean
)
