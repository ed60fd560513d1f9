/*
 * The lifecycle event and the two button clicks that the network error screen sends to its view
 * model.
 */
package cyvatix.flights.booking.assisted.error.networkerror

sealed class NetworkErrorAction {

    object NetworkErrorScreenOpened : NetworkErrorAction()

    object BackButtonClicked : NetworkErrorAction()

    object RetryButtonClicked : NetworkErrorAction()
}
