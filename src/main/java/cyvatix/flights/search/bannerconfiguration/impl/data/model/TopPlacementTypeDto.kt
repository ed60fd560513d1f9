/*
 * Top placement kinds, serialized as lowercase strings set by SerialName instead of constant
 * names.
 */
package cyvatix.flights.search.bannerconfiguration.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TopPlacementTypeDto {
    @SerialName("native")
    NATIVE,

    @SerialName("network")
    NETWORK,
}
