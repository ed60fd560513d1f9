/*
 * Builds the restricted-route screen state from fixed construction parameters and a stream of
 * filter-suggestion visibility. Each emission becomes a fresh state, with paragraphs chosen by
 * showTransferInfo and the upsell flag copied from the emission, and is pushed into a
 * BehaviorRelay that observers read; the subscription starts in init and is added to
 * compositeDisposable.
 */
package cyvatix.flights.search.travelrestrictions.restrictedroute

import androidx.lifecycle.ViewModel
import androidx.lifecycle.compositeDisposable
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.ObserveFilterSuggestionVisibilityUseCase
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.addTo
import ru.cyvatix.core.R

internal class RestrictedRouteViewModel(
    private val initialParams: RestrictedRouteInitialParams,
    private val observeFilterSuggestionVisibility: ObserveFilterSuggestionVisibilityUseCase,
) : ViewModel() {

    /**
     * Starts with the empty default state, so observers get a value before the first emission.
     */
    val stateRelay = BehaviorRelay.createDefault(RestrictedRouteViewState())

    init {
        observeFilterSuggestionVisibility()
            .map { isFilterSuggestionAvailable ->
                with(initialParams) {
                    // listOfNotNull drops the last three when showTransferInfo is false, leaving
                    // two; otherwise all five stay.
                    val paragraphs = listOfNotNull(
                        R.string.travel_restrictions_restricted_route_first_paragraph,
                        R.string.travel_restrictions_restricted_route_second_paragraph,
                        R.string.travel_restrictions_restricted_route_third_paragraph.takeIf { showTransferInfo },
                        R.string.travel_restrictions_restricted_route_fourth_paragraph.takeIf { showTransferInfo },
                        R.string.travel_restrictions_restricted_route_fifth_paragraph.takeIf { showTransferInfo }
                    )
                    // Indexes are one-based: two paragraphs get 1 and 2.
                    RestrictedRouteViewState(
                        paragraphs = paragraphs.mapIndexed { index, text ->
                            ParagraphViewState(index = index + 1, contentRes = text)
                        },
                        isUpsellAvailable = isFilterSuggestionAvailable,
                    )
                }
            }
            .subscribe(stateRelay::accept)
            .addTo(compositeDisposable)
    }
}
