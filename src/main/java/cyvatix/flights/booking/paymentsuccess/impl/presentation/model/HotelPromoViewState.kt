package cyvatix.flights.booking.paymentsuccess.impl.presentation.model

import com.ixdelia.maps.model.LatLng

/**
 * The city the hotel promo offers: where it is on the map and its name.
 */
data class HotelPromoViewState(
    val cityPosition: LatLng,
    val cityName: String
)
