/*
 * Lists the two events the prices-outdated view model reacts to: screen opened and back button
 * clicked.
 */
package cyvatix.flights.booking.assisted.error.pricesoutdated

sealed class PricesOutdatedAction {
    object PricesOutdatedScreenOpened : PricesOutdatedAction()
    object BackToSearchResultsButtonClicked : PricesOutdatedAction()
}
