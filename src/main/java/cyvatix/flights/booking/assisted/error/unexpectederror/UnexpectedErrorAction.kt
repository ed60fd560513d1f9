/*
 * The screen-opened and button-click events that the unexpected-error screen passes to its view
 * model's onAction.
 */
package cyvatix.flights.booking.assisted.error.unexpectederror

internal sealed class UnexpectedErrorAction {
    object UnexpectedErrorScreenOpened : UnexpectedErrorAction()
    object BackToSearchResultsButtonClicked : UnexpectedErrorAction()
    object RedirectToGatePurchasePageButtonClicked : UnexpectedErrorAction()
}
