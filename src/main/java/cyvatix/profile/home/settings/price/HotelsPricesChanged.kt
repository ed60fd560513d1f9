/*
 * Action sent when the user picks a hotels price display option.
 */
package cyvatix.profile.home.settings.price

data class HotelsPricesChanged(val value: PricesDisplayViewState.HotelsPrices) : PricesDisplayAction()
