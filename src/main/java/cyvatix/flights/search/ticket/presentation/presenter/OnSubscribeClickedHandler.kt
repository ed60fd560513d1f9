package cyvatix.flights.search.ticket.presentation.presenter

/**
 * A subscribe-button click on a ticket that is already subscribed: SubscribeClickedAction asks
 * the user, through this presenter's router, to confirm removing the subscription.
 */
class OnSubscribeClickedHandler(val presenter: TicketPresenter)
