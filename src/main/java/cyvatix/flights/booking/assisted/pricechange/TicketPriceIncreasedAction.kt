package cyvatix.flights.booking.assisted.pricechange

/**
 * What happens on the ticket price increase screen: it was shown, or the user accepted or
 * rejected the new price.
 */
sealed class TicketPriceIncreasedAction

object TicketPriceIncreaseOpened : TicketPriceIncreasedAction()

object TicketPriceIncreaseConfirmed : TicketPriceIncreasedAction()

object TicketPriceIncreaseRejected : TicketPriceIncreasedAction()
