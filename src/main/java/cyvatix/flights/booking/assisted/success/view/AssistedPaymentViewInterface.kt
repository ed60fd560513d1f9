package cyvatix.flights.booking.assisted.success.view

import com.hannesdorfmann.mosby.mvp.MvpView
import com.ixdelia.maps.model.LatLng

/**
 * The payment successful view as its presenter drives it: the hotels promo and the hotel search
 * started from it.
 */
interface AssistedPaymentViewInterface : MvpView {
    fun setUpHotelsView(location: LatLng?, orderSign: String?)

    fun showHotelsSearchProgress(show: Boolean)

    fun showHotelsSearchError()
}
