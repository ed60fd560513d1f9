/*
 * Serializable banner settings whose properties map to snake_case keys through SerialName.
 */
package cyvatix.flights.search.bannerconfiguration.impl.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BannerConfigDto(
    @SerialName("market_id")
    val marketId: String,
    @SerialName("top_placement")
    val topPlacementType: TopPlacementTypeDto,
    @SerialName("fullscreen_banner")
    val isFullscreenBannerEnabled: Boolean
)
