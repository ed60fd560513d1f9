/*
 * Action sent when the user picks a flights price display option.
 */
package cyvatix.profile.home.settings.price

data class FlightsPricesChanged(val value: PricesDisplayViewState.FlightsPrices) : PricesDisplayAction()
