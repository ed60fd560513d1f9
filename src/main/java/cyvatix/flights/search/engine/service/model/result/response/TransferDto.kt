package cyvatix.flights.search.engine.service.model.result.response

import kotlinx.serialization.Serializable

/**
 * tags are TransferTag values as the server writes them (origin); unknown ones are skipped.
 */
@Serializable
data class TransferDto(
    val tags: List<String> = emptyList(),
)
