package cyvatix.flights.search.engine.service.model.result.response

import kotlinx.serialization.Serializable

@Serializable
data class TicketDto(
    val signature: String,
    val segments: List<TicketSegmentDto>,
    val proposals: List<ProposalDto>,
    val popularity: Double = 0.0,
    val rating: Double = 0.0,
    /**
     * TicketTag values as the server writes them (origin); unknown ones are skipped.
     */
    val tags: List<String> = emptyList(),
)
