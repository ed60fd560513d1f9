/*
 * Input for MetropolitanSwitchModeView, whose filter flag selects the displayed group.
 */
package cyvatix.flights.search.results.metropolitan

data class MetropolitanSwitchModeViewState(
    val formattedPriceDelta: String?,
    val useMetropolitanAreaFilter: Boolean,
    val segments: List<Pair<String, String>>,
)
