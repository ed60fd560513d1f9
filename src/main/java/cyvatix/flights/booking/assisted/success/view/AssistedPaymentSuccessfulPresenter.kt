/*
 * Drives the assisted booking success screen: it fills the hotel promo from the booked route and,
 * on request, fetches hotel search parameters for that route. The two result consumers read this
 * presenter's view, event bus and router directly, so those stay public. proposalSign must be set
 * before setUpHotelsPromoView runs.
 */
package cyvatix.flights.booking.assisted.success.view

import com.ixdelia.maps.model.LatLng
import ru.cyvatix.BusProvider
import ru.cyvatix.hotels.GetHotelCitySearchParametersUseCase
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.screen.afterbuy.AfterBuyRouter
import ru.cyvatix.screen.afterbuy.BuyReviewInteractor

class AssistedPaymentSuccessfulPresenter(
    val afterBuyInteractor: BuyReviewInteractor,
    val eventBus: BusProvider,
    val router: AfterBuyRouter
) : BasePresenter<AssistedPaymentViewInterface>() {

    /**
     * Must be assigned before setUpHotelsPromoView is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var proposalSign: String

    fun setUpHotelsPromoView() {
        val view = view
        val coordinates = afterBuyInteractor.run {
            findProposalAndSearchParams(proposalSign)
            val searchParams = searchParams
            // Coordinates come only for searches of at most two segments, taken from the first
            // segment's destination; a three-segment search gives null coordinates.
            if (searchParams != null && searchParams.segments.size <= 2) {
                val iata = searchParams.segments.first().destination
                val city = blockingPlacesRepository.getCityForIataSync(iata)
                city.coordinates?.let { LatLng(it.latitude, it.longitude) }
            } else null
        }
        // The city name is looked up whatever the segment count, so the view can get a name with
        // null coordinates.
        view.setUpHotelsView(coordinates, afterBuyInteractor.run {
            findProposalAndSearchParams(proposalSign)
            searchParams?.segments?.first()?.destination?.let {
                blockingPlacesRepository.getCityNameForIataSync(it)
            }
        })
    }

    /**
     * Looks up hotels for the searched city and dates; on success the hotel search opens and this
     * screen closes, on failure the view shows an error.
     */
    fun onHotelsSearchClick() {
        view.showHotelsSearchProgress(true)
        val searchParameters = GetHotelCitySearchParametersUseCase(afterBuyInteractor.searchParamsRepository)()
        router.hotelsSearchInteractor
            .requestHotelSearchParams(
                searchParameters.iata,
                searchParameters.checkIn,
                searchParameters.checkOut,
                searchParameters.passengers
            )
            .subscribe(HotelsSearchSuccessConsumer(this), HotelsSearchErrorConsumer(this))
            .let(::manageSubscription)
    }
}
