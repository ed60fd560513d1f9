/*
 * Declares what a searching screen can be asked to show under the Mosby MVP pattern: title and
 * route, the plane path and its progress, the found ticket count and price, placeholders, toasts,
 * tooltips, waiting suggestions and ads.
 */
package ru.cyvatix.screen.searching

import cyvatix.flights.search.results.ui.view.SubscribeButtonState

import com.google.android.gms.maps.model.LatLng
import com.hannesdorfmann.mosby.mvp.MvpView

import kotlin.Pair

import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.screen.searching.suggestions.WaitingSuggestion

interface SearchingView : MvpView {
    fun setSubscribeButtonState(state: SubscribeButtonState, isActive: Boolean)

    fun showNoResultsPlaceholder(animated: Boolean)

    fun hideNoResultsView(animated: Boolean)

    fun setTitleData(origin: String, destination: String, isComplex: Boolean, firstDate: String?, lastDate: String?)

    /**
     * Takes the route as named coordinate pairs plus the search parameters and a progress value.
     * setPlaneProgress takes only a progress value, with no route or coordinates.
     */
    fun buildPlanePath(searchParams: SearchParams, coordinates: List<Pair<String, LatLng>>, progress: Int)

    /**
     * The price is nullable and arrives with the passenger count and a flag saying whether it is
     * per person.
     */
    fun setFoundTicketsCountAndPrice(
        foundTicketsCount: Int,
        foundTicketsPrice: String?,
        passengersCount: Int,
        isPerPersonPrice: Boolean
    )

    fun finishSearching(placeVariant: Int)

    fun displayToolbar(animated: Boolean)

    fun changeVisibilityPriceCalendarButton(visible: Boolean)

    fun showErrorPlaceholder(message: String?, toolbarVisible: Boolean)

    fun showSubscriptionNotAvailableForBusinessClassToast()

    fun showSubscriptionErrorToast(error: Throwable)

    fun showNoInternetToast()

    fun showNeedHotelTooltip()

    fun hideNeedHotelTooltip()

    fun displayWaitingSuggestion(suggestion: WaitingSuggestion)

    /** Switches to the hotels tab, where the hotels search for the trip runs. */
    fun openHotels()

    /**
     * The default of true means a caller that passes nothing asks for an animated dismissal.
     */
    fun dismissSuggestions(isAnimated: Boolean = true)

    fun setPlaneProgress(progress: Int)

    fun loadAds()
}
