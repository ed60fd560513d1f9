/*
 * Carries a single gdprEnabled boolean that kotlinx.serialization can encode and decode.
 */
package cyvatix.common.gdprpolicy.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PolicyDto(
    val gdprEnabled: Boolean,
)
