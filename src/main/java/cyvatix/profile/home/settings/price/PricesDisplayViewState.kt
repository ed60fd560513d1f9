/*
 * Screen state for the price display choices; hotelsPrices is null when the hotels tab is
 * disabled.
 */
package cyvatix.profile.home.settings.price

data class PricesDisplayViewState(
	val flightsPrices: FlightsPrices,
	val hotelsPrices: HotelsPrices?,
) {
	enum class FlightsPrices {
		ALL_PASSENGERS, SINGLE_PASSENGER
	}

	enum class HotelsPrices {
		ALL_NIGHTS, SINGLE_NIGHT
	}
}
