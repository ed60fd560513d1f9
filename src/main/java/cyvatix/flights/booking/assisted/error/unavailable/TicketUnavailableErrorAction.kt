/*
 * Closed set of lifecycle and click events the ticket-unavailable view model handles in onAction.
 */
package cyvatix.flights.booking.assisted.error.unavailable

internal sealed class TicketUnavailableErrorAction {
    object TicketUnavailableScreenOpened : TicketUnavailableErrorAction()
    object BackToSearchResultsButtonClicked : TicketUnavailableErrorAction()
}
