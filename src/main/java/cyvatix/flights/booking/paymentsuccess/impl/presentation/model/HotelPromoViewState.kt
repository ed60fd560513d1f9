package cyvatix.flights.booking.paymentsuccess.impl.presentation.model

import com.ixdelia.maps.model.LatLng

/**
 * The city position and name are nullable independently of each other.
 */
data class HotelPromoViewState(
    val cityPosition: LatLng?,
    val cityName: String?
)
