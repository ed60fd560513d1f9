/*
 * Immutable banner settings keyed by market id; the top placement type is nullable.
 */
package cyvatix.flights.search.bannerconfiguration.api.model

data class BannerConfig(
    val marketId: String,
    val topPlacementType: TopPlacementType?,
    val isFullscreenBannerEnabled: Boolean
)
