/*
 * Client feature flags sent when a search starts. Every flag defaults to null, so callers set only
 * the flags they need.
 */
package cyvatix.flights.search.engine.service.model.start.request

import kotlinx.serialization.Serializable

@Serializable
data class FeaturesDto(
    val assisted: Boolean? = null,
    val tourTickets: Boolean? = null,
    val brandTicket: Boolean? = null,
    val badges: Boolean? = null,
    val prerollQuestion: Boolean? = null,
    val creditPartner: Boolean? = null,
    val topFilters: Boolean? = null,
    val directFlights: Boolean? = null,
)
