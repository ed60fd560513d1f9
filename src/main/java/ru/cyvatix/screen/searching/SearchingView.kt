package ru.cyvatix.screen.searching

import cyvatix.flights.search.results.ui.view.SubscribeButtonState

import com.google.android.gms.maps.model.LatLng
import com.hannesdorfmann.mosby.mvp.MvpView

import kotlin.Pair

import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.screen.searching.suggestions.WaitingSuggestion

/**
 * Mosby view contract for the searching (waiting) screen; a presenter implementing MvpPresenter
 * attaches and detaches it. Progress values run from 0 to 1000.
 */
interface SearchingView : MvpView {
    fun setSubscribeButtonState(state: SubscribeButtonState, animate: Boolean)

    fun showNoResultsPlaceholder(animate: Boolean)

    fun hideNoResultsView(animate: Boolean)

    /**
     * Dates are in yyyy-MM-dd; [lastDate] is null for one-way trips.
     */
    fun setTitleData(origin: String, destination: String, isComplex: Boolean, firstDate: String?, lastDate: String?)

    /**
     * Each city pairs its IATA code with its map position.
     */
    fun buildPlanePath(searchParams: SearchParams, coordinates: List<Pair<String, LatLng>>, progress: Int)

    /**
     * [foundTicketsPrice] is the formatted lowest price; with several passengers the screen tells
     * whether it is per passenger ([isPerPersonPrice]) or for all.
     */
    fun setFoundTicketsCountAndPrice(
        foundTicketsCount: Int,
        foundTicketsPrice: String?,
        passengersCount: Int,
        isPerPersonPrice: Boolean
    )

    fun finishSearching(progress: Int)

    fun displayToolbar(animate: Boolean)

    fun changeVisibilityPriceCalendarButton(visible: Boolean)

    fun showErrorPlaceholder(message: String?, animate: Boolean)

    fun showSubscriptionNotAvailableForBusinessClassToast()

    fun showSubscriptionErrorToast(throwable: Throwable)

    fun showNoInternetToast()

    fun showNeedHotelTooltip()

    fun hideNeedHotelTooltip()

    /** Switches to the hotels tab, where the hotels search for the trip runs. */
    fun openHotels()

    fun displayWaitingSuggestion(suggestion: WaitingSuggestion)

    /**
     * Animation is on by default, so callers pass false only to remove suggestions at once.
     */
    fun dismissSuggestions(isAnimated: Boolean = true)

    fun setPlaneProgress(progress: Int)

    fun loadAds()
}
