/*
 * Debug options for a search start. Every field defaults to null, so only the chosen options need
 * setting.
 */
package cyvatix.flights.search.engine.service.model.start.request

import kotlinx.serialization.Serializable

@Serializable
data class SearchStartRequestDebugDto(
    val gateErrors: Boolean? = null,
    val dumpRequests: Boolean? = null,
    val bypassRulers: Boolean? = null,
    val disableCache: Boolean? = null,
    val experimentGroups: Map<String, String>? = null,
    val referrer: String? = null,
)
