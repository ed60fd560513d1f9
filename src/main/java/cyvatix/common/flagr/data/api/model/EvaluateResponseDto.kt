/*
 * Holds a decoded evaluation response as a list of per-flag results, which kotlinx.serialization
 * maps to and from JSON.
 */
package cyvatix.common.flagr.data.api.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class EvaluateResponseDto(val evaluationResults: List<EvaluationResultDto>) {

    /**
     * Only flagKey and timestamp are required, so JSON without the other fields still decodes,
     * with those fields set to null.
     */
    @Serializable
    data class EvaluationResultDto(
        val flagID: Int? = null,
        val flagKey: String,
        val flagSnapshotID: Int? = null,
        val segmentID: Int? = null,
        val timestamp: String,
        val variantAttachment: Map<String, JsonElement>? = null,
        val variantID: Int? = null,
        val variantKey: String? = null,
    )
}
