/*
 * Holds one numbered paragraph row: its index and string resource.
 */
package cyvatix.flights.search.travelrestrictions.restrictedroute

import androidx.annotation.StringRes

data class ParagraphViewState(
    val index: Int,
    @StringRes
    val contentRes: Int
)
