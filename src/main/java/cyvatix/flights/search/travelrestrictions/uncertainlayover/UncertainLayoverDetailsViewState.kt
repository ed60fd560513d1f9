/*
 * Parcelable state for the layover details screen, holding the layovers in display order and
 * whether the filter suggestion is shown.
 */
package cyvatix.flights.search.travelrestrictions.uncertainlayover

import android.os.Parcelable
import cyvatix.flights.search.travelrestrictions.uncertainlayover.widget.UncertainLayoverViewState
import kotlinx.parcelize.Parcelize

@Parcelize
data class UncertainLayoverDetailsViewState(
    val layovers: List<UncertainLayoverViewState>,
    val isFilterSuggestionAvailable: Boolean,
) : Parcelable
