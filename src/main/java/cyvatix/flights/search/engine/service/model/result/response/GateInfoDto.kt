/*
 * Agency entry of a results chunk, keyed by gate id; any missing field other than name falls back
 * to its default.
 */
package cyvatix.flights.search.engine.service.model.result.response

import kotlinx.serialization.Serializable

@Serializable
data class GateInfoDto(
    val name: String,
    val paymentMethods: List<String> = emptyList(),
    val mobileVersion: Boolean = false,
    val hideProposals: Boolean = false,
    val assisted: Boolean = false,
    val mobileType: String? = null,
    val airlineCodes: List<String> = emptyList(),
)
