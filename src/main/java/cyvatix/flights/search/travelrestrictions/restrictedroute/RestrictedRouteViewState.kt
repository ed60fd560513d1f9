/*
 * Paragraphs and upsell flag; the defaults describe an empty screen before data arrives.
 */
package cyvatix.flights.search.travelrestrictions.restrictedroute

internal data class RestrictedRouteViewState(
    val paragraphs: List<ParagraphViewState> = emptyList(),
    val isUpsellAvailable: Boolean = false,
)
