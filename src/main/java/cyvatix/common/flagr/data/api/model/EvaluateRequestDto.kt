package cyvatix.common.flagr.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * A batch evaluation request: every flag of [flagKeys] is evaluated for each of [entities].
 */
@Serializable
data class EvaluateRequestDto(
    val entities: List<EntityDto>,
    val flagKeys: Set<String>,
) {

    /**
     * The user the flags are evaluated for, described by [context].
     */
    @Serializable
    data class EntityDto(
        @SerialName("entityID") val id: String,
        @SerialName("entityContext") val context: Map<String, JsonPrimitive>,
    )
}
