package cyvatix.flights.search.engine.service.model.result.response

import kotlinx.serialization.Serializable

/**
 * flights are signatures of flight legs in flying order; transfers has one entry per change
 * between two of them.
 */
@Serializable
data class TicketSegmentDto(
    val flights: List<String>,
    val transfers: List<TransferDto> = emptyList(),
)
